/*
 * Binds the item view's select ImageView into a SceneIconBgAdapter.ViewHolder when this object is
 * constructed, and clears it on unbind. The target field keeps the holder between those two calls,
 * so each binding can be unbound only once.
 */
package net.valvitec.mesh.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.valvitec.mesh.R;

public class SceneIconBgAdapter$ViewHolder_ViewBinding implements Unbinder {
  public SceneIconBgAdapter.ViewHolder target;

  @UiThread
  public SceneIconBgAdapter$ViewHolder_ViewBinding(SceneIconBgAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_scene_bg_item_select, "field 'ivSelect'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SceneIconBgAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, rather than quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSelect = null;
  }
}
