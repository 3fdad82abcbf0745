/*
 * Does not extend BaseView, so it only supplies the room id.
 */
package app.device.view;

/**
 * A screen scoped to one room.
 */
public interface HotelRoomIdsProvider {
    int getRoomId();
}
