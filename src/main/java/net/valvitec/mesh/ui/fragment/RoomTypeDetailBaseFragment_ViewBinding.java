/*
 * Connects RoomTypeDetailBaseFragment's views and routes five clickable areas to its two actions.
 * The tag flow and the name and layout rows call layout(), while the device list and the preset
 * row call devicePreset(). The tag flow, the device list and the name text view are also stored on
 * the fragment as fields. Each handler is debounced, and unbind detaches all five and nulls the
 * fields, so it may run only once.
 */
package net.valvitec.mesh.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zhy.view.flowlayout.TagFlowLayout;

import net.valvitec.mesh.R;

public class RoomTypeDetailBaseFragment_ViewBinding implements Unbinder {
  public RoomTypeDetailBaseFragment target;

  public View viewTflLayouts;

  public View viewRvDevicePresets;

  public View viewLlName;

  public View viewLlLayout;

  public View viewLlDevicePresets;

  public RoomTypeDetailBaseFragment_ViewBinding(final RoomTypeDetailBaseFragment target,
      View source) {
    this.target = target;

    View view;
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_fragment_room_type_detail_name, "field 'tvName'", TextView.class);
    // One lookup serves both as the tflLayouts field and as a click target; the description names
    // both uses, so a missing id reports each.
    view = Utils.findRequiredView(source, R.id.tfl_fragment_room_type_detail_base_layouts, "field 'tflLayouts' and method 'layout'");
    target.tflLayouts = Utils.castView(view, R.id.tfl_fragment_room_type_detail_base_layouts, "field 'tflLayouts'", TagFlowLayout.class);
    viewTflLayouts = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.layout();
      }
    });
    view = Utils.findRequiredView(source, R.id.rv_fragment_room_type_detail_base_device_presets, "field 'rvDevicePresets' and method 'devicePreset'");
    target.rvDevicePresets = Utils.castView(view, R.id.rv_fragment_room_type_detail_base_device_presets, "field 'rvDevicePresets'", RecyclerView.class);
    viewRvDevicePresets = view;
    // A click on the RecyclerView itself runs devicePreset. Row taps go through the fragment's
    // onItemClick, which also calls devicePreset.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.devicePreset();
      }
    });
    // The name row and the layout row share the layout action, so tapping the name also opens the
    // base editor.
    view = Utils.findRequiredView(source, R.id.ll_fragment_room_type_detail_base_name, "method 'layout'");
    viewLlName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.layout();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fragment_room_type_detail_base_layout, "method 'layout'");
    viewLlLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.layout();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fragment_room_type_detail_base_device_presets, "method 'devicePreset'");
    viewLlDevicePresets = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.devicePreset();
      }
    });
  }

  @Override
  public void unbind() {
    RoomTypeDetailBaseFragment target = this.target;
    // A second unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are cleared so the fragment holds no views after unbind.
    target.tvName = null;
    target.tflLayouts = null;
    target.rvDevicePresets = null;

    // Detaching each handler releases the views' hold on the fragment captured by the anonymous
    // listeners.
    viewTflLayouts.setOnClickListener(null);
    viewTflLayouts = null;
    viewRvDevicePresets.setOnClickListener(null);
    viewRvDevicePresets = null;
    viewLlName.setOnClickListener(null);
    viewLlName = null;
    viewLlLayout.setOnClickListener(null);
    viewLlLayout = null;
    viewLlDevicePresets.setOnClickListener(null);
    viewLlDevicePresets = null;
  }
}
