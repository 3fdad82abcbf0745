/*
 * Output only: the presenter pushes mode, power, temperature and key strings; nothing is read
 * back.
 */
package app.device.view;

/**
 * The air conditioner panel AirConditionerPresenter drives.
 */
public interface AirConditionerConfigView extends BaseView {
    void showMode(int mode);

    void setPowerState(boolean power);

    void showTemperature(int temperature);

    void sendKey(String key);
}
