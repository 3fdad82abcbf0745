/*
 * An observer that ignores both the response and any error, for report requests whose result needs
 * no handling.
 */
package app.device.control;

import app.device.control.base.BaseObserver;
import app.device.control.base.BasePresenter;
import app.device.view.BaseView;

import net.valvitec.mesh.web.base.BaseResponse;

public class NoOpSubscriber extends BaseObserver {
	public NoOpSubscriber(ReportPresenter presenter, BasePresenter presenter1, BaseView view) {
		super(presenter1, view);
	}

	@Override
	public void onNext(Object o) {
		BaseResponse response = (BaseResponse) o;
	}

	@Override
	public void onError(Throwable t) {}
}
