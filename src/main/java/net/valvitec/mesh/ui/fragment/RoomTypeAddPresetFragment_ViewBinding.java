/*
 * Wires RoomTypeAddPresetFragment to its layout. It stores the device list view on the fragment
 * and attaches debounced click handlers to the add row and to the Previous and Save buttons. Add
 * opens the fragment's device popup, while Previous and Save forward to the fragment's
 * NavigationListener. unbind clears the field and the handlers, and may run only once.
 */
package net.valvitec.mesh.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.valvitec.mesh.R;

public class RoomTypeAddPresetFragment_ViewBinding implements Unbinder {
  public RoomTypeAddPresetFragment target;

  public View viewAdd;

  public View viewPrevious;

  public View viewSave;

  public RoomTypeAddPresetFragment_ViewBinding(final RoomTypeAddPresetFragment target, View source) {
    this.target = target;

    View view;
    target.rvPresetDevices = Utils.findRequiredViewAsType(source, R.id.rv_fragment_room_type_add_preset_devices, "field 'rvPresetDevices'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_fragment_room_type_add_preset_add, "method 'add'");
    viewAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The isShowing guard keeps a second tap from reopening a popup that is already on screen.
        // devicePresetPopup is created in the fragment's initViews, so this tap depends on that
        // having run.
        if (!target.devicePresetPopup.isShowing()) {
          target.devicePresetPopup.showPopupWindow();
        }
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fragment_room_type_add_preset_previous, "method 'previous'");
    viewPrevious = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The listener is read at tap time, so one set after binding is still used; when none is
        // set the tap does nothing.
        RoomTypeAddPresetFragment.NavigationListener listener = target.listener;
        if (listener != null) {
          listener.onPrevious();
        }
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fragment_room_type_add_preset_save, "method 'save'");
    viewSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        RoomTypeAddPresetFragment.NavigationListener listener = target.listener;
        if (listener != null) {
          listener.onSave();
        }
      }
    });
  }

  @Override
  public void unbind() {
    RoomTypeAddPresetFragment target = this.target;
    // Calling unbind a second time throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvPresetDevices = null;

    // Removing the handlers drops the views' references to the fragment captured by the listeners.
    viewAdd.setOnClickListener(null);
    viewAdd = null;
    viewPrevious.setOnClickListener(null);
    viewPrevious = null;
    viewSave.setOnClickListener(null);
    viewSave = null;
  }
}
