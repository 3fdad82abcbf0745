/*
 * Looks up the image and select ImageViews in an item view and stores them in a
 * SceneImageAdapter.ViewHolder. Unbind nulls both fields and drops the holder, after which any
 * further unbind call throws IllegalStateException.
 */
package net.valvitec.mesh.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.valvitec.mesh.R;

public class SceneImageAdapter$ViewHolder_ViewBinding implements Unbinder {
  public SceneImageAdapter.ViewHolder target;

  @UiThread
  public SceneImageAdapter$ViewHolder_ViewBinding(SceneImageAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when the layout lacks this id or the view
    // found is not an ImageView.
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_scene_image_item_image, "field 'ivImage'", ImageView.class);
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_scene_image_item_select, "field 'ivSelect'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SceneImageAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.ivSelect = null;
  }
}
