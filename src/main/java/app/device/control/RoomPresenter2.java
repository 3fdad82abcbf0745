package app.device.control;

import app.device.control.base.BasePresenter;

import app.device.view.RoomView;

/**
 * Holds only the room view, which RoomInfoLoader updates.
 */
public class RoomPresenter2 extends BasePresenter {

    public RoomView view;

    public RoomPresenter2(RoomView view) {
        this.view = view;
    }

}
