/*
 * Presenter that only holds the RoomListView it is given and issues no requests of its own.
 */
package app.device.control;

import app.device.control.base.BasePresenter;

import app.device.view.RoomListView;

public class RoomInfoPresenter extends BasePresenter {

    public RoomListView view;

    public RoomInfoPresenter(RoomListView view) {
        this.view = view;
    }
}
