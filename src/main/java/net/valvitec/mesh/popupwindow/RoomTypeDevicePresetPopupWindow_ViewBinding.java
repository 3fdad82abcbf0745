/*
 * Attaches the preset popup's header text and both lists to their fields, and sends taps on the
 * cancel view to popCancel through a debouncing listener. The cancel view is the only one given a
 * listener here; add and subtract taps arrive through the added-devices adapter instead. unbind
 * nulls all three fields and detaches the cancel listener, and a second call throws.
 */
package net.valvitec.mesh.popupwindow;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.valvitec.mesh.R;

public class RoomTypeDevicePresetPopupWindow_ViewBinding implements Unbinder {
  public RoomTypeDevicePresetPopupWindow target;

  public View cancelView;

  public RoomTypeDevicePresetPopupWindow_ViewBinding(RoomTypeDevicePresetPopupWindow target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has another type, so layout changes
    // surface at bind time.
    target.tvTitleAdded = Utils.findRequiredViewAsType(source, R.id.tv_pop_room_type_device_preset_title_added, "field 'tvTitleAdded'", TextView.class);
    target.rvTitlePresetDevices = Utils.findRequiredViewAsType(source, R.id.rv_pop_room_type_device_preset_title_preset_devices, "field 'rvTitlePresetDevices'", RecyclerView.class);
    target.rvAddedPresetDevices = Utils.findRequiredViewAsType(source, R.id.rv_pop_room_type_device_preset_added_preset_devices, "field 'rvAddedPresetDevices'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_pop_room_type_device_preset_cancel, "method 'popCancel'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.popCancel();
      }
    });
  }

  @Override
  public void unbind() {
    RoomTypeDevicePresetPopupWindow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleAdded = null;
    target.rvTitlePresetDevices = null;
    target.rvAddedPresetDevices = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
