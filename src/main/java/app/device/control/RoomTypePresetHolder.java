/*
 * Shows a room type's preset devices on a PresetDeviceView. presetDevicesOf gets them from
 * AppUtils, and setPresetDevices hands the result to showPresetDevices as a raw List.
 */
package app.device.control;

import app.util.AppUtils;

import java.util.List;

import app.device.control.base.BasePresenter;
import app.device.view.PresetDeviceView;

import net.valvitec.mesh.entity.RoomType;

public class RoomTypePresetHolder extends BasePresenter {

    public PresetDeviceView view;

    public RoomTypePresetHolder(PresetDeviceView view) {
        this.view = view;
    }

    public void setPresetDevices(Object presetDevices) {
        // A non-List argument makes this cast throw ClassCastException. Null passes through
        // unchanged.
        this.view.showPresetDevices((List) presetDevices);
    }

    /**
     * The room type's IoT presets.
     */
    public static Object presetDevicesOf(RoomType roomType) {
        return AppUtils.getPresetDevices(roomType);
    }
}
