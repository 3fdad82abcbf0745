/*
 * Fills device list rows, one inflated item row per IotDevice, showing its icon, name, online
 * state and power state. onCreateViewHolder inflates the row, and the ViewHolder sets up the power
 * button once. onBindViewHolder then copies the item at the given position into the holder's views
 * each time a row is shown or reused.
 */
package net.valvitec.mesh.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import app.util2.GlideImageEngine;

import net.valvitec.mesh.R;
import net.valvitec.mesh.entity.IotDevice;
import net.valvitec.mesh.view.DeviceActionButton;
import net.valvitec.mesh.view.DeviceOnlineLayout;

@Deprecated
public class DeviceListAdapter extends BaseGlideAdapter<IotDevice, DeviceListAdapter.ViewHolder> {
    @NonNull
    @Override
    public DeviceListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_device_list_item, parent, false);
        DeviceListAdapter.ViewHolder viewHolder = new DeviceListAdapter.ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull final DeviceListAdapter.ViewHolder holder, final int position) {
        // The icon goes through the Glide engine, with the adapter's loading and failure drawables
        // as placeholders.
        GlideImageEngine.getInstance().loadImageWithPlaceholder(context, items.get(position).getIconUrl(),
                holder.ivIcon, loadingDrawable, loadFailDrawable);
        holder.tvName.setText(items.get(position).getName());
        // 判断在线状态
        if (items.get(position).isOnline() != holder.dolOnline.isOnline()) {
            holder.dolOnline.setOnline(items.get(position).isOnline());
        }
        // The button is on only when the device is online, has a status and that status is on. For
        // example, online with a null status, or offline with status on, both show off.
        if (items.get(position).isOnline() && items.get(position).getDeviceStatus() != null) {
            if (items.get(position).getDeviceStatus().isStatusOn()) {
                holder.dabPower.setActionOn(true);
            } else {
                holder.dabPower.setActionOn(false);
            }
        } else {
            holder.dabPower.setActionOn(false);
        }
    }

    protected DeviceListAdapter() {
        super(null);
    }

    public static class ViewHolder extends BaseAdapter.ViewHolder {
        @BindView(R.id.iv_device_list_item_icon)
        public ImageView ivIcon;
        @BindView(R.id.tv_device_list_item_name)
        public TextView tvName;
        @BindView(R.id.dol_device_list_item_online)
        public DeviceOnlineLayout dolOnline;
        @BindView(R.id.dab_device_list_item_power)
        public DeviceActionButton dabPower;

        /**
         * dabPower is used right after super(view), so binding must already be done by then. Its
         * icon and colours are set once per holder, not on every bind.
         */
        public ViewHolder(View view) {
            super(view);
            dabPower.setImageResource(R.drawable.view_power);
            dabPower.setColor(R.color.app_main, R.color.windowBackground_grey, R.color.white,
                    R.color.device_action_off);
        }
    }
}
