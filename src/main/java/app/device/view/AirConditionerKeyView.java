/*
 * Six getters supply the remote's fields for the save; onSuccess is the only callback.
 */
package app.device.view;

/**
 * A remote being saved by RemoteSavePresenter.
 */
public interface AirConditionerKeyView extends BaseView {
    String getName();

    int getDeviceId();

    String getDevId();

    int getTypeId();

    int getInfraredBrandId();

    int getHotelId();

    void onSuccess();
}
