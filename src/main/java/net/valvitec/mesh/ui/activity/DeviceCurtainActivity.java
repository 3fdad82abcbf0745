/*
 * Shows a curtain device and keeps its three action buttons and two leaf images in step with the
 * device's open state. onCreate builds a detail loader and a command sender against this activity.
 * It then paints the state it already holds without animation and asks the loader for fresh
 * details, which return through showDevice and are painted with animation. The click handlers in
 * the view binding write openState directly, so those handlers and applyStatus share that cache.
 */
package net.valvitec.mesh.ui.activity;

import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;

import app.util.AppUtils;

import app.device.control.DeviceCommandSender;
import app.device.control.DeviceDetailLoader;
import app.mesh.core.device.view.CurtainView;
import app.device.view.CommandCallback;

import net.valvitec.mesh.R;
import net.valvitec.mesh.entity.Device;
import net.valvitec.mesh.view.DeviceActionLayout;

/**
 * 窗帘详情页
 */
public class DeviceCurtainActivity extends DeviceBaseActivity implements CommandCallback, CurtainView {

    @BindView(R.id.dal_device_curtain_open)
    public DeviceActionLayout dalOpen;

    @BindView(R.id.dal_device_curtain_close)
    public DeviceActionLayout dalClose;

    @BindView(R.id.dal_device_curtain_stop)
    public DeviceActionLayout dalStop;

    @BindView(R.id.iv_curtain_leaf_left)
    public ImageView ivLeafLeft;

    @BindView(R.id.iv_curtain_leaf_right)
    public ImageView ivLeafRight;

    /**
     * Last painted state. Starting at -1 makes the first applyStatus call paint, unless the device
     * itself reports -1.
     */
    public int openState = -1; //时时缓存窗帘的开关状态

    public DeviceDetailLoader presenter3;
    public DeviceCommandSender commandSender; //这里再定义一个设备指令发送器

    /**
     * Paints state 1 as open and 2 as stopped. Any other value is painted as closed, including a
     * missing status, which is read as 0. The anim flag chooses between an animation and a direct
     * jump.
     */
    public final void applyStatus(boolean anim, Device device) {
        if (device == null) return;
        int openState = device.getDeviceStatus() != null ? (int) device.getDeviceStatus().getOpen() : 0;
        // Skipping an unchanged state stops repeated detail updates from restarting the leaf
        // animation. It also covers a reply that matches a state a click has already set.
        if (openState == this.openState) return;
        this.openState = openState;

        switch (openState) {
            default: //关闭
                dalOpen.setActionOn(false);
                dalClose.setActionOn(true);
                dalStop.setActionOn(false);
                if (anim) {
                    AppUtils.animateTranslationX(ivLeafLeft, false, 0);
                    AppUtils.animateTranslationX(ivLeafRight, false, 0);
                } else {
                    ivLeafLeft.post(() -> ivLeafLeft.setTranslationX(0));
                    ivLeafRight.post(() -> ivLeafRight.setTranslationX(0));
                }
                break;

            case 1: //打开
                dalOpen.setActionOn(true);
                dalClose.setActionOn(false);
                dalStop.setActionOn(false);
                if (anim) {
                    // Each leaf slides out by five sixths of its width, in integer math: a 300 px
                    // leaf moves to -250 and +250.
                    AppUtils.animateTranslationX(ivLeafLeft, true, -ivLeafLeft.getWidth() * 5 / 6);
                    AppUtils.animateTranslationX(ivLeafRight, true, ivLeafRight.getWidth() * 5 / 6);
                } else {
                    // Posting defers getWidth until the runnable runs. This way a call from
                    // onCreate does not read the width of an unmeasured view, which is 0.
                    ivLeafLeft.post(() -> ivLeafLeft.setTranslationX(-ivLeafLeft.getWidth() * 5 / 6));
                    ivLeafRight.post(() -> ivLeafRight.setTranslationX(ivLeafRight.getWidth() * 5 / 6));
                }
                break;

            case 2: //停止
                dalOpen.setActionOn(false);
                dalClose.setActionOn(false);
                dalStop.setActionOn(true);
                // Without animation, the stopped state leaves the leaves wherever they already
                // are.
                if (anim) {
                    AppUtils.animateTranslationX(ivLeafLeft, null, 0);
                    AppUtils.animateTranslationX(ivLeafRight, null, 0);
                }
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_device_curtain;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter3 = new DeviceDetailLoader(this);
        commandSender = new DeviceCommandSender(this);
        applyStatus(false, device);
        presenter3.loadDeviceDetail();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter3.disposables.dispose();
        commandSender.dispose();
    }

    @Override
    public void showDevice(Device device) {
        applyStatus(true, device);
    }

    @Override
    public void onDeviceLost(Device device) {
    }
}
