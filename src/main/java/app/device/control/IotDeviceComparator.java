/*
 * Comparator tied to a PresetDevicePresenter. It reads isAddMode from the owner's view on every
 * comparison, so the order can differ between sorts if the mode changes.
 */
package app.device.control;

import java.util.Comparator;

import net.valvitec.mesh.entity.IotDevice;

/**
 * Orders devices by mesh connection, then config online state, then role, then device id.
 * isAddMode flips the first two orders.
 */
public class IotDeviceComparator implements Comparator {

    public final PresetDevicePresenter owner;

    public IotDeviceComparator(PresetDevicePresenter presetDevicePresenter) {
        owner = presetDevicePresenter;
    }

    @Override
    public int compare(Object o1, Object o2) {
        IotDevice dev1 = (IotDevice) o1;
        IotDevice dev2 = (IotDevice) o2;
        boolean meshEnabled = owner.view.isAddMode();
        // 先按mesh连接、再按配置在线排序，方向由isAddMode决定；其后按角色和设备ID排序
        if (dev1.isConnectMesh() && !dev2.isConnectMesh()) {
            // In add mode a mesh-connected device sorts after an unconnected one; otherwise it
            // sorts before.
            return meshEnabled ? 1 : -1;
        } else if (!dev1.isConnectMesh() && dev2.isConnectMesh()) {
            return meshEnabled ? -1 : 1;
        } else if (dev1.isConfigOnline() && !dev2.isConfigOnline()) {
            return meshEnabled ? 1 : -1;
        } else if (!dev1.isConfigOnline() && dev2.isConfigOnline()) {
            return meshEnabled ? -1 : 1;
        }
        // The role difference is returned as is, so lower role values come first. Equal roles fall
        // back to the numeric device id, so for example 5 comes before 12.
        int roleIntTwo = dev1.getRole() - dev2.getRole();
        return roleIntTwo == 0 ? Long.compare(dev1.getDevIdLong(), dev2.getDevIdLong()) : roleIntTwo;
    }
}
