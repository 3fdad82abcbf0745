/*
 * Presenter that holds a RoomDetailView; RoomInfoLoader reads this view to set the room.
 */
package app.device.control;

import app.device.control.base.BasePresenter;

import app.device.view.RoomDetailView;

public class RoomPresenter2 extends BasePresenter {

    public RoomDetailView view;

    public RoomPresenter2(RoomDetailView view) {
        this.view = view;
    }

}
