/*
 * Looks up the four views of a base preset device row inside a given root view and stores them in
 * the matching ViewHolder fields, then releases them again on request. The constructor does every
 * lookup at once. unbind clears the holder reference and those fields, and works only once per
 * binding object.
 */
package net.valvitec.mesh.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.valvitec.mesh.R;

public class RoomTypeDetailBasePresetDeviceAdapter$ViewHolder_ViewBinding implements Unbinder {
    public RoomTypeDetailBasePresetDeviceAdapter.ViewHolder target;

    public RoomTypeDetailBasePresetDeviceAdapter$ViewHolder_ViewBinding(RoomTypeDetailBasePresetDeviceAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup searches source for the id and casts the view to the given class. If the
        // view is missing or of another type, it fails with an error naming the quoted field.
        target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_room_type_detail_base_preset_item_image, "field 'ivImage'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_room_type_detail_base_preset_item_name, "field 'tvName'", TextView.class);
        target.tvKeyNum = Utils.findRequiredViewAsType(source, R.id.tv_room_type_detail_base_preset_item_key_num, "field 'tvKeyNum'", TextView.class);
        target.tvLayout = Utils.findRequiredViewAsType(source, R.id.tv_room_type_detail_base_preset_item_layout, "field 'tvLayout'", TextView.class);
    }

    @Override
    public void unbind() {
        RoomTypeDetailBasePresetDeviceAdapter.ViewHolder target = this.target;
        // The target is read into a local and the field is nulled before the views are cleared, so
        // a second unbind hits this check and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivImage = null;
        target.tvName = null;
        target.tvKeyNum = null;
        target.tvLayout = null;
    }
}
