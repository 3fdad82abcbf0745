/*
 * Merges two device-list responses into one room layout: the second list becomes the mesh devices,
 * and each device of the first whose id is absent from the second becomes an IoT device. A null
 * first list leaves both lists empty. A null second list makes every device of the first an IoT
 * device.
 */
package app.device.control;

import io.reactivex.functions.BiFunction;

import java.util.ArrayList;

import net.valvitec.mesh.entity.Device;
import net.valvitec.mesh.entity.RoomLayoutIotDevice;
import net.valvitec.mesh.web.response.device.DeviceListResponse;

public class DeviceListMerger implements BiFunction<DeviceListResponse, DeviceListResponse, RoomLayoutIotDevice> {

    public DeviceListMerger(MeshSettingPresenter meshSettingPresenter) {
    }

    @Override
    public RoomLayoutIotDevice apply(DeviceListResponse t1Resp, DeviceListResponse t2Resp) throws Exception {
        ArrayList<Device> meshDevice = new ArrayList<>();
        ArrayList<Device> iotDevice = new ArrayList<>();
        if (t1Resp.getDevices() != null){
            if (t2Resp.getDevices() == null) {
                iotDevice.addAll(t1Resp.getDevices());
            }else {
                meshDevice.addAll(t2Resp.getDevices());
                // Each device of the first list is compared by id against the whole second list,
                // so a match at any position keeps it out of the IoT list.
                for (Device source : t1Resp.getDevices()) {
                    boolean find = false;
                    for (Device device : t2Resp.getDevices()) {
                        if (source.getDevId() == device.getDevId()) {
                            find = true;
                            break;
                        }
                    }
                    if (!find) {
                        iotDevice.add(source);
                    }
                }
            }
        }
        return new RoomLayoutIotDevice(meshDevice, iotDevice);
    }
}
