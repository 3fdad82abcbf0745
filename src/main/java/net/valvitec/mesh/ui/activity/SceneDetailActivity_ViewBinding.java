/*
 * Binds SceneDetailActivity's views by id and wires the edit icon's click handler; unbind clears
 * those fields and detaches the listener. The click handler checks the same grant codes as the
 * activity and then opens SceneEditActivity from the state held by the content fragment.
 */
package net.valvitec.mesh.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import app.mesh.core.grant.GrantStorage;

import net.valvitec.mesh.R;
import net.valvitec.mesh.ui.fragment.SceneDetailContentFragment;

public class SceneDetailActivity_ViewBinding implements Unbinder {
  public SceneDetailActivity target;

  public View viewEdit;

  /**
   * Each findRequired call throws if the id is missing from the layout or has a different view
   * type, so a layout mismatch fails during binding.
   */
  public SceneDetailActivity_ViewBinding(final SceneDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_scene_detail_scene_name, "field 'tvName'", TextView.class);
    target.tvFrom = Utils.findRequiredViewAsType(source, R.id.tv_scene_detail_scene_from, "field 'tvFrom'", TextView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_scene_detail_scene_image, "field 'ivImage'", ImageView.class);
    target.ivImageLight = Utils.findRequiredViewAsType(source, R.id.iv_scene_detail_scene_image_light, "field 'ivImageLight'", ImageView.class);
    target.tlTitle = Utils.findRequiredViewAsType(source, R.id.tl_scene_detail_title, "field 'tlTitle'", TabLayout.class);
    target.vpDetail = Utils.findRequiredViewAsType(source, R.id.vp_scene_detail_detail, "field 'vpDetail'", ViewPager2.class);
    view = Utils.findRequiredView(source, R.id.iv_edit, "method 'edit'");
    viewEdit = view;
    // Debounced click: without grant "f9_2" (room) or "f5_2" (room type) it shows
    // R.string.not_grant and stops. When contentFragment is null the click does nothing. While
    // that fragment has no scene loaded it shows "清稍后". Otherwise it starts SceneEditActivity with
    // the fragment's ids and scene.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        if (target.getRoomId() != -1) {
          if (!GrantStorage.hasGrant(target.getHotelId(), "f9_2")) {
            target.showToast(R.string.not_grant);
            return;
          }
        } else {
          if (!GrantStorage.hasGrant(target.getHotelId(), "f5_2")) {
            target.showToast(R.string.not_grant);
            return;
          }
        }
        SceneDetailContentFragment fragment = target.contentFragment;
        if (fragment != null) {
          if (fragment.scene == null) {
            fragment.showMessage("清稍后");
          } else {
            Intent intent = new Intent();
            intent.setClass(fragment.getContext(), SceneEditActivity.class);
            intent.putExtra("hotel_id", fragment.getHotelId());
            intent.putExtra("room_id", fragment.getRoomId());
            intent.putExtra("room_type_id", fragment.getRoomTypeId());
            intent.putExtra("scene", fragment.scene);
            fragment.startActivity(intent);
          }
        }
      }
    });
  }

  @Override
  public void unbind() {
    SceneDetailActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvFrom = null;
    target.ivImage = null;
    target.ivImageLight = null;
    target.tlTitle = null;
    target.vpDetail = null;

    viewEdit.setOnClickListener(null);
    viewEdit = null;
  }
}
