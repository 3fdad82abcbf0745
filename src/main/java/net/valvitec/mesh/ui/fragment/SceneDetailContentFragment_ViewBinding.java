/*
 * Looks up the five views of the scene detail layout by id and stores each one in the fragment's
 * matching field. unbind nulls all five fields so the fragment no longer holds the views after its
 * view is torn down.
 */
package net.valvitec.mesh.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.valvitec.mesh.R;

public class SceneDetailContentFragment_ViewBinding implements Unbinder {
  public SceneDetailContentFragment target;

  public SceneDetailContentFragment_ViewBinding(SceneDetailContentFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the source view or the view has another type,
    // and the quoted field name appears in that error.
    target.llCondition = Utils.findRequiredViewAsType(source, R.id.ll_fragment_scene_detail_content_condition, "field 'llCondition'", LinearLayout.class);
    target.tvCondition = Utils.findRequiredViewAsType(source, R.id.tv_fragment_scene_detail_content_condition, "field 'tvCondition'", TextView.class);
    target.rvCondition = Utils.findRequiredViewAsType(source, R.id.rv_fragment_scene_detail_content_condition, "field 'rvCondition'", RecyclerView.class);
    target.rvOperation = Utils.findRequiredViewAsType(source, R.id.rv_fragment_scene_detail_content_operation, "field 'rvOperation'", RecyclerView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_fragment_scene_detail_content_icon, "field 'ivIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    SceneDetailContentFragment target = this.target;
    // Unbinding twice throws because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llCondition = null;
    target.tvCondition = null;
    target.rvCondition = null;
    target.rvOperation = null;
    target.ivIcon = null;
  }
}
