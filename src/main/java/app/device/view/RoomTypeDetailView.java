/*
 * Outside BaseView; it only supplies the room type id.
 */
package app.device.view;

/**
 * A screen scoped to one room type.
 */
public interface RoomTypeDetailView {
    int getRoomTypeId();
}
