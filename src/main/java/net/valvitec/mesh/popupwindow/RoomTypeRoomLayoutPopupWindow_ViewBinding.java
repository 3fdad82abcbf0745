/*
 * Binds the layout dialog's name field and positions list to their fields. Taps on the cancel and
 * confirm views go to cancel and sure through debouncing listeners, which drop rapid repeated
 * taps. unbind clears both fields and detaches both listeners, and it throws if called again.
 */
package net.valvitec.mesh.popupwindow;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.valvitec.mesh.R;

public class RoomTypeRoomLayoutPopupWindow_ViewBinding implements Unbinder {
  public RoomTypeRoomLayoutPopupWindow target;

  public View cancelView;

  public View sureView;

  public RoomTypeRoomLayoutPopupWindow_ViewBinding(RoomTypeRoomLayoutPopupWindow target,
      View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type makes this throw during binding.
    target.etDeviceName = Utils.findRequiredViewAsType(source, R.id.et_pop_room_type_room_layout_device_name, "field 'etDeviceName'", EditText.class);
    target.rvPositions = Utils.findRequiredViewAsType(source, R.id.rv_pop_room_type_room_layout_positions, "field 'rvPositions'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_pop_room_type_room_layout_cancel, "method 'cancel'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pop_room_type_room_layout_sure, "method 'sure'");
    sureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sure();
      }
    });
  }

  @Override
  public void unbind() {
    RoomTypeRoomLayoutPopupWindow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the rest means a repeated unbind fails at the check above.
    this.target = null;

    target.etDeviceName = null;
    target.rvPositions = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
    sureView.setOnClickListener(null);
    sureView = null;
  }
}
