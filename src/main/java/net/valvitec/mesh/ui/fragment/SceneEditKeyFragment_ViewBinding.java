/*
 * Attaches a SceneEditKeyFragment to its layout. The constructor fills the fragment's three view
 * fields and puts debounced click listeners on four views. Those views start device selection,
 * open the icon or image popup, or ask the fragment's saver to save. The clickable views are kept
 * here so unbind can detach their listeners; unbind also clears the fragment's fields and may run
 * only once.
 */
package net.valvitec.mesh.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.valvitec.mesh.R;
import net.valvitec.mesh.ui.activity.SceneActionDeviceActivity;

public class SceneEditKeyFragment_ViewBinding implements Unbinder {
  public SceneEditKeyFragment target;

  public View operationAddView;

  public View iconView;

  public View imageView;

  public View saveView;

  /**
   * Required-view lookups fail with an error naming the given field or method when the layout
   * lacks that id.
   */
  public SceneEditKeyFragment_ViewBinding(final SceneEditKeyFragment target, View source) {
    this.target = target;

    View view;
    target.rvOperation = Utils.findRequiredViewAsType(source, R.id.rv_fragment_scene_edit_key_operation, "field 'rvOperation'", RecyclerView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_fragment_scene_edit_key_icon, "field 'ivIcon'", ImageView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_fragment_scene_edit_key_image, "field 'ivImage'", ImageView.class);

    view = Utils.findRequiredView(source, R.id.ll_scene_edit_key_operation_add, "method 'operationAdd'");
    operationAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Request code 1013 matches the check in the fragment's onActivityResult, which adds the
        // returned device to the action list. Each id passed is -1 when the fragment has no
        // arguments.
        Intent intent = new Intent();
        intent.setClass(target.getContext(), SceneActionDeviceActivity.class);
        intent.putExtra("hotel_id", target.getHotelId());
        intent.putExtra("room_id", target.getRoomId());
        intent.putExtra("room_type_id", target.getRoomTypeId());
        target.startActivityForResult(intent, 1013);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fragment_scene_edit_key_icon, "method 'icon'");
    iconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The isShowing check avoids reopening a popup that is already visible.
        if (!target.iconPopup.isShowing()) {
          target.iconPopup.showPopupWindow();
        }
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fragment_scene_edit_key_image, "method 'image'");
    imageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        if (!target.imagePopup.isShowing()) {
          target.imagePopup.showPopupWindow();
        }
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_fragment_scene_edit_key_save, "method 'save'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Relies on the saver the fragment builds in onCreate.
        target.saver.saveScene();
      }
    });
  }

  @Override
  public void unbind() {
    SceneEditKeyFragment target = this.target;
    // A null target means unbind already ran; clearing it first makes any later call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvOperation = null;
    target.ivIcon = null;
    target.ivImage = null;

    operationAddView.setOnClickListener(null);
    operationAddView = null;
    iconView.setOnClickListener(null);
    iconView = null;
    imageView.setOnClickListener(null);
    imageView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
