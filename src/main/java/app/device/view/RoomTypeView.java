/*
 * Reads the hotel id; one RoomType comes back.
 */
package app.device.view;

import net.valvitec.mesh.entity.RoomType;

/**
 * Shows a room type (RoomTypeLoader).
 */
public interface RoomTypeView extends BaseView {
    int getHotelId();

    void showRoomType(RoomType roomType);
}
