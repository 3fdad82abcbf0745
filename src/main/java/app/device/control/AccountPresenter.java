/*
 * Holds the SMS code view that UpdatePwdSubscriber uses to hide loading and report success.
 */
package app.device.control;

import app.device.control.base.BasePresenter;
import app.device.view.SmsCodeView;

public class AccountPresenter extends BasePresenter {
	public SmsCodeView view;

	public AccountPresenter(SmsCodeView view) {
		this.view = view;
	}
}
