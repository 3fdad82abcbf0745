/*
 * Looks up a pin row's name text, link tag layout and no-link text inside a root view and assigns
 * them to the ViewHolder. unbind nulls the holder reference and all three fields, and a second
 * call throws.
 */
package net.valvitec.mesh.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhy.view.flowlayout.TagFlowLayout;

import net.valvitec.mesh.R;

public class RoomTypeDetailDevicePinDeviceAdapter$ViewHolder_ViewBinding implements Unbinder {
    public RoomTypeDetailDevicePinDeviceAdapter.ViewHolder target;

    public RoomTypeDetailDevicePinDeviceAdapter$ViewHolder_ViewBinding(RoomTypeDetailDevicePinDeviceAdapter.ViewHolder target, View source) {
        this.target = target;

        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_room_type_detail_device_pin_device_item_name, "field 'tvName'", TextView.class);
        // tflLink is dereferenced by the ViewHolder constructor, so it must be bound before that
        // body runs. The lookup fails, naming the field, if the view is not a TagFlowLayout.
        target.tflLink = Utils.findRequiredViewAsType(source, R.id.tfl_room_type_detail_device_pin_device_item_link, "field 'tflLink'", TagFlowLayout.class);
        target.tvNoLink = Utils.findRequiredViewAsType(source, R.id.tv_room_type_detail_device_pin_device_item_no_link, "field 'tvNoLink'", TextView.class);
    }

    @Override
    public void unbind() {
        RoomTypeDetailDevicePinDeviceAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvName = null;
        target.tflLink = null;
        target.tvNoLink = null;
    }
}
