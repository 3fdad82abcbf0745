/*
 * Handles a room layout list response for RoomLayoutPresenter, updating the cached layouts and the
 * view only when the room or the layout list has changed.
 */
package app.device.control;

import java.util.ArrayList;

import app.device.control.base.BaseObserver;
import app.device.control.base.BasePresenter;
import app.device.view.BaseView;

import net.valvitec.mesh.web.response.roomlayout.RoomLayoutListResponse;

public class RoomLayoutObserver extends BaseObserver {
    public final RoomLayoutPresenter presenter;

    public RoomLayoutObserver(RoomLayoutPresenter presenter, BasePresenter basePresenter, BaseView baseView) {
        super(basePresenter, baseView);
        this.presenter = presenter;
    }

    @Override
    public void onError(Throwable throwable) {
        super.onError(throwable);
        presenter.view.finishRefresh();
    }

    @Override
    public void onNext(Object data) {
        RoomLayoutListResponse response = (RoomLayoutListResponse) data;
        super.handleResponse(response);
        // Refresh ends before any check, so every reply stops it, as every error does in onError.
        presenter.view.finishRefresh();
        if (!response.isSuccess()) {
            return;
        }
        if (response.getRoomLayouts() == null) {
            return;
        }
        // The same room with an unchanged list, compared by each list's toString, skips the
        // redraw; because layouts start as null, the first successful response always draws.
        if (presenter.roomId == presenter.view.getRoomId()
                && presenter.layouts != null
                && presenter.layouts.toString().equals(response.getRoomLayouts().toString())) {
            return;
        }
        if (presenter.layouts == null) {
            presenter.layouts = new ArrayList<>();
        }
        presenter.roomId = presenter.view.getRoomId();
        presenter.layouts.clear();
        // The cache gets the items copied in, while the view receives the response's own list.
        presenter.layouts.addAll(response.getRoomLayouts());
        presenter.view.showRoomLayouts(response.getRoomLayouts());
    }
}
