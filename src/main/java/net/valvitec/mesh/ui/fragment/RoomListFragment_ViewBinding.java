/*
 * Binds the room list's refresh layout and list view from the layout and clears them on unbind.
 * Unbinding twice throws.
 */
package net.valvitec.mesh.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.valvitec.mesh.R;

public class RoomListFragment_ViewBinding implements Unbinder {
  public RoomListFragment target;

  public RoomListFragment_ViewBinding(RoomListFragment target, View source) {
    this.target = target;

    // Throws if the id is missing from the layout or the view has another type.
    target.srlRooms =
        Utils.findRequiredViewAsType(source, R.id.srl_room_list_rooms, "field 'srlRooms'", SwipeRefreshLayout.class);
    target.rvRooms =
        Utils.findRequiredViewAsType(source, R.id.rv_room_list_rooms, "field 'rvRooms'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RoomListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind fail at the check above.
    this.target = null;

    target.srlRooms = null;
    target.rvRooms = null;
  }
}
