/*
 * Binds FloorRoomFragment's views with Butter Knife. The constructor finds the floor list, the
 * divider, the room grid and the add placeholder by id in the inflated view and assigns them to
 * the fragment's public fields. The divider is taken as a plain View with no type check. unbind
 * clears those fields and drops the target, and a repeated unbind throws IllegalStateException.
 */
package net.valvitec.mesh.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.valvitec.mesh.R;
import net.valvitec.mesh.view.DefaultAddView;

public class FloorRoomFragment_ViewBinding implements Unbinder {

    public FloorRoomFragment target;

    public FloorRoomFragment_ViewBinding(FloorRoomFragment target, View source) {
        this.target = target;

        target.rvFloors = Utils.findRequiredViewAsType(source, R.id.rv_fragment_floor_room_floors, "field 'rvFloors'", RecyclerView.class);
        target.vDivider = Utils.findRequiredView(source, R.id.v_fragment_floor_room_divider, "field 'vDivider'");
        target.rvRooms = Utils.findRequiredViewAsType(source, R.id.rv_fragment_floor_room_rooms, "field 'rvRooms'", RecyclerView.class);
        target.davAdd = Utils.findRequiredViewAsType(source, R.id.dav_fragment_floor_room_add, "field 'davAdd'", DefaultAddView.class);
    }

    @Override
    public void unbind() {
        FloorRoomFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvFloors = null;
        target.vDivider = null;
        target.rvRooms = null;
        target.davAdd = null;
    }
}
