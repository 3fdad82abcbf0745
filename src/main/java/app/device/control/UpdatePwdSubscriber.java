/*
 * Handles the password update response. It hides loading on success, failure or error. On success
 * it saves the account and new password to the login prefs before telling the view.
 */
package app.device.control;

import app.device.control.base.BaseObserver;
import app.device.control.base.BasePresenter;
import app.device.view.BaseView;
import app.prefs.LoginPrefs;

import net.valvitec.mesh.web.base.BaseResponse;
import net.valvitec.mesh.web.response.user.UpdatePwdResponse;

public class UpdatePwdSubscriber extends BaseObserver {
	public final AccountPresenter presenter;
	public final String account;
	/**
	 * The password sent in the request, kept so it can be stored once the server confirms.
	 */
	public final String password;

	public UpdatePwdSubscriber(AccountPresenter presenter, BasePresenter presenter1, BaseView view, String account, String password) {
		super(presenter1, view);
		this.presenter = presenter;
		this.account = account;
		this.password = password;
	}

	@Override
	public void onError(Throwable e) {
		super.onError(e);
		presenter.view.hideLoading();
	}

	@Override
	public void onNext(Object o) {
		BaseResponse response = (UpdatePwdResponse) o;
		super.handleResponse(response);
		presenter.view.hideLoading();
		if (response.isSuccess()) {
			// These are saved only on success, so a rejected change leaves the stored login as it
			// was.
			LoginPrefs.setAccount(account);
			LoginPrefs.setPassword(password);
			presenter.view.onSuccess();
		}
	}
}
