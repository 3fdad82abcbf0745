/*
 * Presenter that only holds the HotelView it is given and issues no requests of its own.
 */
package app.device.control;

import app.device.control.base.BasePresenter;

import app.device.view.HotelView;

public class HotelPresenter extends BasePresenter {

    public HotelView view;

    public HotelPresenter(HotelView view) {
        this.view = view;
    }
}
