/*
 * Looks up a choose row's name text and select icon inside a root view and assigns them to the
 * ViewHolder. unbind nulls the holder reference and both fields, and throws if called a second
 * time.
 */
package net.valvitec.mesh.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.valvitec.mesh.R;

public class RoomTypeDeviceLinkChooseAdapter$ViewHolder_ViewBinding implements Unbinder {
    public RoomTypeDeviceLinkChooseAdapter.ViewHolder target;

    public RoomTypeDeviceLinkChooseAdapter$ViewHolder_ViewBinding(RoomTypeDeviceLinkChooseAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup fails with an error naming the quoted field if the id is missing or the view
        // has another type.
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_room_type_device_link_choose_item_name, "field 'tvName'", TextView.class);
        target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_room_type_device_link_choose_item_select, "field 'ivSelect'", ImageView.class);
    }

    @Override
    public void unbind() {
        RoomTypeDeviceLinkChooseAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvName = null;
        target.ivSelect = null;
    }
}
