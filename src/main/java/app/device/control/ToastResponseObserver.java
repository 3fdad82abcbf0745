/*
 * After the inherited handleResponse, a successful response shows its message on the
 * ConfigHolder's DeviceDeleteView and then finishes the page. A failed response does nothing more
 * here, and errors go to the inherited onError.
 */
package app.device.control;

import app.device.control.base.BaseObserver;
import app.device.control.base.BasePresenter;

import app.device.view.BaseView;

import net.valvitec.mesh.web.base.BaseResponse;

public class ToastResponseObserver extends BaseObserver {
    public final ConfigHolder presenter;

    public ToastResponseObserver(ConfigHolder presenter, BasePresenter basePresenter, BaseView baseView) {
        super(basePresenter, baseView);
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object result) {
        BaseResponse response = (BaseResponse) result;
        super.handleResponse(response);
        if (response.isSuccess()) {
            presenter.holder.showMessage(response.getMsg());
            // The message is shown before the page closes.
            presenter.holder.finishPage();
        }
    }
}
