/*
 * Lists Device items, each with a remote icon, a name and one action button whose meaning depends
 * on a single removable flag for the whole adapter. When removable is true, every row shows the
 * subtract icon and taps report onRemove. Otherwise rows show the add icon and taps report onAdd.
 * Callers receive only the row position and look up the Device themselves.
 */
package net.valvitec.mesh.ui.adapter;

import android.view.LayoutInflater;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;


import app.util2.GlideImageEngine;

import net.valvitec.mesh.R;
import net.valvitec.mesh.entity.Device;

public class RoomLayoutDeviceAdapter extends BaseAdapter<Device, RoomLayoutDeviceAdapter.ViewHolder> {
    /**
     * Read on every bind to pick the icon, and read again at tap time inside the click lambda.
     * Changing it therefore affects taps at once, but icons only after a rebind.
     */
    public boolean removable;
    /**
     * May be null, in which case rows get no click handler on the action view.
     */
    public DeviceActionListener listener;

    public RoomLayoutDeviceAdapter(Context context, boolean removable, DeviceActionListener listener) {
        super(context);
        this.removable = removable;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_room_layout_device_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // The image is loaded into ivIcon through the GlideImageEngine singleton, using the
        // device's icon URL.
        GlideImageEngine.getInstance().loadImage(context, items.get(position).getIconUrl(), holder.ivIcon);
        holder.tvName.setText(items.get(position).getName());

        if (removable) {
            holder.ivAction.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.mi_red_item_sub));
        } else {
            holder.ivAction.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.mi_red_item_add));
        }

        if (listener != null) {
            holder.ivAction.setOnClickListener(view -> {
                if (removable) {
                    listener.onRemove(position);
                } else {
                    listener.onAdd(position);
                }
            });
        }
    }

    public static class ViewHolder extends BaseAdapter.ViewHolder {
        @BindView(R.id.iv_room_layout_device_item_icon)
        public ImageView ivIcon;
        @BindView(R.id.tv_room_layout_device_item_name)
        public TextView tvName;
        @BindView(R.id.iv_room_layout_device_item_action)
        public ImageView ivAction;

        public ViewHolder(View view) {
            super(view);
        }
    }

    /**
     * The positions passed here are the ones captured when the row was bound.
     */
    public interface DeviceActionListener {
        void onRemove(int position);

        void onAdd(int position);
    }
}
