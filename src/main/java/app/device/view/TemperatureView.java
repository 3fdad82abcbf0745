/*
 * Reads hotel and device ids; setAsDefaultRemote takes no argument.
 */
package app.device.view;

/**
 * An infrared device InfraredDefaultPresenter sets as the default remote.
 */
public interface TemperatureView extends BaseView {
    int getHotelId();

    int getDeviceId();

    void setAsDefaultRemote();
}
