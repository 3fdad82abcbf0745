/*
 * Contract between PresetDevicePresenter and its screen. The getters give the presenter the room
 * type, the preset and IoT device lists, the add mode, and the hotel, room and local node ids. The
 * update and refresh methods push results back to the screen. sendMeshPackets hands over
 * SocketRequest2 packets, and listeners registered with addSocketListener hear about them until
 * removeSocketListener is called.
 */
package app.mesh.core.ui.view;

import app.device.view.BaseView;
import app.mesh.core.net.socket.DialogCloseListener;
import app.mesh.core.net.socket.SocketRequest2;

import java.util.List;

import net.valvitec.mesh.entity.IotDevice;
import net.valvitec.mesh.entity.PresetDevice;
import net.valvitec.mesh.entity.RoomType;

/**
 * The mesh screen whose preset devices PresetDevicePresenter binds and links.
 */
public interface PresetView extends BaseView {
    RoomType getRoomType();

    List<PresetDevice> getPresetDevices();

    List<IotDevice> getMainDevices();

    List<IotDevice> getAdapterDevices();

    List<IotDevice> getFoundDevices();

    boolean isAddMode();


    int getHotelId();

    int getRoomId();

    long getLocalNodeId();

    void updateDeviceList(List<IotDevice> devices);

    void refreshDeviceList();

    void refreshMeshNodes();

    boolean sendMeshPackets(List<SocketRequest2> requests);

    void addSocketListener(DialogCloseListener listener);

    void removeSocketListener(DialogCloseListener listener);
}
