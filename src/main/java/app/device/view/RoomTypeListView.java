/*
 * Reads the hotel id; room types return as a list, and close ends the screen.
 */
package app.device.view;

import java.util.List;

import net.valvitec.mesh.entity.RoomType;

/**
 * A room type list (RoomTypeListLoader, RoomTypeController).
 */
public interface RoomTypeListView extends BaseView {
    int getHotelId();

    void showRoomTypes(List<RoomType> roomTypes);

    void close();
}
