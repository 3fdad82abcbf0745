/*
 * Detail screen for a switch device: it shows the on/off state and image, a pin index, and the
 * devices and scenes linked to the device. onCreate builds a DeviceDetailLoader and a
 * DeviceCommandSender over the activity, renders the device held by DeviceBaseActivity at once,
 * and then starts the detail load. The results of that load arrive through the DeviceSwitchView
 * methods. Taps on the power control are wired in the view binding, which sends the command
 * through powerPresenter and updates this same device object.
 */
package net.valvitec.mesh.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import app.ui.adapter.DeviceListAdapter;
import app.device.control.DeviceCommandSender;
import app.device.control.DeviceDetailLoader;
import app.mesh.core.ui.view.DeviceSwitchView;
import app.util2.GlideImageEngine;
import app.device.view.CommandCallback;

import net.valvitec.mesh.R;
import net.valvitec.mesh.entity.Device;
import net.valvitec.mesh.entity.Scene;
import net.valvitec.mesh.ui.adapter.DeviceDetailSceneAdapter;
import net.valvitec.mesh.view.DeviceActionLayout;

public class DeviceSwitchDeviceActivity extends DeviceBaseActivity implements CommandCallback, DeviceSwitchView {
    @BindView(R.id.dal_device_switch_device_power)
    public DeviceActionLayout dalPower;
    @BindView(R.id.ll_device_switch_device_linkage)
    public LinearLayout llLinkage;
    @BindView(R.id.tfl_device_switch_device_linkage)
    public TagFlowLayout tflLinkage;
    @BindView(R.id.ll_device_switch_device_scenes)
    public LinearLayout llScenes;
    @BindView(R.id.rv_device_switch_device_scenes)
    public RecyclerView rvScenes;

    @BindView(R.id.tv_dev_id)
    public TextView tvDevIndex;

    public DeviceListAdapter tagAdapter;
    public List<Device> linkDevices = new ArrayList<>();
    /**
     * Six-column grid that holds the combined room-type and linked scenes set in showLinkage.
     */
    public DeviceDetailSceneAdapter sceneAdapter;


    public DeviceDetailLoader devicePresenter2;
    public DeviceCommandSender powerPresenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_device_switch_device;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        devicePresenter2 = new DeviceDetailLoader(this);
        powerPresenter = new DeviceCommandSender(this);

        // The tag adapter is given linkDevices itself. showLinkage therefore edits this list in
        // place and then notifies, and must not replace it.
        tagAdapter = new DeviceListAdapter(linkDevices);
        tflLinkage.setAdapter(tagAdapter);
        tflLinkage.setFocusable(false);
        tflLinkage.setFocusableInTouchMode(false);

        sceneAdapter = new DeviceDetailSceneAdapter(this);
        rvScenes.setLayoutManager(new GridLayoutManager(this, 6));
        rvScenes.setAdapter(sceneAdapter);
        rvScenes.setFocusable(false);
        rvScenes.setFocusableInTouchMode(false);

        // Renders whatever device the base class already holds before the fresh detail load
        // begins.
        showDevice(device);
        devicePresenter2.loadDeviceDetail();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        devicePresenter2.disposables.dispose();
        powerPresenter.dispose();
    }

    @Override
    public void showDevice(Device device) {
        if (device == null) {
            return;
        }

        String deviceIndex = "";
        if (device.getDeviceAttrs() != null && !device.getDeviceAttrs().isEmpty()) {
            // Shown as a one-based index in brackets: a first attribute with pin index 0 gives "
            // (1)", and pin index 2 gives " (3)". With no attributes the text stays empty.
            deviceIndex = new StringBuilder(" (")
                    .append(device.getDeviceAttrs().get(0).getPinIndex() + 1)
                    .append(")")
                    .toString();
        }

        if (deviceIndexView != null) {
            deviceIndexView.setText(deviceIndex);
        }
        // The lit image and the active control need all three conditions: online, a known status
        // and status on. An offline device or a null status is shown as off.
        if (device.isOnline() && device.getDeviceStatus() != null && device.getDeviceStatus().isStatusOn()) {
            // ON
            GlideImageEngine.getInstance().loadImage(this, device.getHighlightUrl(), deviceImage);
            dalPower.setActionOn(true);
        } else {
            // OFF
            GlideImageEngine.getInstance().loadImage(this, device.getIconUrl(), deviceImage);
            dalPower.setActionOn(false);
        }
    }

    @Override
    public void showLinkage(Device device) {
        if (device == null) {
            return;
        }
        // Cleared first so that a device without linked devices leaves no stale tags behind.
        linkDevices.clear();
        if (device.getLinkDevices() != null && !device.getLinkDevices().isEmpty()) {
            llLinkage.setVisibility(View.VISIBLE);
            tflLinkage.setVisibility(View.VISIBLE);
            linkDevices.addAll(device.getLinkDevices());
        } else {
            llLinkage.setVisibility(View.GONE);
            tflLinkage.setVisibility(View.GONE);
        }
        tagAdapter.notifyDataChanged();

        // Room-type scenes come first, then the device's own linked scenes. Either list may be
        // null, and a null list is skipped.
        ArrayList<Scene> scenes = new ArrayList<>();
        if (device.getLinkRoomTypeScenes() != null) {
            scenes.addAll(device.getLinkRoomTypeScenes());
        }
        if (device.getLinkScenes() != null) {
            scenes.addAll(device.getLinkScenes());
        }
        if (!scenes.isEmpty()) {
            llScenes.setVisibility(View.VISIBLE);
            rvScenes.setVisibility(View.VISIBLE);
            sceneAdapter.setItems(scenes);
        } else {
            llScenes.setVisibility(View.GONE);
            rvScenes.setVisibility(View.GONE);
            sceneAdapter.clear();
        }
    }
}
