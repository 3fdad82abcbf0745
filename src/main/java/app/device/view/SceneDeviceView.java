/*
 * Reads the hotel id; scene devices arrive as a list, and attributes arrive as three lists nested
 * one level deeper each: attributes, their operators, and those operators' operations.
 */
package app.device.view;

import java.util.List;

import net.valvitec.mesh.entity.DeviceAttrs;
import net.valvitec.mesh.entity.DeviceAttrsOperation;
import net.valvitec.mesh.entity.DeviceAttrsOperator;
import net.valvitec.mesh.entity.SceneDevice;

/**
 * The devices a scene can use (SceneDevicePresenter).
 */
public interface SceneDeviceView extends BaseView {
    int getHotelId();

    void onSceneDevicesLoaded(List<SceneDevice> devices);

    void onDeviceAttrsLoaded(List<DeviceAttrs> attrsList, List<List<DeviceAttrsOperator>> attrsOperator, List<List<List<DeviceAttrsOperation>>> operations);
}
