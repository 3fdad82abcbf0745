/*
 * Wires the frame and icon fields of SceneIconAdapter.ViewHolder to views in an icon item layout,
 * and nulls them in unbind, which may run only once.
 */
package net.valvitec.mesh.ui.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.valvitec.mesh.R;

public class SceneIconAdapter$ViewHolder_ViewBinding implements Unbinder
{
  /**
   * Holder being bound; unbind nulls it, and that null is what makes a repeated unbind throw.
   */
  public SceneIconAdapter.ViewHolder target;

  @UiThread
  public SceneIconAdapter$ViewHolder_ViewBinding(SceneIconAdapter.ViewHolder target, View source)
  {
    this.target = target;

    // The id must exist under source as a FrameLayout; the quoted field text names the field in
    // the error raised otherwise.
    target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_scene_icon_item_content, "field 'flContent'", FrameLayout.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_scene_icon_item_icon, "field 'ivIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind()
  {
    SceneIconAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.flContent = null;
    target.ivIcon = null;
  }
}
