/*
 * Connects the six view fields of a DeviceGridAdapter.HumitureViewHolder to the children of the
 * humiture grid item, including the temperature and humidity text views. The constructor resolves
 * each field by its humiture-specific id in source. unbind clears the holder link first and then
 * nulls each field. Both methods must list the same fields, or a view stays referenced after
 * unbinding.
 */
package net.valvitec.mesh.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.valvitec.mesh.R;
import net.valvitec.mesh.view.DeviceOnlineLayout;

public class DeviceGridAdapter$HumitureViewHolder_ViewBinding implements Unbinder {
    public DeviceGridAdapter.HumitureViewHolder target;

    public DeviceGridAdapter$HumitureViewHolder_ViewBinding(DeviceGridAdapter.HumitureViewHolder target, View source) {
    this.target = target;


        // These ids differ from the common item's ids, so binding a holder to a common-item view
        // throws on the first lookup.
        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_device_grid_humiture_item_icon, "field 'ivIcon'", ImageView.class);


        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_device_grid_humiture_item_name, "field 'tvName'", TextView.class);


        target.tvTemperature = Utils.findRequiredViewAsType(source, R.id.tv_device_grid_humiture_item_temperature, "field 'tvTemperature'", TextView.class);


        target.tvHumidity = Utils.findRequiredViewAsType(source, R.id.tv_device_grid_humiture_item_humidity, "field 'tvHumidity'", TextView.class);


        target.dolOnline = Utils.findRequiredViewAsType(source, R.id.dol_device_grid_humiture_item_online, "field 'dolOnline'", DeviceOnlineLayout.class);


        target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_device_grid_humiture_item_more, "field 'ivMore'", ImageView.class);
    }

    @Override
    public void unbind() {
    DeviceGridAdapter.HumitureViewHolder target = this.target;
        // target is null only after an earlier unbind, so calling unbind twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
            this.target = null;


        target.ivIcon = null;


        target.tvName = null;


        target.tvTemperature = null;


        target.tvHumidity = null;


        target.dolOnline = null;


        target.ivMore = null;
    }
}
