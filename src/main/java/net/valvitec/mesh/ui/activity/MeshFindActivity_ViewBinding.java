/*
 * Wires a mesh-find screen to its layout by looking up each required view by id, storing it in the
 * screen's fields and attaching debounced click handlers to the save and start buttons. The save
 * handler narrows the preset presenter's adapter devices to the ones that can be synced, checks
 * that every preset has a device with the same name, and then either sends links at once or asks
 * first. The start handler checks that location is on, then toggles the Wi-Fi presenter's
 * searching flag and starts or stops mesh Wi-Fi. unbind undoes all of this once; a second call
 * throws.
 */
package net.valvitec.mesh.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.device.control.MeshWifiPresenter;
import app.device.control.NoOpClickListener;
import app.device.control.PresetDevicePresenter;
import app.device.view.MeshWifiView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;

import app.util.AppUtils;

import net.valvitec.mesh.R;
import net.valvitec.mesh.entity.IotDevice;
import net.valvitec.mesh.entity.PresetDevice;

public class MeshFindActivity_ViewBinding implements Unbinder {
  /**
   * The screen being bound; unbind sets it to null and uses that null to detect a repeated call.
   */
  public MeshFindActivity target;

  /**
   * Kept so unbind can remove the click listener after the screen's own field has been cleared.
   */
  public View viewSave;

  public View viewStart;

