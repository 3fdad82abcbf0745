/*
 * Acts only as a router. It reads the device passed in its intent and picks the detail activity
 * for the device's type id. It then starts that activity with a copy of its own intent and
 * finishes itself in every case.
 */
package net.valvitec.mesh.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import net.valvitec.mesh.R;
import net.valvitec.mesh.entity.Device;
import net.valvitec.mesh.ui.BaseActivity;

/**
 * 设备详情页
 */
public class DeviceDetailActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_device_detail;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Device device = getIntent().getParcelableExtra("device");
        // Checking the type id for null keeps the switch from unboxing null. Without a device or a
        // type, the page just finishes.
        if (device != null && device.getFacilitiesRoletypeTypeid() != null) {
            // Copying the intent carries every extra, including the device, to the chosen page.
            Intent intent2 = new Intent(getIntent());
            // Clearing the component makes getComponent null unless a case sets a class. Otherwise
            // the copy would still name this activity, and the check below would relaunch it.
            intent2.setComponent(null);
            switch (device.getFacilitiesRoletypeTypeid()) {
                case 3: //开关
                case 4:
                    intent2.setClass(this, DeviceSwitchDeviceActivity.class);
                    break;

                case 5:
                    intent2.setClass(this, DeviceCurtainActivity.class);
                    break;

                case 20: //温湿度传感器
                    intent2.setClass(this, DeviceHumitureActivity.class);
                    break;

                case 30: //灯
                    intent2.setClass(this, DeviceLampActivity.class);
                    break;

                case 40: //空调
                    intent2.setClass(this, DeviceAirConditionerActivity.class);
                    break;

                case 41: //空调面板
                    intent2.setClass(this, DeviceAirConditionerPanelActivity.class);
                    break;

                case 50: //模拟电视
                    intent2.setClass(this, DeviceAnalogTVActivity.class);
                    break;

                case 51: //数字电视
                    intent2.setClass(this, DeviceDigitalTVActivity.class);
                    break;

                default:
                    break;
            }
            if (intent2.getComponent() != null)
                startActivity(intent2);
        }
        finish();
    }
}
