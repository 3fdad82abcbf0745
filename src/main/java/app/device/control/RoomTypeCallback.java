/*
 * Handles the response to a room type request for a RoomTypeListLoader. Both the error and
 * response paths hide the view's loading indicator after the base handling, and the view closes
 * only on success.
 */
package app.device.control;

import app.device.control.base.BaseObserver;
import app.device.control.base.BasePresenter;
import app.device.view.BaseView;

import net.valvitec.mesh.web.base.BaseResponse;

public class RoomTypeCallback extends BaseObserver {

    public final RoomTypeListLoader owner;

    public RoomTypeCallback(RoomTypeListLoader owner, BasePresenter basePresenter, BaseView view) {
        super(basePresenter, view);
        this.owner = owner;
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        // onNext does not run after a failed request, so without this call the indicator would
        // stay visible.
        owner.view.hideLoading();
    }

    @Override
    public void onNext(Object o) {
        BaseResponse response = (BaseResponse) o;
        super.handleResponse(response);
        owner.view.hideLoading();
        // close runs only for a successful response, after progress is hidden.
        if (response.isSuccess()) {

            owner.view.close();

        }
    }
}
