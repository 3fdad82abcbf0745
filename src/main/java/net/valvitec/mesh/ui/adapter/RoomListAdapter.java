/*
 * Shows each Room as a row with its name, a count of its IoT devices and a horizontal strip of
 * device icons. The row and its menu icon are separate click targets. Each holder owns one
 * DeviceIconAdapter for its nested list, built once in the constructor and refilled on every bind
 * with the room's devices. Clicks go out through RoomItemListener as the bound position.
 */
package net.valvitec.mesh.ui.adapter;

import android.view.LayoutInflater;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;


import app.util.AppUtils;

import net.valvitec.mesh.R;
import net.valvitec.mesh.entity.Room;

@Deprecated
public class RoomListAdapter extends BaseAdapter<Room, RoomListAdapter.ViewHolder> {
    /**
     * May be null, in which case the bind step sets no click handlers.
     */
    public RoomItemListener listener;

    public RoomListAdapter(Context context, RoomItemListener listener) {
        super(context);
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_room_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.tvName.setText(items.get(position).getName());

        // Example: a room with 3 devices shows "3 " followed by the iot_device string. If
        // getIotDevices() returns null, size() throws, the exception is printed and setItems is
        // skipped.
        try {
            holder.tvDevices.setText(items.get(position).getIotDevices().size() + " " + context.getString(R.string.iot_device));
            holder.deviceAdapter.setItems(items.get(position).getIotDevices());
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (listener != null) {
            // The content area and the menu icon report separately, each with the position
            // captured at this bind.
            holder.llContent.setOnClickListener(view -> listener.onItemClick(position));
            holder.ivMenu.setOnClickListener(view -> listener.onMenuClick(position));
        }
    }

    public static class ViewHolder extends BaseAdapter.ViewHolder {
        @BindView(R.id.ll_room_list_item_content)
        public LinearLayout llContent;
        @BindView(R.id.tv_room_list_item_name)
        public TextView tvName;
        @BindView(R.id.tv_room_list_item_devices)
        public TextView tvDevices;
        @BindView(R.id.rv_room_list_item_devices)
        public RecyclerView rvDevices;
        @BindView(R.id.iv_room_list_item_menu)
        public ImageView ivMenu;

        public DeviceIconAdapter deviceAdapter;

        public ViewHolder(View view) {
            super(view);
            // Nested scrolling is turned off, so the inner list takes no part in nested scrolling
            // with an enclosing scrolling parent.
            rvDevices.setNestedScrollingEnabled(false);
            // The adapter is created once per holder, so a recycled holder reuses it rather than
            // getting a new one on each bind.
            deviceAdapter = new DeviceIconAdapter(view.getContext());
            LinearLayoutManager rvDevicesLayoutManager = new LinearLayoutManager(view.getContext());
            rvDevicesLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rvDevices.setLayoutManager(rvDevicesLayoutManager);
            rvDevices.addItemDecoration(AppUtils.createVerticalDivider(view.getContext(), 4));
            rvDevices.setAdapter(deviceAdapter);
        }
    }

    public interface RoomItemListener {
        void onItemClick(int position);

        void onMenuClick(int position);
    }
}
