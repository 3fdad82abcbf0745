/*
 * Passes room types to the RoomTypeController's view, but only when the response succeeded and
 * carries a non-null list. Unlike the other observers here, it never calls handleResponse, so the
 * base response handling does not run for these responses.
 */
package app.device.control;

import app.device.control.base.BaseObserver;
import app.device.control.base.BasePresenter;

import app.device.view.BaseView;

import net.valvitec.mesh.web.response.roomtype.RoomTypeListResponse;

/**
 * 房间类型列表观察者
 */
public class RoomTypeListObserver extends BaseObserver {

    public final RoomTypeController owner;

    public RoomTypeListObserver(RoomTypeController owner, 
                                BasePresenter presenter, BaseView view) {
        super(presenter, view);
        this.owner = owner;
    }

    @Override
    public void onNext(Object obj) {
        RoomTypeListResponse response = (RoomTypeListResponse) obj;
        if (response.isSuccess() && response.getRoomTypes() != null) {
            this.owner.view.showRoomTypes(response.getRoomTypes());
        }
    }

    @Override
    public void onError(Throwable t) {
        // 忽略错误
    }
}
