/*
 * Keeps the air conditioner's temperature, mode and power state, and shows each change on the
 * view. User steps also send a key string to the device through the view. Temperature steps are
 * clamped to 16 to 30 and mode cycles through 0 to 4. Keys are "T" plus degrees, "M" plus mode,
 * "F" plus fan level, or PowerOn and PowerOff.
 */
package app.device.control;

import app.device.control.base.BasePresenter;
import app.device.view.AirConditionerConfigView;

/** 空调逻辑类 */
public class AirConditionerPresenter extends BasePresenter {

    public AirConditionerConfigView view;
    /**
     * Starts at 20 degrees, mode 2 and power off until a setter or a step changes them.
     */
    public int temperature = 20;
    public int mode = 2;
    public boolean powerOn = false;

    public AirConditionerPresenter(AirConditionerConfigView view) {
        this.view = view;
    }

    /**
     * The setters store and show the value with no clamping and no key sent.
     */
    public void setMode(int mode) {
        this.mode = mode;
        view.showMode(mode);
    }

    public void setTemperature(int temperature) {
        this.temperature = temperature;
        view.showTemperature(temperature);
    }

    public void raiseTemperature() {
        // Steps first, then clamps. A value of 10 set through setTemperature becomes 11 and is
        // raised to 16.
        temperature++;
        if (temperature < 16) {
            temperature = 16;
        }
        if (temperature > 30) {
            temperature = 30;
        }
        view.showTemperature(temperature);
        // At 25 degrees this sends "T26".
        view.sendKey(new StringBuilder("T").append(temperature).toString());
    }

    public void lowerTemperature() {
        // At 16 the decrement gives 15, which the clamp returns to 16, so "T16" is sent again.
        temperature--;
        if (temperature < 16) {
            temperature = 16;
        }
        if (temperature > 30) {
            temperature = 30;
        }
        view.showTemperature(temperature);
        view.sendKey(new StringBuilder("T").append(temperature).toString());
    }

    public void setPower(boolean powerOn) {
        this.powerOn = powerOn;
        view.setPowerState(powerOn);
    }

    public void togglePower() {
        powerOn = !powerOn;
        view.setPowerState(powerOn);
        view.sendKey(powerOn ? "PowerOn" : "PowerOff");
    }

    public void cycleMode() {
        // Wraps after 4, so from mode 4 the next mode is 0 and "M0" is sent.
        mode++;
        if (mode > 4) {
            mode = 0;
        }
        view.showMode(mode);
        view.sendKey(new StringBuilder("M").append(mode).toString());
    }

    public void setFanLevel(int fanLevel) {
        // The fan level is neither stored nor shown; only the key, for example "F3", is sent.
        view.sendKey("F" + fanLevel);
    }
}
