/*
 * Lists room types in swipeable rows, each showing the name, room count, scene count, layout names
 * joined by " · " and a horizontal strip of preset devices. The inherited item manager mItemManger
 * tracks which rows are swiped open; opening one row closes all the others. Tapping the content
 * area or the delete action first closes every open row and then hands the RoomType at that
 * position to the listener.
 */
package net.valvitec.mesh.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;

import butterknife.BindView;

import com.daimajia.swipe.SimpleSwipeListener;
import com.daimajia.swipe.SwipeLayout;

import java.util.ArrayList;

import net.valvitec.mesh.R;
import net.valvitec.mesh.entity.RoomLayout;
import net.valvitec.mesh.entity.RoomType;

/**
 * 房型管理
 */
public class RoomTypeManageAdapter extends BaseSwipeAdapter<RoomType, RoomTypeManageAdapter.ViewHolder> {

    /**
     * Optional; when null, rows still display and swipe but content and delete taps do nothing.
     */
    public RoomTypeActionListener listener;

    public RoomTypeManageAdapter(Context context, RoomTypeActionListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createViewHolder(parent);
    }

    /**
     * Inflates the row layout without attaching it, since the RecyclerView adds the view itself.
     */
    public ViewHolder createViewHolder(ViewGroup parent) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_room_type_manage_item, parent, false));
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        return R.id.sl_room_type_item_swipe;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        if (holder.slSwipe.getTag(R.id.sl_room_type_item_swipe) == null) {
            // onOpen closes every other open row.
            SimpleSwipeListener swipeListener = new SimpleSwipeListener() {
                @Override
                public void onOpen(SwipeLayout layout) {
                    mItemManger.closeAllExcept(layout);
                }
            };
            holder.slSwipe.addSwipeListener(swipeListener);
        }
        // Registers the row with the item manager under this position so its open or closed state
        // follows the data when views are recycled.
        mItemManger.bindView(holder.itemView, position);
        holder.tvName.setText(items.get(position).getName());
        // For example a room count of 3 shows "3个房间", and a scene count of 2 below shows "2个场景".
        holder.tvRoomNum.setText(items.get(position).getRoomCount() + "个房间");
        holder.tvSceneNum.setText(items.get(position).getRoomtypeSceneCount() + "个场景");
        //房型文字描述
        if (items.get(position).getRoomLayouts() != null && !items.get(position).getRoomLayouts().isEmpty()) {
            holder.tvRoomLayout.setVisibility(View.VISIBLE);
            StringBuilder builder = new StringBuilder();
            RoomLayout layout;
            for (int i = 0; i < items.get(position).getRoomLayouts().size(); i++) {
                layout = items.get(position).getRoomLayouts().get(i);
                // Only the first name is written without the separator, so the text never starts
                // or ends with " · ".
                if (i == 0) {
                    builder.append(layout.getName());
                } else {
                    builder.append(" · ").append(layout.getName());
                }
            }
            holder.tvRoomLayout.setText(builder.toString());
        } else {
            holder.tvRoomLayout.setVisibility(View.GONE);
        }
        //是否绑定预存设备
        if (items.get(position).getPresetDevices() == null) {
            holder.presetDeviceAdapter.setItems(new ArrayList<>());
        } else {
            holder.presetDeviceAdapter.setItems(items.get(position).getPresetDevices());
        }
        //设置事件
        if (listener != null) {
            // The item is fetched when the tap happens, so the listener receives whatever RoomType
            // is at this position at that moment.
            holder.flContent.setOnClickListener(v -> {
                mItemManger.closeAllItems();
                listener.onContentClick(items.get(position));
            });
            holder.tvDelete.setOnClickListener(v -> {
                // Closing all rows before notifying means no row stays swiped open while the
                // delete is handled.
                mItemManger.closeAllItems();
                listener.onDeleteClick(items.get(position));
            });
        }
    }

    public static class ViewHolder extends BaseSwipeAdapter.ViewHolder {
        @BindView(R.id.tv_room_type_item_delete)
        public TextView tvDelete;
        @BindView(R.id.iv_room_type_item_icon)
        public ImageView ivIcon;
        @BindView(R.id.tv_room_type_item_name)
        public TextView tvName;
        @BindView(R.id.tv_room_type_item_room_num)
        public TextView tvRoomNum;
        @BindView(R.id.iv_room_type_item_more)
        public ImageView ivMore;
        @BindView(R.id.tv_room_type_item_scene_num)
        public TextView tvSceneNum;
        @BindView(R.id.tv_room_type_item_room_layout)
        public TextView tvRoomLayout;
        @BindView(R.id.rv_room_type_item_preset_device)
        public RecyclerView rvPresetDevice;
        @BindView(R.id.fl_room_type_item_content)
        public FrameLayout flContent;
        @BindView(R.id.sl_room_type_item_swipe)
        public SwipeLayout slSwipe;

        public RoomTypeManagePresetDeviceAdapter presetDeviceAdapter;

        /**
         * Runs once per row view: tints the two icons and builds the preset device strip, which
         * binds then only refills with data.
         */
        public ViewHolder(View view) {
            super(view);
            //初始化样式
            ivIcon.setColorFilter(ContextCompat.getColor(view.getContext(),
                    R.color.app_main));
            ivMore.setColorFilter(ContextCompat.getColor(view.getContext(),
                    R.color.text_color_hint));
            //预存设备
            presetDeviceAdapter = new RoomTypeManagePresetDeviceAdapter(view.getContext());
            LinearLayoutManager layoutManagerPresetDevice = new LinearLayoutManager(view.getContext());
            layoutManagerPresetDevice.setOrientation(LinearLayoutManager.HORIZONTAL);
            rvPresetDevice.setLayoutManager(layoutManagerPresetDevice);
            // Adds a 4-unit divider between the horizontally scrolling device items.
            rvPresetDevice.addItemDecoration(AppUtils.createVerticalDivider(
                    view.getContext(), 4));
            rvPresetDevice.setAdapter(presetDeviceAdapter);
            // The strip does not take part in nested scrolling with the outer list.
            rvPresetDevice.setNestedScrollingEnabled(false);
        }
    }

    /**
     * Callbacks receive the RoomType object itself rather than its position.
     */
    public interface RoomTypeActionListener {
        void onContentClick(RoomType room);

        void onDeleteClick(RoomType room);
    }
}
