/*
 * Binds the four views of the scene fragment's layout into its fields by id, and clears those
 * fields in unbind. No click handlers are set, so unbind only nulls fields. unbind throws if the
 * binding has already been cleared.
 */
package net.valvitec.mesh.ui.menufragment;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import net.valvitec.mesh.R;

public class MenuSceneFragment_ViewBinding implements Unbinder {
  public MenuSceneFragment target;

  public MenuSceneFragment_ViewBinding(MenuSceneFragment target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or its view has a different type.
    target.tlTitle = Utils.findRequiredViewAsType(source, R.id.tl_fragment_menu_scene_title, "field 'tlTitle'", TabLayout.class);
    target.vpScenes = Utils.findRequiredViewAsType(source, R.id.vp_fragment_menu_scene_scenes, "field 'vpScenes'", ViewPager2.class);
    target.tvRoomName1 = Utils.findRequiredViewAsType(source, R.id.tv_fragment_menu_scene_room_name1, "field 'tvRoomName1'", TextView.class);
    target.tvRoomName2 = Utils.findRequiredViewAsType(source, R.id.tv_fragment_menu_scene_room_name2, "field 'tvRoomName2'", TextView.class);
  }

  @Override
  public void unbind() {
    MenuSceneFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlTitle = null;
    target.vpScenes = null;
    target.tvRoomName1 = null;
    target.tvRoomName2 = null;
  }
}
