/*
 * Binds the icon and count views of one preset device chip by id onto the holder, and releases
 * them on unbind, which may run only once.
 */
package net.valvitec.mesh.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.valvitec.mesh.R;

public class RoomTypeManagePresetDeviceAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is what makes a repeated unbind throw.
     */
    public RoomTypeManagePresetDeviceAdapter.ViewHolder holder;

    public RoomTypeManagePresetDeviceAdapter$ViewHolder_ViewBinding(RoomTypeManagePresetDeviceAdapter.ViewHolder holder, View source) {
        this.holder = holder;
        // Throws with the field name if the layout lacks the id or the view is not of the given
        // class.
        holder.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_room_type_manage_preset_device_item_icon, "field 'ivIcon'", ImageView.class);
        holder.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_room_type_manage_preset_device_item_num, "field 'tvNum'", TextView.class);
    }

    @Override
    public void unbind() {
        RoomTypeManagePresetDeviceAdapter.ViewHolder holder = this.holder;
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.holder = null;

        holder.ivIcon = null;
        holder.tvNum = null;
    }
}
