/*
 * Turns a server response into a device list refresh for the owning InfraredAddPresenter. The
 * owner is held apart from the presenter given to the base class, which may differ.
 */
package app.device.control;

import app.device.control.base.BaseObserver;
import app.device.control.base.BasePresenter;

import app.device.view.BaseView;

import net.valvitec.mesh.web.base.BaseResponse;

/**
 * 动作响应观察者
 */
public class ActionResponseObserver extends BaseObserver {

    public final InfraredAddPresenter owner;

    public ActionResponseObserver(InfraredAddPresenter owner, 
                                  BasePresenter presenter, BaseView view) {
        super(presenter, view);
        this.owner = owner;
    }

    /**
     * Base handling runs for every response. refreshDevices fires only when the response reports
     * success.
     */
    @Override
    public void onNext(Object obj) {
        // The stream must emit BaseResponse objects; anything else fails this cast.
        BaseResponse<?> response = (BaseResponse<?>) obj;
        super.handleResponse(response);
        if (response.isSuccess()) {
            this.owner.view.refreshDevices();
        }
    }
}