  public MeshFindActivity_ViewBinding(final MeshFindActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredView call throws if the id is not found under source, so a layout missing
    // any of these views fails at bind time rather than at first use.
    target.tvDestNodeId = Utils.findRequiredViewAsType(source, R.id.tv_mesh_find_dest_node_id, "field 'tvDestNodeId'", TextView.class);
    target.vSearchContains = Utils.findRequiredView(source, R.id.cl_mesh_find_contains, "field 'vSearchContains'");
    Utils.findRequiredViewAsType(source, R.id.tv_mesh_find_notify, "field 'tvNotify'", TextView.class);
    target.tvNotifyNet = Utils.findRequiredViewAsType(source, R.id.tv_mesh_find_notify_net, "field 'tvNotifyNet'", TextView.class);
    target.tflMeshNode = Utils.findRequiredViewAsType(source, R.id.tfl_mesh_find_mesh_node, "field 'tflMeshNode'", TagFlowLayout.class);
    target.rvDevices = Utils.findRequiredViewAsType(source, R.id.rv_mesh_find_devices, "field 'rvDevices'", RecyclerView.class);
    target.vSearch = Utils.findRequiredView(source, R.id.v_mesh_find_search, "field 'vSearch'");
    // The same view fills the field and receives the click listener; castView checks that it
    // really is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_mesh_find_save, "field 'tvSave' and method 'buttonSave'");
    target.tvSave = Utils.castView(view, R.id.tv_mesh_find_save, "field 'tvSave'", TextView.class);
    viewSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // While the connection is being restored, the click only shows a message and does nothing
        // else.
        if (!target.isConnected()) {
          target.showMessage("\u6b63\u5728\u6062\u590d\u8fde\u63a5");
          return;
        }
        AppUtils.animateTextColor(target.tvSave, ContextCompat.getColor(target, R.color.app_main),
            ContextCompat.getColor(target, R.color.device_action_off), ContextCompat.getColor(target, R.color.app_main));
        PresetDevicePresenter presetPresenter = target.presetPresenter;
        // only online devices that joined the mesh and have an id can be synced
        ArrayList<IotDevice> devices = new ArrayList<>();
        // A device qualifies only if all three checks hold; for example, an online mesh device
        // with an empty id is left out.
        for (IotDevice device : presetPresenter.view.getAdapterDevices()) {
          if (device.isConfigOnline() && device.isConnectMesh() && !TextUtils.isEmpty(device.getDevId())) {
            devices.add(device);
          }
        }
        // With no qualifying device the click stops here, before any preset is looked at.
        if (devices.isEmpty()) {
          presetPresenter.view.showMessage("\u6ca1\u6709\u53ef\u540c\u6b65\u8bbe\u5907");
          return;
        }
        // The lookup map is built from the full adapter list, not just the qualifying devices; a
        // preset counts as bound when its name maps to a non-null entry.
        HashMap<String, IotDevice> devicesByName = AppUtils.devicesByName(presetPresenter.view.getAdapterDevices());
        boolean allBound = true;
        // The loop stops at the first preset with no match; an empty preset list leaves allBound
        // true, so links are sent without a prompt.
        for (PresetDevice preset : presetPresenter.view.getPresetDevices()) {
          if (devicesByName.get(preset.getName()) == null) {
            allBound = false;
            break;
          }
        }
        if (!allBound) {
          // some presets have no matching device: ask before syncing
          AlertDialog.Builder builder = new AlertDialog.Builder(presetPresenter.context);
          builder.setTitle("\u63d0\u793a");
          builder.setMessage("\u6ca1\u6709\u5168\u90e8\u7ed1\u5b9a\u8bbe\u5907\uff0c\u786e\u5b9a\u6309\u5df2\u6709\u6a21\u677f\u4e0b\u53d1\u8054\u52a8\uff1f");
          // On confirm, the presenter receives the filtered list together with the dialog and the
          // button that was pressed.
          DialogInterface.OnClickListener listener = (dialog, which) -> presetPresenter.onSendConfirmed(devices, dialog, which);
          builder.setPositiveButton("\u786e\u5b9a", listener);
          builder.setNegativeButton("\u53d6\u6d88", NoOpClickListener.INSTANCE);
          builder.create().show();
          return;
        }
        // Every preset has a device here, so links go out without a dialog.
        presetPresenter.sendIoLinks(devices, true);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_mesh_find_start, "field 'btnStart' and method 'buttonStart'");
    target.btnStart = Utils.castView(view, R.id.btn_mesh_find_start, "field 'btnStart'", Button.class);
    viewStart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // An exception from the location lookup is shown as a message and ends the click, so the
        // searching flag is not toggled.
        try {
          // skipLocationCheck bypasses the GPS test entirely; otherwise a disabled GPS provider
          // opens the location settings screen and stops the click.
          if (!target.skipLocationCheck
              && !((LocationManager) target.getSystemService("location")).isProviderEnabled("gps")) {
            Intent intent = new Intent();
            intent.setAction("android.settings.LOCATION_SOURCE_SETTINGS");
            target.startActivity(intent);
            target.showMessage("\u8bf7\u5148\u6253\u5f00\u5b9a\u4f4d\u529f\u80fd");
            return;
          }
        } catch (Exception e) {
          target.showMessage(e.getMessage());
          return;
        }
        MeshWifiPresenter wifiPresenter = target.searchPresenter;
        MeshWifiView wifiView = wifiPresenter.view;
        // The flag is flipped first and the code then acts on its new value: true starts a search,
        // false stops it.
        wifiView.setSearching(!wifiView.isSearching());
        if (wifiPresenter.view.isSearching()) {
          // If Wi-Fi is off, this click only switches it on. The flag stays set, but showSearching
          // and connectMeshWifi are not called here.
          if (!wifiPresenter.wifiHelper.isOpened()) {
            wifiPresenter.wifiHelper.openWifi();
          } else {
            wifiPresenter.view.showSearching();
            wifiPresenter.connectMeshWifi();
          }
        } else {
          wifiPresenter.view.hideSearching();
          wifiPresenter.disconnectMeshWifi();
        }
      }
    });
    // tvUpgrade is only looked up; no listener is attached to it.
    target.tvUpgrade = Utils.findRequiredViewAsType(source, R.id.tv_mesh_find_upgrade, "field 'tvUpgrade'", TextView.class);
  }

  @Override
  public void unbind() {
    MeshFindActivity target = this.target;
    // The null check makes a second unbind throw instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDestNodeId = null;
    target.vSearchContains = null;
    target.tvNotifyNet = null;
    target.tflMeshNode = null;
    target.rvDevices = null;
    target.vSearch = null;
    target.tvSave = null;
    target.btnStart = null;
    target.tvUpgrade = null;

    // Listeners are removed through the kept views because the screen's fields were already nulled
    // above.
    viewSave.setOnClickListener(null);
    viewSave = null;
    viewStart.setOnClickListener(null);
    viewStart = null;
  }
}
