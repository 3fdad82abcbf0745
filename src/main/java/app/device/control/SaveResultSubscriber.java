/*
 * Handles a save reply for a ContextPresenter. After base response handling, a success makes the
 * owner's view reload through onRetry and then shows the server message.
 */
package app.device.control;

import app.device.control.base.BaseObserver;
import app.device.control.base.BasePresenter;
import app.device.view.BaseView;

import net.valvitec.mesh.web.base.BaseResponse;

public class SaveResultSubscriber extends BaseObserver {
    public final ContextPresenter owner;

    public SaveResultSubscriber(ContextPresenter owner, BasePresenter presenter, BaseView baseView) {
        super(presenter, baseView);
        this.owner = owner;
    }

    @Override
    public void onNext(Object value) {
        BaseResponse response = (BaseResponse) value;
        super.handleResponse(response);
        // On failure nothing happens beyond the base handling.
        if (response.isSuccess()) {
            owner.view.onRetry();
            owner.view.showToast(response.getMsg());
        }
    }
}
