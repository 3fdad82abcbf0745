/*
 * Assigns the fragment's grid and add-placeholder fields from the inflated view, and nulls them
 * again on unbind.
 */
package net.valvitec.mesh.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.valvitec.mesh.R;
import net.valvitec.mesh.view.DefaultAddView;

public class RoomTypeDetailSceneFragment_ViewBinding implements Unbinder {
  public RoomTypeDetailSceneFragment target;

  public RoomTypeDetailSceneFragment_ViewBinding(RoomTypeDetailSceneFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the view or the view has another
    // type; the quoted field name appears in that error.
    target.rvScene = Utils.findRequiredViewAsType(source, R.id.rv_fragment_room_type_detail_scene_scene, "field 'rvScene'", RecyclerView.class);
    target.davAdd = Utils.findRequiredViewAsType(source, R.id.dav_fragment_room_type_detail_scene_add, "field 'davAdd'", DefaultAddView.class);
  }

  @Override
  public void unbind() {
    RoomTypeDetailSceneFragment target = this.target;
    // A second unbind throws because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvScene = null;
    target.davAdd = null;
  }
}
