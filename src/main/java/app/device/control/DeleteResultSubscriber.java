package app.device.control;

import app.device.control.base.BaseObserver;
import app.device.control.base.BasePresenter;
import app.device.view.BaseView;

import net.valvitec.mesh.web.base.BaseResponse;

public class DeleteResultSubscriber extends BaseObserver {
    public final ContextPresenter owner;

    public DeleteResultSubscriber(ContextPresenter owner, BasePresenter presenter, BaseView baseView) {
        super(presenter, baseView);
        this.owner = owner;
    }

    @Override
    public void onNext(Object value) {
        // Delete success reloads, as a save does. The callback runs only on success, before the
        // server message is shown.
        BaseResponse response = (BaseResponse) value;
        super.handleResponse(response);
        if (response.isSuccess()) {
            owner.view.onRetry();
            owner.view.showToast(response.getMsg());
        }
    }
}
