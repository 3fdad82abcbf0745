/*
 * Looks up the five views of one pin row by id inside the inflated row and stores them on the pin
 * ViewHolder, then clears them again on unbind. The ViewHolder constructor configures rvLink right
 * after calling super, so these fields have to be filled by the time that call returns.
 */
package net.valvitec.mesh.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.valvitec.mesh.R;

public class RoomTypeDeviceLinkPinAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by the first unbind; null marks the bindings as already
     * released.
     */
    public RoomTypeDeviceLinkPinAdapter.ViewHolder holder;

    /**
     * Each lookup fails with an exception naming the field if the id is missing or the view has a
     * different type, so the row layout must contain all five ids.
     */
    public RoomTypeDeviceLinkPinAdapter$ViewHolder_ViewBinding(RoomTypeDeviceLinkPinAdapter.ViewHolder holder, View source) {
        this.holder = holder;
        holder.tvIndex = Utils.findRequiredViewAsType(source, R.id.tv_room_type_device_link_pin_item_index, "field 'tvIndex'", TextView.class);
        holder.tvName = Utils.findRequiredViewAsType(source, R.id.tv_room_type_device_link_pin_item_name, "field 'tvName'", TextView.class);
        holder.clIndex = Utils.findRequiredViewAsType(source, R.id.cl_room_type_device_link_pin_item_index, "field 'clIndex'", ConstraintLayout.class);
        holder.clLink = Utils.findRequiredViewAsType(source, R.id.cl_room_type_device_link_pin_item_link, "field 'clLink'", ConstraintLayout.class);
        holder.rvLink = Utils.findRequiredViewAsType(source, R.id.rv_room_type_device_link_pin_item_link, "field 'rvLink'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        // Reading the field into a local first lets it be nulled before the views are cleared, so
        // a second unbind throws instead of clearing twice.
        RoomTypeDeviceLinkPinAdapter.ViewHolder holder = this.holder;
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.holder = null;

        holder.tvIndex = null;
        holder.tvName = null;
        holder.clIndex = null;
        holder.clLink = null;
        holder.rvLink = null;
    }
}
