/*
 * Holds the control panel callback as its view; NoOpSubscriber takes this type in its constructor.
 */
package app.device.control;

import app.device.control.base.BasePresenter;
import app.device.view.ControlPanelCallback;

public class ReportPresenter extends BasePresenter {
	public ControlPanelCallback view;

	public ReportPresenter(ControlPanelCallback view) {
		this.view = view;
	}
}
