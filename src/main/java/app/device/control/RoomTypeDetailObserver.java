/*
 * Shows a room type detail on the RoomTypeLoader's view. Only a successful response with a
 * non-null room type reaches showRoomType. Errors are printed and not passed to the base handler.
 */
package app.device.control;

import app.device.control.base.BaseObserver;
import app.device.control.base.BasePresenter;

import app.device.view.BaseView;

import net.valvitec.mesh.web.response.roomtype.RoomTypeDetailResponse;

public class RoomTypeDetailObserver extends BaseObserver {
    public final RoomTypeLoader presenter;

    public RoomTypeDetailObserver(RoomTypeLoader presenter, BasePresenter basePresenter, BaseView baseView) {
        super(basePresenter, baseView);
        this.presenter = presenter;
    }

    @Override
    public void onError(Throwable th) {
        th.printStackTrace();
    }

    @Override
    public void onNext(Object result) {
        RoomTypeDetailResponse response = (RoomTypeDetailResponse) result;
        if (response.isSuccess() && response.getRoomType() != null) {
            // The counts arrive beside the room type in the response, so they are copied onto it
            // first and the view gets everything on one object.
            response.getRoomType().setRoomCount(response.getRoomCount());
            response.getRoomType().setRoomtypeSceneCount(response.getRoomtypeSceneCount());
            presenter.view.showRoomType(response.getRoomType());
        }
    }
}
