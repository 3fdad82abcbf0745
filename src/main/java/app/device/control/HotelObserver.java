/*
 * Response observer whose only work is to pass each emitted value, cast to BaseResponse, to the
 * base class's handleResponse. Errors go to the inherited onError.
 */
package app.device.control;

import app.device.control.base.BaseObserver;
import app.device.control.base.BasePresenter;

import app.device.view.BaseView;

import net.valvitec.mesh.web.base.BaseResponse;

public class HotelObserver extends BaseObserver {


    public HotelObserver(DeviceCommandSender o, BasePresenter p, BaseView v) {
        super(p, v);
    }

    @Override
    public void onNext(Object o) {
        super.handleResponse((BaseResponse) o);
    }
}
