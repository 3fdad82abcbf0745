/*
 * Binds RoomTypeManageActivity's views: it fills the step hint and list fields and sends clicks on
 * the add control, through a debouncing listener, to roomTypeAdd(). unbind() clears the fields and
 * listener and throws if it has already run.
 */
package net.valvitec.mesh.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.valvitec.mesh.R;

public class RoomTypeManageActivity_ViewBinding implements Unbinder {
  public RoomTypeManageActivity target;

  public View addView;

  public RoomTypeManageActivity_ViewBinding(final RoomTypeManageActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails if the layout lacks the id, naming the field in the error.
    target.vStep = Utils.findRequiredView(source, R.id.cl_room_type_manage_step, "field 'vStep'");
    target.rvTypes = Utils.findRequiredViewAsType(source, R.id.rv_room_type_manage_types, "field 'rvTypes'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_room_type_manage_add, "method 'roomTypeAdd'");
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.roomTypeAdd();
      }
    });
  }

  @Override
  public void unbind() {
    RoomTypeManageActivity target = this.target;
    // The target is set to null just below, so a second unbind() throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vStep = null;
    target.rvTypes = null;

    // Clearing the listener stops it from holding the activity once the binding is released.
    addView.setOnClickListener(null);
    addView = null;
  }
}
