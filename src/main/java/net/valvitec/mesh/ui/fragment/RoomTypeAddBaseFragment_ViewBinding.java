/*
 * Connects the room-type creation form's views to RoomTypeAddBaseFragment. It finds the name text
 * view and the layout list in the inflated layout and stores them on the fragment. It then
 * attaches debounced click handlers to the name field, the add-layout row and the next button. The
 * name and add handlers open a TextInputDialog whose callback is built around the fragment, and
 * the next handler checks the form before notifying the fragment's listener. unbind reverses all
 * of this and may run only once.
 */
package net.valvitec.mesh.ui.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.ui.roomtype.RoomLayoutNameListener;
import app.ui.roomtype.RoomTypeNameListener;

import net.valvitec.mesh.R;
import net.valvitec.mesh.dialog.TextInputDialog;

public class RoomTypeAddBaseFragment_ViewBinding implements Unbinder {
  public RoomTypeAddBaseFragment target;

  public View viewRoomTypeName;

  public View viewAdd;

  public View viewNext;

  public RoomTypeAddBaseFragment_ViewBinding(final RoomTypeAddBaseFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and its error quotes the
    // description string naming the field and method. A layout change therefore fails at bind time
    // instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.tv_fragment_room_type_add_base_room_type_name, "field 'tvRoomTypeName' and method 'name'");
    target.tvRoomTypeName = Utils.castView(view, R.id.tv_fragment_room_type_add_base_room_type_name, "field 'tvRoomTypeName'", TextView.class);
    viewRoomTypeName = view;
    // DebouncingOnClickListener ignores taps that arrive in quick succession, so a double tap
    // opens one dialog, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        TextInputDialog dialog = new TextInputDialog(target.getContext(), R.style.inputDialog);
        dialog.setTitle(R.string.room_type_name);
        dialog.setHint(target.getString(R.string.room_type_please_input));
        dialog.callback = new RoomTypeNameListener(target);
        dialog.show();
      }
    });
    target.rvRoomLayouts = Utils.findRequiredViewAsType(source, R.id.rv_fragment_room_type_add_base_room_layouts, "field 'rvRoomLayouts'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_fragment_room_type_add_base_add, "method 'add'");
    viewAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        TextInputDialog dialog = new TextInputDialog(target.getContext(), R.style.inputDialog);
        dialog.setTitle(R.string.room_layout_add);
        // Unlike the name dialog, this one sets no hint; the entered text goes to
        // RoomLayoutNameListener, which is also built around the fragment.
        dialog.callback = new RoomLayoutNameListener(target);
        dialog.show();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_fragment_room_type_add_base_next, "method 'next'");
    viewNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The checks run in order. A blank name shows the name prompt and stops; spaces count as
        // blank because of trim, so "  " becomes "". Only a named type with at least one item in
        // layoutAdapter reaches the listener.
        if (TextUtils.isEmpty(target.tvRoomTypeName.getText().toString().trim())) {
          target.showToast(R.string.room_type_please_input);
        } else if (target.layoutAdapter.getItemCount() <= 0) {
          target.showToast(R.string.room_layout_choose);
        } else {
          RoomTypeAddBaseFragment.RoomLayoutSelectListener listener = target.listener;
          // With no listener set, a valid Next tap does nothing.
          if (listener != null) {
            listener.onSelectionReset();
          }
        }
      }
    });
  }

  @Override
  public void unbind() {
    RoomTypeAddBaseFragment target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRoomTypeName = null;
    target.rvRoomLayouts = null;

    // The anonymous handlers capture the fragment, so detaching them stops the views from keeping
    // it reachable after unbind.
    viewRoomTypeName.setOnClickListener(null);
    viewRoomTypeName = null;
    viewAdd.setOnClickListener(null);
    viewAdd = null;
    viewNext.setOnClickListener(null);
    viewNext = null;
  }
}
