/*
 * Lists a room type's preset devices in full rows with an image loaded through the Glide engine,
 * the device name with a fallback hint, and an optional layout name. A tap on the row reports
 * onItemClick and a tap on ivSub reports onSubClick, both with the row position in items.
 */
package net.valvitec.mesh.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import app.util2.GlideImageEngine;

import net.valvitec.mesh.R;
import net.valvitec.mesh.entity.PresetDevice;

/**
 * 房型预存设备适配器
 */
public class RoomTypePresetDeviceAdapter
        extends BaseGlideAdapter<PresetDevice, RoomTypePresetDeviceAdapter.ViewHolder> {

    /**
     * May be null, in which case no click listeners are attached to the rows.
     */
    public PresetDeviceActionListener listener;

    public RoomTypePresetDeviceAdapter(Context context, PresetDeviceActionListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_room_type_preset_device_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        GlideImageEngine.getInstance().loadImageWithPlaceholder(
                context, items.get(position).getIconUrl(), holder.ivImage, loadingDrawable, loadFailDrawable);
        holder.tvName.setText(items.get(position).getName());
        // The hint shows only while the name text is empty, so a device without a name displays
        // its name hint instead.
        holder.tvName.setHint(items.get(position).getNameHint());
        holder.tvLayout.setText(items.get(position).getLayoutName());
        // TextUtils.isEmpty treats null and "" alike, so a device with either hides the layout
        // line with GONE; otherwise it is shown again, which undoes a GONE left on a recycled row.
        if (TextUtils.isEmpty(items.get(position).getLayoutName())) {
            holder.tvLayout.setVisibility(View.GONE);
        } else {
            holder.tvLayout.setVisibility(View.VISIBLE);
        }
        if (listener != null) {
            // The captured position is the adapter position at bind time, which the receiver uses
            // to index its list.
            holder.itemView.setOnClickListener(v -> listener.onItemClick(position));
            holder.ivSub.setOnClickListener(v -> listener.onSubClick(position));
        }
    }

    public static class ViewHolder extends BaseAdapter.ViewHolder {
        @BindView(R.id.iv_room_type_preset_device_item_image)
        public ImageView ivImage;
        @BindView(R.id.tv_room_type_preset_device_item_name)
        public TextView tvName;
        @BindView(R.id.tv_room_type_preset_device_item_layout)
        public TextView tvLayout;
        @BindView(R.id.iv_room_type_preset_device_item_sub)
        public ImageView ivSub;

        public ViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Positions passed here index this adapter's items.
     */
    public interface PresetDeviceActionListener {

        void onItemClick(int position);

        void onSubClick(int position);
    }
}
