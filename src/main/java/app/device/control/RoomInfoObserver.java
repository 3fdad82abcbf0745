package app.device.control;

import app.device.control.base.BaseObserver;
import app.device.control.base.BasePresenter;

import app.device.view.BaseView;

import net.valvitec.mesh.web.response.room.RoomInfoResponse;

/**
 * Hands the room to the view without a success check or handleResponse. Errors are ignored.
 */
public class RoomInfoObserver extends BaseObserver {

    public final RandomIdGenerator presenter;

    public RoomInfoObserver(RandomIdGenerator p, BasePresenter o, BaseView v) {
        super(o, v);
        this.presenter = p;
    }

    @Override
    public void onNext(Object o) {
        RoomInfoResponse value = (RoomInfoResponse) o;
        presenter.view.fillRoom(value.getRoom());
    }

    @Override
    public void onError(Throwable e) {
    }
}
