/*
 * Reads the hotel id; refreshRooms takes no argument.
 */
package app.device.view;

/**
 * A room list whose rooms RoomInfoPresenter deletes.
 */
public interface RoomListView extends BaseView {
    int getHotelId();

    void refreshRooms();
}
