/*
 * Looks up the log list and the message view of RoomSceneDetailLogFragment by id in the root view
 * as required, typed views, and assigns them to its fields. unbind nulls the fields; it can
 * succeed only once, because the target is cleared first.
 */
package net.valvitec.mesh.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.valvitec.mesh.R;
import net.valvitec.mesh.view.DefaultMsgView;

public class RoomSceneDetailLogFragment_ViewBinding implements Unbinder {
  public RoomSceneDetailLogFragment target;

  public RoomSceneDetailLogFragment_ViewBinding(RoomSceneDetailLogFragment target, View source) {
    this.target = target;

    target.rvLogs = Utils.findRequiredViewAsType(source, R.id.rv_fragment_room_scene_detail_log, "field 'rvLogs'", RecyclerView.class);
    target.dmvMsg = Utils.findRequiredViewAsType(source, R.id.dmv_fragment_room_scene_detail_msg, "field 'dmvMsg'", DefaultMsgView.class);
  }

  @Override
  public void unbind() {
    RoomSceneDetailLogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvLogs = null;
    target.dmvMsg = null;
  }
}
