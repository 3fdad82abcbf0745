/*
 * Shows IotDevices as swipeable rows whose menu icon and hidden delete action report back through
 * OnDeviceActionListener. onCreateViewHolder delegates to createViewHolder, which inflates the
 * row. getSwipeLayoutResourceId names the SwipeLayout child for the swipe base class.
 * onBindViewHolder hands the row to the item manager, fills in icon, name and device id, and wires
 * the clicks. Opening a row closes the other rows, and each click closes all rows before the
 * listener runs.
 */
package net.valvitec.mesh.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.daimajia.swipe.SimpleSwipeListener;
import com.daimajia.swipe.SwipeLayout;

import app.util2.GlideImageEngine;

import net.valvitec.mesh.R;
import net.valvitec.mesh.entity.IotDevice;

public class DeviceManageAdapter extends BaseSwipeAdapter<IotDevice, DeviceManageAdapter.ViewHolder> {
    /**
     * Receives menu and delete taps; when it is null, onBindViewHolder sets no click handlers.
     */
    public OnDeviceActionListener listener;

    public DeviceManageAdapter(Context context, OnDeviceActionListener listener) {
        super(context);
        this.listener = listener;
    }

    @NonNull
    @Override
    public DeviceManageAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Creation ignores viewType, because every row uses the same layout.
        return createViewHolder(parent);
    }

    public DeviceManageAdapter.ViewHolder createViewHolder(@NonNull ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_device_manage_item, parent, false);
        DeviceManageAdapter.ViewHolder viewHolder = new DeviceManageAdapter.ViewHolder(view);
        return viewHolder;
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        // The same id is returned for every position, because every row shares one layout.
        return R.id.sl_device_manage_item_swipe;
    }

    @Override
    public void onBindViewHolder(@NonNull final DeviceManageAdapter.ViewHolder holder, final int position) {

        // The swipe listener is added only while the layout has no tag under its own id. When a
        // row opens, it closes every other open row.
        if (holder.slSwipe.getTag(R.id.sl_device_manage_item_swipe) == null) {

            holder.slSwipe.addSwipeListener(new SimpleSwipeListener() {
                @Override
                public void onOpen(SwipeLayout layout) {
                    mItemManger.closeAllExcept(layout);
                }
            });
        }

        // bindView gives the row and its position to the item manager, which closeAllExcept and
        // closeAllItems then act on.
        mItemManger.bindView(holder.itemView, position);

        GlideImageEngine.getInstance().loadImage(context, items.get(position).getIconUrl(),
                holder.ivIcon);
        holder.tvName.setText(items.get(position).getName());
        holder.tvDevId.setText(items.get(position).getDevId());

        // A value of 1 shows the menu. Any other value makes it INVISIBLE, which keeps its space
        // in the layout, so the row does not shift.
        if (items.get(position).getIsCanStudy() == 1) {
            holder.ivMenu.setVisibility(View.VISIBLE);
        } else {
            holder.ivMenu.setVisibility(View.INVISIBLE);
        }

        if (listener != null) {
            // Both handlers report the position captured at bind time. All rows are closed first,
            // so no row stays swiped open after the action.
            holder.ivMenu.setOnClickListener(v -> {
                mItemManger.closeAllItems();
                listener.onMenuClick(v, position);
            });
            holder.tvDelete.setOnClickListener(v -> {
                mItemManger.closeAllItems();
                listener.onDeleteClick(position);
            });
        }
    }

    public static class ViewHolder extends BaseSwipeAdapter.ViewHolder {
        @BindView(R.id.iv_device_manage_item_menu)
        public ImageView ivMenu;
        @BindView(R.id.tv_device_manage_item_delete)
        public TextView tvDelete;
        @BindView(R.id.iv_device_manage_item_icon)
        public ImageView ivIcon;
        @BindView(R.id.tv_device_manage_item_name)
        public TextView tvName;
        @BindView(R.id.tv_device_manage_item_dev_id)
        public TextView tvDevId;
        @BindView(R.id.sl_device_manage_item_swipe)
        public SwipeLayout slSwipe;

        public ViewHolder(View view) {
            super(view);
            // The menu icon is turned 90 degrees and tinted with the text colour once per holder.
            ivMenu.setRotation(90);
            ivMenu.setColorFilter(ContextCompat.getColor(view.getContext(), R.color.text_color));
        }
    }

    /**
     * Row actions from the management list; position is the adapter index of the tapped row.
     */
    public interface OnDeviceActionListener{
        void onMenuClick(View v, int position);
        void onDeleteClick(int position);
    }
}
