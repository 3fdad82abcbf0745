/*
 * Sends a request to add an infrared device for the view's hotel and shows the server message when
 * it succeeds. The request body carries the hotel id and, as its device id, the given rcId; the
 * hotel id is also passed as a string in the first argument of the call. The call runs on the io
 * scheduler and is observed on the main thread. Failures use BaseObserver's inherited onError.
 */
package app.device.control;

import app.device.control.base.BaseObserver;
import app.device.control.base.BasePresenter;

import app.device.view.DeviceStateView;

import app.http.RetrofitClient;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import net.valvitec.mesh.web.api.InfraredApi;
import net.valvitec.mesh.web.base.BaseResponse;
import net.valvitec.mesh.web.request.infrared.InfraredAddRequest;

public class InfraredAddPresenter extends BasePresenter {

    public DeviceStateView view;

    public InfraredAddPresenter(DeviceStateView view) {
        this.view = view;
    }

    public void addInfrared(int rcId) {
        InfraredAddRequest request = new InfraredAddRequest();
        request.setHotelId(view.getHotelId());
        // rcId is sent as the device id field with no check on its value.
        request.setDeviceId(rcId);
        RetrofitClient.getRetrofit().create(InfraredApi.class).add(String.valueOf(view.getHotelId()), request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(this, view) {
                    @Override
                    public void onNext(Object o) {
                        BaseResponse value = (BaseResponse) o;
                        // Base handling runs for every response; the message is shown only on
                        // success.
                        super.handleResponse(value);
                        if (value.isSuccess()) {
                            InfraredAddPresenter.this.view.showMessage(value.getMsg());
                        }
                    }
                });
    }
}
