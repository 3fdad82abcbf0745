/*
 * Reads hotel and room ids; the loaded Room comes back through setRoom.
 */
package app.device.view;

import net.valvitec.mesh.entity.Room;

/**
 * The room page RoomPresenter2 loads the room for.
 */
public interface RoomDetailView extends BaseView {
    int getHotelId();

    int getRoomId();

    void setRoom(Room room);
}
