/*
 * Twelve getters supply the room's fields, including codes, Wi-Fi credentials, cuid, channel and
 * port; fillRoom receives a Room and finishActivity is the completion call.
 */
package app.device.view;

import net.valvitec.mesh.entity.Room;

/**
 * The room add/edit screen (RandomIdGenerator).
 */
public interface FloorListView extends BaseView {
    int getHotelId();

    int getRoomId();

    String getBoxCode();

    String getRoomCode();

    String getRoomNo();

    int getFloorId();

    String getWifiName();

    String getWifiPwd();

    String getCuid();

    int getRoomTypeId();

    int getChannel();

    int getPort();

    void fillRoom(Room room);

    void finishActivity();
}
