/*
 * Looks up the five views of a main device row inside a root view, including the nested pin
 * RecyclerView, and stores them in the ViewHolder fields. The constructor assigns all of them at
 * once, and unbind nulls the holder reference and every field. unbind may be called only once per
 * binding object.
 */
package net.valvitec.mesh.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.valvitec.mesh.R;

public class RoomTypeDetailDeviceMainDeviceAdapter$ViewHolder_ViewBinding implements Unbinder {
    public RoomTypeDetailDeviceMainDeviceAdapter.ViewHolder target;

    public RoomTypeDetailDeviceMainDeviceAdapter$ViewHolder_ViewBinding(RoomTypeDetailDeviceMainDeviceAdapter.ViewHolder target, View source) {
        this.target = target;

        target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_room_type_detail_device_main_device_item_image, "field 'ivImage'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_room_type_detail_device_main_device_item_name, "field 'tvName'", TextView.class);
        target.tvKeyNum = Utils.findRequiredViewAsType(source, R.id.tv_room_type_detail_device_main_device_item_key_num, "field 'tvKeyNum'", TextView.class);
        target.tvLayout = Utils.findRequiredViewAsType(source, R.id.tv_room_type_detail_device_main_device_item_layout, "field 'tvLayout'", TextView.class);
        // The ViewHolder constructor uses rvPin right after its super call, so this assignment
        // must already have happened by then. The lookup fails, naming the field, if the id is
        // missing or the view is not a RecyclerView.
        target.rvPin = Utils.findRequiredViewAsType(source, R.id.rv_room_type_detail_device_main_device_item_pin, "field 'rvPin'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        RoomTypeDetailDeviceMainDeviceAdapter.ViewHolder target = this.target;
        // Because the reference was nulled on the first call, a repeated unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivImage = null;
        target.tvName = null;
        target.tvKeyNum = null;
        target.tvLayout = null;
        target.rvPin = null;
    }
}
