/*
 * Binds the date, time, action text and two timeline dot views of a scene log row to the
 * ViewHolder fields, and nulls them on unbind. Each view must exist in the row. A second unbind
 * call throws.
 */
package net.valvitec.mesh.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.valvitec.mesh.R;

public class RoomSceneLogAdapter$ViewHolder_ViewBinding implements Unbinder {
  public RoomSceneLogAdapter.ViewHolder target;

  public RoomSceneLogAdapter$ViewHolder_ViewBinding(RoomSceneLogAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_room_scene_log_item_date, "field 'tvDate'", TextView.class);
    // The two dot views are plain Views. The adapter only toggles their visibility to join rows
    // that share a day.
    target.vDianTop = Utils.findRequiredView(source, R.id.v_room_scene_log_item_dian_top, "field 'vDianTop'");
    target.vDianBottom = Utils.findRequiredView(source, R.id.v_room_scene_log_item_dian_bottom, "field 'vDianBottom'");
    target.tvAction = Utils.findRequiredViewAsType(source, R.id.tv_room_scene_log_item_action, "field 'tvAction'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_room_scene_log_item_time, "field 'tvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    RoomSceneLogAdapter.ViewHolder target = this.target;
    // The target is cleared first, so any repeat unbind fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDate = null;
    target.vDianTop = null;
    target.vDianBottom = null;
    target.tvAction = null;
    target.tvTime = null;
  }
}
