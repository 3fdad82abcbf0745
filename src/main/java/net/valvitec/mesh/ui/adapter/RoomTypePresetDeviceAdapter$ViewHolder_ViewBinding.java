/*
 * Binds the image, name, layout name and ivSub views of one preset device row by id onto the
 * holder, and nulls them all on unbind. A second unbind throws because the holder field is already
 * null.
 */
package net.valvitec.mesh.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.valvitec.mesh.R;

public class RoomTypePresetDeviceAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Cleared on the first unbind; its null value is the "already cleared" signal.
     */
    public RoomTypePresetDeviceAdapter.ViewHolder holder;

    /**
     * Each of the four ids must exist in the row layout with the stated view class, or the lookup
     * throws naming the field.
     */
    public RoomTypePresetDeviceAdapter$ViewHolder_ViewBinding(RoomTypePresetDeviceAdapter.ViewHolder holder, View source) {
        this.holder = holder;
        holder.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_room_type_preset_device_item_image, "field 'ivImage'", ImageView.class);
        holder.tvName = Utils.findRequiredViewAsType(source, R.id.tv_room_type_preset_device_item_name, "field 'tvName'", TextView.class);
        holder.tvLayout = Utils.findRequiredViewAsType(source, R.id.tv_room_type_preset_device_item_layout, "field 'tvLayout'", TextView.class);
        holder.ivSub = Utils.findRequiredViewAsType(source, R.id.iv_room_type_preset_device_item_sub, "field 'ivSub'", ImageView.class);
    }

    @Override
    public void unbind() {
        // Copied into a local so the field can be nulled before the views are released.
        RoomTypePresetDeviceAdapter.ViewHolder holder = this.holder;
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.holder = null;

        holder.ivImage = null;
        holder.tvName = null;
        holder.tvLayout = null;
        holder.ivSub = null;
    }
}
