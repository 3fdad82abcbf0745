/*
 * Observer that sets the room on the RoomPresenter2's view when the room info response reports
 * success. It does not call handleResponse, and its empty onError discards stream errors, so
 * failures never reach the view.
 */
package app.device.control;

import app.device.control.base.BaseObserver;
import app.device.control.base.BasePresenter;

import app.device.view.BaseView;

import net.valvitec.mesh.web.response.room.RoomInfoResponse;

public class RoomInfoLoader extends BaseObserver {

    public final RoomPresenter2 presenter;

    public RoomInfoLoader(RoomPresenter2 presenter, BasePresenter o, BaseView v) {
        super(o, v);
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object o) {
        RoomInfoResponse value = (RoomInfoResponse) o;
        if (value.isSuccess()) {
            presenter.view.setRoom(value.getRoom());
        }
    }

    @Override
    public void onError(Throwable e) {

    }
}
