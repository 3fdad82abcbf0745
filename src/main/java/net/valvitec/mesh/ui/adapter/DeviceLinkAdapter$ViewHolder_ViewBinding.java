/*
 * Connects the header text, content row, name text and select icon fields of a
 * DeviceLinkAdapter.ViewHolder to the device link item's children. The constructor looks up each
 * one by id, and unbind clears the holder link before nulling all four fields.
 */
package net.valvitec.mesh.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.valvitec.mesh.R;

public class DeviceLinkAdapter$ViewHolder_ViewBinding implements Unbinder {
    public DeviceLinkAdapter.ViewHolder target;

    public DeviceLinkAdapter$ViewHolder_ViewBinding(DeviceLinkAdapter.ViewHolder target, View source) {
    this.target = target;


        // Header and content views sit in the same item layout, so every item needs all four ids
        // even though the adapter shows only one part at a time.
        target.tvNameHeader = Utils.findRequiredViewAsType(source, R.id.tv_device_link_item_name_header, "field 'tvNameHeader'", TextView.class);


        target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_device_link_item_content, "field 'llContent'", LinearLayout.class);


        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_device_link_item_name, "field 'tvName'", TextView.class);


        target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_device_link_item_select, "field 'ivSelect'", ImageView.class);
    }

    @Override
    public void unbind() {
    DeviceLinkAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
            this.target = null;


        target.tvNameHeader = null;


        target.llContent = null;


        target.tvName = null;


        target.ivSelect = null;
    }
}
