/*
 * Connects a SceneEditAutoFragment to its inflated layout. The constructor looks up five required
 * views into the fragment's fields. It then puts debounced click listeners on six views, which
 * open the match type picker or the fragment's popups, start device selection, or ask the
 * fragment's condition presenter to save. Each clickable view is also kept in a field here so that
 * unbind can detach its listener later. unbind may run only once; it clears the fragment's view
 * fields and every listener.
 */
package net.valvitec.mesh.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import java.util.List;

import net.valvitec.mesh.R;
import net.valvitec.mesh.entity.SceneMatchType;
import net.valvitec.mesh.ui.activity.SceneActionDeviceActivity;

public class SceneEditAutoFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  public SceneEditAutoFragment target;

  /**
   * Clickable views are held only so unbind can remove their listeners.
   */
  public View conditionTypeView;

  public View conditionAddView;

  public View operationAddView;

  public View iconView;

  public View imageView;

  public View saveView;

  /**
   * Every lookup uses Butter Knife's required-view helpers, which fail with an error naming the
   * given field or method description when the layout lacks that id, so the layout must contain
   * all eleven ids used here.
   */
  public SceneEditAutoFragment_ViewBinding(final SceneEditAutoFragment target, View source) {
    this.target = target;

    View view;
    target.tvCondition = Utils.findRequiredViewAsType(source, R.id.tv_fragment_scene_edit_auto_condition, "field 'tvCondition'", TextView.class);
    target.rvCondition = Utils.findRequiredViewAsType(source, R.id.rv_fragment_scene_edit_auto_condition, "field 'rvCondition'", RecyclerView.class);
    target.rvOperation = Utils.findRequiredViewAsType(source, R.id.rv_fragment_scene_edit_auto_operation, "field 'rvOperation'", RecyclerView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_fragment_scene_edit_auto_icon, "field 'ivIcon'", ImageView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_fragment_scene_edit_auto_image, "field 'ivImage'", ImageView.class);

    view = Utils.findRequiredView(source, R.id.ll_fragment_scene_edit_auto_condition, "method 'conditionTypeChoose'");
    conditionTypeView = view;
    // Debounced listeners drop rapid repeat taps, so a double tap does not run the same action
    // twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The match type picker only opens once the match types are loaded
        List<SceneMatchType> matchTypes = target.matchTypes;
        if (matchTypes != null && !matchTypes.isEmpty()) {
          target.matchTypePicker.show();
        }
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fragment_scene_edit_auto_condition_add, "method 'conditionAdd'");
    conditionAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Checking isShowing keeps a tap on an already open popup from showing it a second time.
        if (!target.conditionPopup.isShowing()) {
          target.conditionPopup.showPopupWindow();
        }
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fragment_scene_edit_auto_operation_add, "method 'operationAdd'");
    operationAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The fragment's hotel, room and room type ids go to the device selection screen; the
        // result comes back under request code 1013.
        Intent intent = new Intent();
        intent.setClass(target.getContext(), SceneActionDeviceActivity.class);
        intent.putExtra("hotel_id", target.getHotelId());
        intent.putExtra("room_id", target.getRoomId());
        intent.putExtra("room_type_id", target.getRoomTypeId());
        target.startActivityForResult(intent, 1013);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fragment_scene_edit_auto_icon, "method 'icon'");
    iconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        if (!target.iconPopup.isShowing()) {
          target.iconPopup.showPopupWindow();
        }
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fragment_scene_edit_auto_image, "method 'image'");
    imageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        if (!target.imagePopup.isShowing()) {
          target.imagePopup.showPopupWindow();
        }
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_fragment_scene_edit_auto_save, "method 'save'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The save itself runs in the fragment's condition presenter; this binder only forwards
        // the tap.
        target.conditionPresenter.saveScene();
      }
    });
  }

  @Override
  public void unbind() {
    // Reading target into a local before clearing the field lets the rest of the method use it,
    // while a second call sees null and throws.
    SceneEditAutoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCondition = null;
    target.rvCondition = null;
    target.rvOperation = null;
    target.ivIcon = null;
    target.ivImage = null;

    // Removing each listener drops the views' reference to the anonymous listener that holds the
    // fragment.
    conditionTypeView.setOnClickListener(null);
    conditionTypeView = null;
    conditionAddView.setOnClickListener(null);
    conditionAddView = null;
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
