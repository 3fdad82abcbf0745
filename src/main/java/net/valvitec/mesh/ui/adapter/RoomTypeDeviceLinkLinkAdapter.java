/*
 * Shows IotDeviceLink items as rows with the linked device's icon and the linked pin's name, and
 * forwards taps to the listener inherited from BaseGlideAdapter. The constructor takes no
 * listener, so taps reach one only if itemClickListener is non-null at bind time.
 */
package net.valvitec.mesh.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import app.util2.GlideImageEngine;

import net.valvitec.mesh.R;
import net.valvitec.mesh.entity.IotDeviceLink;

public class RoomTypeDeviceLinkLinkAdapter extends BaseGlideAdapter<IotDeviceLink, RoomTypeDeviceLinkLinkAdapter.ViewHolder> {
    @Override
    public void onBindViewHolder(RoomTypeDeviceLinkLinkAdapter.ViewHolder holder, int position) {
        // The icon comes from the link's device icon URL, loaded through GlideImageEngine with the
        // inherited loading and failure drawables.
        GlideImageEngine.getInstance().loadImageWithPlaceholder(context,
                items.get(position).getIotDeviceIconUrl(), holder.ivImage, loadingDrawable,
                loadFailDrawable);
        // The row text is the pin name on the link, not a device name.
        holder.tvName.setText(items.get(position).getIotDevicePinName());
        // The lambda captures this bind's position, so the listener receives the index into items.
        if (itemClickListener != null) {
            holder.itemView.setOnClickListener(v -> itemClickListener.onItemClick(position));
        }
    }

    @Override
    public RoomTypeDeviceLinkLinkAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                                                       int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_room_type_device_link_link_item, parent,
                false);
        return new RoomTypeDeviceLinkLinkAdapter.ViewHolder(view);
    }

    public RoomTypeDeviceLinkLinkAdapter(Context context) {
        super(context);
    }

    public static class ViewHolder extends BaseAdapter.ViewHolder {
        @BindView(R.id.iv_room_type_device_link_link_item_image)
        public ImageView ivImage;
        @BindView(R.id.tv_room_type_device_link_link_item_name)
        public TextView tvName;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
