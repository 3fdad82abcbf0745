/*
 * Wires the four view fields of SceneConditionAdapter.ViewHolder to views inside one condition
 * item layout, and nulls them in unbind, which may run only once per binding.
 */
package net.valvitec.mesh.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.valvitec.mesh.R;

public class SceneConditionAdapter$ViewHolder_ViewBinding implements Unbinder
{
  /**
   * Holder being bound; unbind sets it to null, so a second unbind call finds null and throws
   * instead of clearing twice.
   */
  public SceneConditionAdapter.ViewHolder target;

  @UiThread
  public SceneConditionAdapter$ViewHolder_ViewBinding(SceneConditionAdapter.ViewHolder target, View source)
  {
    this.target = target;

    // Each id must exist under source with the given view class; the quoted field text names the
    // field in the error raised otherwise.
    target.ivSub = Utils.findRequiredViewAsType(source, R.id.iv_scene_condition_item_sub, "field 'ivSub'", ImageView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_scene_condition_item_icon, "field 'ivIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_scene_condition_item_name, "field 'tvName'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_scene_condition_item_desc, "field 'tvDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind()
  {
    SceneConditionAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.ivSub = null;
    target.ivIcon = null;
    target.tvName = null;
    target.tvDesc = null;
  }
}
