/*
 * Reacts to a room setting request for a RoomInfoPresenter. The base handleResponse sees the
 * response first, and only a successful one makes the owner's view refresh its rooms. Errors go to
 * the base onError.
 */
package app.device.control;

import app.device.control.base.BaseObserver;
import app.device.control.base.BasePresenter;
import app.device.view.BaseView;

import net.valvitec.mesh.web.base.BaseResponse;

public class RoomSettingSubscriber extends BaseObserver {

    public final RoomInfoPresenter owner;

    public RoomSettingSubscriber(RoomInfoPresenter owner, BasePresenter basePresenter, BaseView view) {
        super(basePresenter, view);
        this.owner = owner;
    }

    @Override
    public void onNext(Object o) {
        BaseResponse response = (BaseResponse) o;
        super.handleResponse(response);
        if (response.isSuccess()) {
            owner.view.refreshRooms();
        }
    }
}
