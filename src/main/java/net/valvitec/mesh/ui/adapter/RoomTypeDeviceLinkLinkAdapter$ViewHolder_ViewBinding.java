/*
 * Looks up a link row's icon and name views inside a root view and assigns them to the ViewHolder.
 * unbind nulls the holder reference and both fields, allowing one call per binding object.
 */
package net.valvitec.mesh.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.valvitec.mesh.R;

public class RoomTypeDeviceLinkLinkAdapter$ViewHolder_ViewBinding implements Unbinder {
    public RoomTypeDeviceLinkLinkAdapter.ViewHolder target;

    public RoomTypeDeviceLinkLinkAdapter$ViewHolder_ViewBinding(RoomTypeDeviceLinkLinkAdapter.ViewHolder target, View source) {
        this.target = target;

        target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_room_type_device_link_link_item_image, "field 'ivImage'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_room_type_device_link_link_item_name, "field 'tvName'", TextView.class);
    }

    @Override
    public void unbind() {
        RoomTypeDeviceLinkLinkAdapter.ViewHolder target = this.target;
        // Because the target was nulled on the first unbind, a repeated call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivImage = null;
        target.tvName = null;
    }
}
