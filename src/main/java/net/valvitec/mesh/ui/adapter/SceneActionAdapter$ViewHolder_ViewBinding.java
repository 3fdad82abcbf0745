/*
 * Wires the four view fields of SceneActionAdapter.ViewHolder to views inside one item layout, and
 * nulls them again in unbind, which may run only once per binding.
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

public class SceneActionAdapter$ViewHolder_ViewBinding implements Unbinder
{
  /**
   * Holder being bound; unbind sets it to null, and that null is how a second unbind call is
   * detected and rejected.
   */
  public SceneActionAdapter.ViewHolder target;

  @UiThread
  public SceneActionAdapter$ViewHolder_ViewBinding(SceneActionAdapter.ViewHolder target, View source)
  {
    this.target = target;

    // Each lookup needs a view with this id under source, of the given class; the quoted field
    // text names the field in the error raised when either is missing.
    target.ivSub = Utils.findRequiredViewAsType(source, R.id.iv_scene_action_item_sub, "field 'ivSub'", ImageView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_scene_action_item_icon, "field 'ivIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_scene_action_item_name, "field 'tvName'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_scene_action_item_desc, "field 'tvDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind()
  {
    SceneActionAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.ivSub = null;
    target.ivIcon = null;
    target.tvName = null;
    target.tvDesc = null;
  }
}
