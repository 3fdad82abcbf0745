/*
 * Binds a list of PresetDevice objects to rows that show an icon, a display name, an optional
 * button count and an optional layout name. onCreateViewHolder inflates one row layout, and the
 * ViewHolder exposes the four views through its @BindView fields. onBindViewHolder fills those
 * views from items, using the context, placeholder drawables and click listener held by
 * BaseGlideAdapter. Each row reports its position to the listener given to the constructor.
 */
package net.valvitec.mesh.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import app.util2.GlideImageEngine;

import net.valvitec.mesh.R;
import net.valvitec.mesh.entity.PresetDevice;

public class RoomTypeDetailBasePresetDeviceAdapter extends BaseGlideAdapter<PresetDevice,
        RoomTypeDetailBasePresetDeviceAdapter.ViewHolder> {
    @Override
    public void onBindViewHolder(RoomTypeDetailBasePresetDeviceAdapter.ViewHolder holder, int position) {
        // The icon URL goes to the shared GlideImageEngine together with the loading and failure
        // drawables inherited from the base adapter.
        GlideImageEngine.getInstance().loadImageWithPlaceholder(context,
                items.get(position).getIconUrl(), holder.ivImage, loadingDrawable,
                loadFailDrawable);
        // When a parent equipment name is present, the row reads as the name with that name in
        // parentheses, so "Lamp" and "Hall" give "Lamp (Hall)". Otherwise only the name is shown.
        if (TextUtils.isEmpty(items.get(position).getParentEquipmentsName())) {
            holder.tvName.setText(items.get(position).getName());
        }else {
            holder.tvName.setText(String.valueOf(items.get(position).getName() + " (" +
                    items.get(position).getParentEquipmentsName() + ")"));
        }
        // getCanLink returns a Boolean that may be null, so it is null-checked before unboxing.
        // The count shows only when canLink is TRUE and the pin list is non-empty, and three pins
        // give "3" followed by the fixed suffix string.
        if (items.get(position).getCanLink() != null && items.get(position).getCanLink() &&
                items.get(position).getPresetDevicePins() != null &&
                !items.get(position).getPresetDevicePins().isEmpty()) {
            holder.tvKeyNum.setVisibility(View.VISIBLE);
            holder.tvKeyNum.setText(String.valueOf(items.get(position).getPresetDevicePins().size() +
                    "\u4e2a\u6309\u952e"));
        }else {
            holder.tvKeyNum.setVisibility(View.GONE);
        }
        // A null or empty layout name hides the view with GONE, so it takes no space. Visibility
        // is set in both branches because a recycled row keeps the state of its last bind.
        if (TextUtils.isEmpty(items.get(position).getLayoutName())) {
            holder.tvLayout.setVisibility(View.GONE);
        }else {
            holder.tvLayout.setVisibility(View.VISIBLE);
            holder.tvLayout.setText(items.get(position).getLayoutName());
        }
        // The lambda captures the position passed to this bind, so a click reports that index into
        // items.
        if (itemClickListener != null) {
            holder.itemView.setOnClickListener(v -> itemClickListener.onItemClick(position));
        }
    }

    @Override
    public RoomTypeDetailBasePresetDeviceAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                                                               int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_room_type_detail_base_preset_device_item, parent,
                false);
        return new RoomTypeDetailBasePresetDeviceAdapter.ViewHolder(view);
    }

    /**
     * The listener is stored in the field inherited from the base adapter, which onBindViewHolder
     * reads.
     */
    public RoomTypeDetailBasePresetDeviceAdapter(Context context,
                                                 OnItemClickListener itemClickListener) {
        super(context);
        this.itemClickListener = itemClickListener;
    }

    public static class ViewHolder extends BaseAdapter.ViewHolder {
        @BindView(R.id.iv_room_type_detail_base_preset_item_image)
        public ImageView ivImage;
        @BindView(R.id.tv_room_type_detail_base_preset_item_name)
        public TextView tvName;
        @BindView(R.id.tv_room_type_detail_base_preset_item_key_num)
        public TextView tvKeyNum;
        @BindView(R.id.tv_room_type_detail_base_preset_item_layout)
        public TextView tvLayout;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
