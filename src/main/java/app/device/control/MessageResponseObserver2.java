/*
 * Observer for replies that only need their message shown. Base response handling runs first, then
 * the reply's message is sent to the host's MessageView.
 */
package app.device.control;

import app.device.control.base.BaseObserver;
import app.device.control.base.BasePresenter;
import app.device.view.BaseView;

import net.valvitec.mesh.web.base.BaseResponse;

public class MessageResponseObserver2 extends BaseObserver<BaseResponse> {

    public final MessageHost host;

    public MessageResponseObserver2(MessageHost host,
                                    BasePresenter basePresenter,
                                    BaseView baseView) {
        super(basePresenter, baseView);
        this.host = host;
    }

    @Override
    public void onNext(BaseResponse response) {
        super.handleResponse(response);
        // The message is shown whether or not the reply succeeded.
        host.view.showMessage(response.getMsg());
    }
}
