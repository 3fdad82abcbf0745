/*
 * Holds the TimerView passed in. No other state or behaviour is defined here.
 */
package app.device.control;

import app.device.control.base.BasePresenter;

import app.device.view.TimerView;

public class TimerHolder extends BasePresenter {
    public TimerView view;

    public TimerHolder(TimerView timer) {
        this.view = timer;
    }
}
