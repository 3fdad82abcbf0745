/*
 * Shows the server's message for any response, success or failure, on the view held by the
 * MessageHost.
 */
package app.device.control;

import app.device.control.base.BaseObserver;
import app.device.control.base.BasePresenter;
import app.device.view.BaseView;

import net.valvitec.mesh.web.base.BaseResponse;

public class ShowMessageSubscriber extends BaseObserver {
    public final MessageHost presenter;

    public ShowMessageSubscriber(MessageHost messageHost, BasePresenter presenter, BaseView view) {
        super(presenter, view);
        this.presenter = messageHost;
    }

    @Override
    public void onNext(Object o) {
        BaseResponse response = (BaseResponse) o;
        // The message is shown after base handling and regardless of isSuccess.
        super.handleResponse(response);
        // 提示请求的响应信息
        presenter.view.showMessage(response.getMsg());
    }
}
