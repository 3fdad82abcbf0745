/*
 * Shows a two-channel lamp device with a power toggle, sliders for the channels named yellow and
 * white, and lists of linked devices and scenes. onCreate wires the adapters and both sliders,
 * shows the inherited device and asks DeviceDetailLoader for fresh details. showDevice and
 * showLinkage are the view callbacks that redraw the screen from a Device. Slider moves made by
 * the user go to DeviceCommandSender.scheduleCommand, and the power click wired in the view
 * binding uses sendCommand. Both helpers are released in onDestroy.
 */
package net.valvitec.mesh.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import net.valvitec.mesh.R;
import net.valvitec.mesh.entity.Device;
import net.valvitec.mesh.entity.Scene;
import app.ui.adapter.DeviceListAdapter;
import app.device.control.DeviceCommandSender;
import app.device.control.DeviceDetailLoader;
import net.valvitec.mesh.mvp.view.DeviceLampView;
import net.valvitec.mesh.ui.adapter.DeviceDetailSceneAdapter;
import app.util2.GlideImageEngine;
import app.device.view.CommandCallback;
import net.valvitec.mesh.view.DeviceActionLayout;
import net.valvitec.mesh.view.DeviceSeekLayout;

public class DeviceLampActivity extends DeviceBaseActivity implements CommandCallback, DeviceLampView {

    @BindView(R.id.dal_device_lamp_power)
    public DeviceActionLayout dalPower;
    @BindView(R.id.dsl_device_lamp_yellow)
    public DeviceSeekLayout dslLampYellow;//暖光
    @BindView(R.id.dsl_device_lamp_white)
    public DeviceSeekLayout dslLampWhite; //冷光
    @BindView(R.id.ll_device_lamp_linkage)
    public LinearLayout llLinkage;
    @BindView(R.id.tfl_device_lamp_linkage)
    public TagFlowLayout tflLinkage;
    @BindView(R.id.ll_device_lamp_scenes)
    public LinearLayout llScenes;
    @BindView(R.id.rv_device_lamp_scenes)
    public RecyclerView rvScenes;
    @BindView(R.id.tv_dev_id)
    public TextView tvDevIndex;

    public DeviceDetailLoader lampPresenter;
    public DeviceCommandSender lampController;

    /**
     * The same list object is handed to tagAdapter, so showLinkage changes it in place and then
     * notifies the adapter.
     */
    public List<Device> linkedDevices = new ArrayList<>();

    public DeviceListAdapter tagAdapter;
    public DeviceDetailSceneAdapter sceneAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_device_lamp;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        lampPresenter = new DeviceDetailLoader(this);
        lampController = new DeviceCommandSender(this);

        tagAdapter = new DeviceListAdapter(linkedDevices);
        tflLinkage.setAdapter(tagAdapter);
        tflLinkage.setFocusable(false);
        tflLinkage.setFocusableInTouchMode(false);

        sceneAdapter = new DeviceDetailSceneAdapter(this);
        // Scenes are laid out six to a row.
        rvScenes.setLayoutManager(new GridLayoutManager(this, 6));
        rvScenes.setAdapter(sceneAdapter);
        rvScenes.setFocusable(false);
        rvScenes.setFocusableInTouchMode(false);

        dslLampYellow.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only drags by the user send commands; progress set in code, as showDevice does,
                // arrives with fromUser false, so redrawing the sliders does not send a command
                // back.
                if (!fromUser)
                    return;

                Device v = device;
                // No command is sent when the device is missing, offline or has no status.
                if (v==null || !v.isOnline() || v.getDeviceStatus()==null)
                    return;

                // Both channel values go with every command; the last argument is true from the
                // yellow slider and false from the white slider below.
                lampController.scheduleCommand(v, progress, dslLampWhite.getProgress(), true);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        dslLampWhite.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (!fromUser)
                    return;

                Device v = device;
                if (v==null || !v.isOnline() || v.getDeviceStatus()==null)
                    return;

                lampController.scheduleCommand(v, dslLampYellow.getProgress(), progress, false);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        showDevice(device);

        //并将设备信息显示成最新
        lampPresenter.loadDeviceDetail();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        lampPresenter.disposables.dispose();
        lampController.dispose();
    }

    @Override
    public void showDevice(Device v) {
        if (v == null) {
            return;
        }

        // The first attribute's pin index is shown one-based, so index 0 becomes " (1)"; with no
        // attributes the text is empty.
        String sRoomType = "";
        if (v.getDeviceAttrs() != null && !v.getDeviceAttrs().isEmpty()) {
            sRoomType = " (" + (v.getDeviceAttrs().get(0).getPinIndex() + 1) + ")";
        }

        if (deviceIndexView != null) {
            deviceIndexView.setText(sRoomType);
        }

        // The toggle shows on only when the device is online, has a status, and that status is on.
        if (v.isOnline() && v.getDeviceStatus() != null && v.getDeviceStatus().isStatusOn()) {
            GlideImageEngine.getInstance().loadImage(this, v.getHighlightUrl(), deviceImage);
            dalPower.setActionOn(true);
        } else {
            GlideImageEngine.getInstance().loadImage(this, v.getIconUrl(), deviceImage);
            dalPower.setActionOn(false);
        }

        if (v.getDeviceStatus() != null) {
            long lYellow = v.getDeviceStatus().getLyellow();
            long lWhite = v.getDeviceStatus().getLwhite();

            // The stored levels are scaled to the slider range: yellow over 254, white over 255. A
            // white level of 255 gives 1000 and a yellow level of 127 gives 500.
            dslLampYellow.setProgress((int)lYellow*1000/254);
            dslLampWhite.setProgress((int)lWhite*1000/255);
        }
    }

    @Override
    public void showLinkage(Device v) {
        if (v==null)
            return;

        // The list is cleared first so that links from an earlier device do not remain when the
        // new one has none.
        linkedDevices.clear();
        if (v.getLinkDevices()!=null && !v.getLinkDevices().isEmpty()) {
            llLinkage.setVisibility(View.VISIBLE);
            tflLinkage.setVisibility(View.VISIBLE);

            linkedDevices.addAll(v.getLinkDevices());
        } else {
            llLinkage.setVisibility(View.GONE);
            tflLinkage.setVisibility(View.GONE);
        }
        tagAdapter.notifyDataChanged();

        // Room-type scenes come first and the device's own scenes follow; duplicates are not
        // removed.
        List<Scene> scenes = new ArrayList<>();
        if (v.getLinkRoomTypeScenes() !=null) {
            scenes.addAll(v.getLinkRoomTypeScenes());
        }

        if (v.getLinkScenes() != null) {
            scenes.addAll(v.getLinkScenes());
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
