/*
 * Handles the server reply to a credential save. Base response handling runs first, and the
 * loading indicator is hidden on both the success and error paths. Only a successful reply writes
 * the account name and password to login preferences and closes the view with a result.
 */
package app.device.control;

import app.device.control.base.BaseObserver;
import app.device.control.base.BasePresenter;
import app.device.view.BaseView;
import app.prefs.LoginPrefs;

import net.valvitec.mesh.web.base.BaseResponse;

public class CredentialSaveObserver extends BaseObserver<BaseResponse> {

    public final TimerHolder host;
    public final String userName;
    public final String password;

    public CredentialSaveObserver(TimerHolder host,
                                  BasePresenter basePresenter,
                                  BaseView baseView, String userName, String password) {
        super(basePresenter, baseView);
        this.host = host;
        this.userName = userName;
        this.password = password;
    }

    @Override
    public void onError(Throwable e) {
        // Base error handling runs before the loading indicator is hidden.
        super.onError(e);
        host.view.hideLoading();
    }

    @Override
    public void onNext(BaseResponse response) {
        super.handleResponse(response);
        host.view.hideLoading();
        // On failure the previously stored account and password are left unchanged.
        if (response.isSuccess()) {
            LoginPrefs.setAccount(userName);
            LoginPrefs.setPassword(password);
            host.view.finishWithResult();
        }
    }
}
