/*
 * Connects the five view fields of a DeviceGridAdapter.SwitchViewHolder, including its power
 * button, to the switch grid item's children. The constructor looks up and casts each view from
 * source. unbind clears the holder link and nulls every field, and it can run once per binding.
 */
package net.valvitec.mesh.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.valvitec.mesh.R;
import net.valvitec.mesh.view.DeviceActionButton;
import net.valvitec.mesh.view.DeviceOnlineLayout;

public class DeviceGridAdapter$SwitchViewHolder_ViewBinding implements Unbinder {
    public DeviceGridAdapter.SwitchViewHolder target;

    public DeviceGridAdapter$SwitchViewHolder_ViewBinding(DeviceGridAdapter.SwitchViewHolder target, View source) {
    this.target = target;


        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_device_grid_switch_item_icon, "field 'ivIcon'", ImageView.class);


        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_device_grid_switch_item_name, "field 'tvName'", TextView.class);


        target.dolOnline = Utils.findRequiredViewAsType(source, R.id.dol_device_grid_switch_item_online, "field 'dolOnline'", DeviceOnlineLayout.class);


        // The view under this id must be a DeviceActionButton, because the typed lookup fails on
        // any other class.
        target.dabPower = Utils.findRequiredViewAsType(source, R.id.dab_device_grid_switch_item_power, "field 'dabPower'", DeviceActionButton.class);


        target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_device_grid_switch_item_more, "field 'ivMore'", ImageView.class);
    }

    @Override
    public void unbind() {
    DeviceGridAdapter.SwitchViewHolder target = this.target;
        // Because this.target is nulled before the fields, a repeated unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
            this.target = null;


        target.ivIcon = null;


        target.tvName = null;


        target.dolOnline = null;


        target.dabPower = null;


        target.ivMore = null;
    }
}
