/*
 * Reads hotel and floor ids; rooms come back as a list and stopLoading is separate.
 */
package app.device.view;

import java.util.List;

import net.valvitec.mesh.entity.Room;

/**
 * The rooms of one floor (RoomListPresenter).
 */
public interface RoomFloorProvider extends BaseView {
    int getHotelId();

    int getFloorId();

    void showRooms(List<Room> rooms);

    void stopLoading();
}
