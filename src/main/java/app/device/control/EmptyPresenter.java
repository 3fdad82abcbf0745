/*
 * A presenter with no state or behaviour of its own; the listener passed in is not stored.
 */
package app.device.control;

import app.device.control.base.BasePresenter;
import app.device.view.DevicePanelListener;

/** 空的逻辑实现 */
public class EmptyPresenter extends BasePresenter {
    public EmptyPresenter(DevicePanelListener view) {}
}
