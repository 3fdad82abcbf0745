/*
 * Binds FloorManageActivity's add placeholder, refresh layout and floor list. It routes taps on
 * the add icon to add through a debounced listener, which carries out the @OnClick on that method.
 * unbind clears the fields, detaches the listener and throws if called a second time.
 */
package net.valvitec.mesh.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.valvitec.mesh.R;
import net.valvitec.mesh.view.DefaultAddView;

public class FloorManageActivity_ViewBinding implements Unbinder {
  public FloorManageActivity target;

  /**
   * Held only so that unbind can remove the listener from the add icon.
   */
  public View addView;

  public FloorManageActivity_ViewBinding(final FloorManageActivity target, View source) {
    this.target = target;

    target.davFloorAdd = Utils.findRequiredViewAsType(source, R.id.dav_floor_manage_add, "field 'davFloorAdd'", DefaultAddView.class);
    target.srlFloors = Utils.findRequiredViewAsType(source, R.id.srl_floor_manage_floors, "field 'srlFloors'", SwipeRefreshLayout.class);
    target.rvFloors = Utils.findRequiredViewAsType(source, R.id.rv_floor_manage_floors, "field 'rvFloors'", RecyclerView.class);
    View view;
    // findRequiredView fails here if the add icon is absent from the layout, so the icon must
    // always exist even when the activity hides it.
    view = Utils.findRequiredView(source, R.id.iv_floor_manage_add, "method 'add'");
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.add();
      }
    });
  }

  @Override
  public void unbind() {
    FloorManageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.davFloorAdd = null;
    target.srlFloors = null;
    target.rvFloors = null;

    addView.setOnClickListener(null);
    addView = null;
  }
}
