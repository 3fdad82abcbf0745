/*
 * Connects the icon and text fields of a DeviceIconAdapter.ViewHolder to the children of the
 * device icon item, and nulls them again on unbind. The constructor resolves each field by id.
 * unbind clears the holder link first, so a second call throws.
 */
package net.valvitec.mesh.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.valvitec.mesh.R;

public class DeviceIconAdapter$ViewHolder_ViewBinding implements Unbinder {
    public DeviceIconAdapter.ViewHolder target;

    public DeviceIconAdapter$ViewHolder_ViewBinding(DeviceIconAdapter.ViewHolder target, View source) {
    this.target = target;


        // The lookup throws, naming the quoted field, if the item layout lacks this id or holds a
        // view of another type.
        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_device_icon_item_icon, "field 'ivIcon'", ImageView.class);


        target.tvRemainNum = Utils.findRequiredViewAsType(source, R.id.tv_device_icon_item_remain_num, "field 'tvRemainNum'", TextView.class);
    }

    @Override
    public void unbind() {
    DeviceIconAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
            this.target = null;


        target.ivIcon = null;


        target.tvRemainNum = null;
    }
}
