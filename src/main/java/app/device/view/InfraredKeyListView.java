/*
 * Supplies ids, name, type and a new-device flag; setStudying takes a boxed Boolean and
 * highlightKey a key with its id.
 */
package app.device.view;

/**
 * An infrared remote whose keys InfraredStudyPresenter learns and saves.
 */
public interface InfraredKeyListView extends BaseView {
    String getDevId();

    int getDeviceId();

    int getHotelId();

    String getName();

    int getTypeId();

    boolean isNewDevice();

    void setStudying(Boolean studying);

    void highlightKey(String key, long keyId);

    void onSuccess();
}
