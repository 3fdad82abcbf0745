/*
 * Binds RoomTypeEditPresetActivity's views: it fills the list field and routes clicks on the add
 * and save controls to add() and save() through debouncing listeners. unbind() clears the field
 * and listeners, and the binding can be cleared only once.
 */
package net.valvitec.mesh.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.valvitec.mesh.R;

public class RoomTypeEditPresetActivity_ViewBinding implements Unbinder {
  public RoomTypeEditPresetActivity target;

  public View addView;

  public View saveView;

  public RoomTypeEditPresetActivity_ViewBinding(final RoomTypeEditPresetActivity target,
      View source) {
    this.target = target;

    View view;
    target.rvPresetDevices = Utils.findRequiredViewAsType(source, R.id.rv_room_type_edit_preset_devices, "field 'rvPresetDevices'", RecyclerView.class);
    // findRequiredView fails if the layout lacks this id, and the description string names the
    // member in that error.
    view = Utils.findRequiredView(source, R.id.ll_room_type_edit_preset_add, "method 'add'");
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.add();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_room_type_edit_preset_save, "method 'save'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.save();
      }
    });
  }

  @Override
  public void unbind() {
    RoomTypeEditPresetActivity target = this.target;
    // The target is set to null just below, so a second unbind() lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvPresetDevices = null;

    // Removing the listeners stops them from holding the activity after unbind.
    addView.setOnClickListener(null);
    addView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
