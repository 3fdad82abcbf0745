/*
 * Supplies name, phone, contact, address, coordinates and distance as doubles; onRequestSuccess
 * reports completion.
 */
package app.device.view;

/**
 * The hotel add/edit screen (ContextHolder).
 */
public interface ResultView extends BaseView {
    String getName();

    String getPhone();

    String getContact();

    double getLongitude();

    double getLatitude();

    String getAddress();

    double getDistance();

    void onRequestSuccess();
}
