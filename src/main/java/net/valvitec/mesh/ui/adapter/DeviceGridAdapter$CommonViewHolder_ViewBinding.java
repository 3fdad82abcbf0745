/*
 * Connects the four view fields of a DeviceGridAdapter.CommonViewHolder to the children of its
 * inflated grid item, then releases them again. The constructor looks up each child by id in
 * source and casts it to the field's type. unbind drops the link to the holder and nulls every
 * field, so each binding is undone once.
 */
package net.valvitec.mesh.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.valvitec.mesh.R;
import net.valvitec.mesh.view.DeviceOnlineLayout;

public class DeviceGridAdapter$CommonViewHolder_ViewBinding implements Unbinder {
    public DeviceGridAdapter.CommonViewHolder target;

    public DeviceGridAdapter$CommonViewHolder_ViewBinding(DeviceGridAdapter.CommonViewHolder target, View source) {
    this.target = target;


        // Butter Knife's findRequiredViewAsType throws an exception naming the quoted field when
        // the id is absent or the view has another type, so the common item layout must contain
        // all four ids.
        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_device_grid_item_icon, "field 'ivIcon'", ImageView.class);


        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_device_grid_item_name, "field 'tvName'", TextView.class);


        target.dolOnline = Utils.findRequiredViewAsType(source, R.id.dol_device_grid_item_online, "field 'dolOnline'", DeviceOnlineLayout.class);


        target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_device_grid_item_more, "field 'ivMore'", ImageView.class);
    }

    @Override
    public void unbind() {
    DeviceGridAdapter.CommonViewHolder target = this.target;
        // The field is cleared before the views are nulled, so a second call to unbind fails here
        // instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
            this.target = null;


        target.ivIcon = null;


        target.tvName = null;


        target.dolOnline = null;


        target.ivMore = null;
    }
}
