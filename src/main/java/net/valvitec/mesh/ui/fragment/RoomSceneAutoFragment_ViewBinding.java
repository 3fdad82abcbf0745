/*
 * Looks up the three views of RoomSceneAutoFragment by id in the given root view, casts each to
 * its field type as a required view, and assigns it to the fragment. unbind nulls those fields
 * again.
 */
package net.valvitec.mesh.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.valvitec.mesh.R;
import net.valvitec.mesh.view.DefaultAddView;

public class RoomSceneAutoFragment_ViewBinding implements Unbinder {
  public RoomSceneAutoFragment target;

  public RoomSceneAutoFragment_ViewBinding(RoomSceneAutoFragment target, View source) {
    this.target = target;

    target.srlScenes = Utils.findRequiredViewAsType(source, R.id.srl_fragment_room_scene_auto_scenes, "field 'srlScenes'", SwipeRefreshLayout.class);
    target.rvScenes = Utils.findRequiredViewAsType(source, R.id.rv_fragment_room_scene_auto_scenes, "field 'rvScenes'", RecyclerView.class);
    target.davAdd = Utils.findRequiredViewAsType(source, R.id.dav_fragment_room_scene_auto_add, "field 'davAdd'", DefaultAddView.class);
  }

  @Override
  public void unbind() {
    RoomSceneAutoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a second unbind finds none and throws instead of
    // running again.
    this.target = null;

    target.srlScenes = null;
    target.rvScenes = null;
    target.davAdd = null;
  }
}
