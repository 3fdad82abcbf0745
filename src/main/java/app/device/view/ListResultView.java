/*
 * Reads the hotel id; onSuccess reports the finished deletion.
 */
package app.device.view;

/**
 * A list whose item ListHolder deletes.
 */
public interface ListResultView extends BaseView {
    int getHotelId();

    void onSuccess();
}
