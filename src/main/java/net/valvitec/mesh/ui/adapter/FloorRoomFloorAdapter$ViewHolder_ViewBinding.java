/*
 * Looks up the selection marker, floor name and room count views of a floor row, stores them on
 * the holder, and nulls them on unbind.
 */
package net.valvitec.mesh.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.valvitec.mesh.R;

public class FloorRoomFloorAdapter$ViewHolder_ViewBinding implements Unbinder {
  public FloorRoomFloorAdapter.ViewHolder target;

  @UiThread
  public FloorRoomFloorAdapter$ViewHolder_ViewBinding(FloorRoomFloorAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // vSelect is fetched as a plain View with no class check, unlike the two text views.
    target.vSelect = Utils.findRequiredView(source, R.id.v_floor_room_floor_item_select, "field 'vSelect'");
    target.tvFloor = Utils.findRequiredViewAsType(source, R.id.tv_floor_room_floor_item_floor, "field 'tvFloor'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_floor_room_floor_item_num, "field 'tvNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FloorRoomFloorAdapter.ViewHolder target = this.target;
    // The first unbind sets target to null, so a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vSelect = null;
    target.tvFloor = null;
    target.tvNum = null;
  }
}
