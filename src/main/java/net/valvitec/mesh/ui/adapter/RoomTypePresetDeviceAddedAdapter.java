/*
 * Shows preset devices as rows with an icon, a name and a count that the user raises or lowers
 * with plus and minus buttons. Binding reads each PresetDevice from items, loads its icon through
 * GlideImageEngine with the base class's loading and failure drawables, and sets up the count
 * views. The click handlers change num on the PresetDevice itself, redraw the row with
 * notifyItemChanged, and only then tell the OnCountChangeListener the position, so the listener
 * already sees the new count.
 */
package net.valvitec.mesh.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import app.util2.GlideImageEngine;

import net.valvitec.mesh.R;
import net.valvitec.mesh.entity.PresetDevice;

public class RoomTypePresetDeviceAddedAdapter extends BaseGlideAdapter<PresetDevice,
        RoomTypePresetDeviceAddedAdapter.ViewHolder> {
    /**
     * May be null; both click handlers check it before calling it.
     */
    public OnCountChangeListener listener;      //數量 監聽

    public RoomTypePresetDeviceAddedAdapter(Context context, OnCountChangeListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public ViewHolder
    onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout
                .layout_room_type_preset_device_added_item, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        GlideImageEngine.getInstance().loadImageWithPlaceholder(context, items.get(position)
                .getIconUrl(), holder.ivImage, loadingDrawable, loadFailDrawable);
        holder.tvName.setText(items.get(position).getName());
        holder.tvNum.setText(String.valueOf(items.get(position).getNum()));
        // A count of zero or less hides the minus button and the number, leaving only plus; for
        // example num 0 shows just plus, while num 1 shows minus, 1 and plus.
        if (items.get(position).getNum() <= 0) {
            holder.ivSub.setVisibility(View.GONE);
            holder.tvNum.setVisibility(View.GONE);
        } else {
            holder.ivSub.setVisibility(View.VISIBLE);
            holder.tvNum.setVisibility(View.VISIBLE);
        }
        holder.ivSub.setOnClickListener(v -> {
            // This guard keeps the count from going below zero; a minus click at 0 changes nothing
            // and does not call the listener.
            if (items.get(position).getNum() > 0) {
                items.get(position).setNum(items.get(position).getNum() - 1);
                notifyItemChanged(position);
                if (listener != null) {
                    listener.onSubClick(position);
                }
            }
        });
        holder.ivAdd.setOnClickListener(v -> {
            // Plus has no upper limit; num 0 becomes 1, and the redraw then shows the minus button
            // and the count.
            items.get(position).setNum(items.get(position).getNum() + 1);
            notifyItemChanged(position);
            if (listener != null) {
                listener.onAddClick(position);
            }
        });
    }

    public static class ViewHolder extends BaseAdapter.ViewHolder {
        @BindView(R.id.iv_room_type_preset_device_added_item_image)
        public ImageView ivImage;
        @BindView(R.id.tv_room_type_preset_device_added_item_name)
        public TextView tvName;
        @BindView(R.id.iv_room_type_preset_device_added_item_add)
        public ImageView ivAdd;
        @BindView(R.id.tv_room_type_preset_device_added_item_num)
        public TextView tvNum;
        @BindView(R.id.iv_room_type_preset_device_added_item_sub)
        public ImageView ivSub;

        public ViewHolder(View v) {
            super(v);
        }
    }

    /**
     * Each method gets the row position after that row's count has already been changed and the
     * row redrawn.
     */
    public interface OnCountChangeListener {
        void onSubClick(int position);      //數量 - 的監聽事件

        void onAddClick(int position);      //數量 + 的監聽事件
    }
}
