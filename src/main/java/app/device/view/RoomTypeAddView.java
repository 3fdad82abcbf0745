/*
 * Reads only the hotel id; close is the one extra callback.
 */
package app.device.view;

/**
 * A room type being saved (RoomTypePresenter, RoomTypeSavePresenter).
 */
public interface RoomTypeAddView extends BaseView {
    int getHotelId();

    void close();
}
