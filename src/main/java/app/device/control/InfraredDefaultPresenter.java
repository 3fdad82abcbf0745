/*
 * Asks the server to make the view's device the default infrared remote for its hotel, then tells
 * the view to show it as the default when the response reports success. The call is subscribed on
 * the io scheduler and observed on the Android main thread. Only onNext is overridden, so errors
 * go to BaseObserver's inherited onError.
 */
package app.device.control;

import app.device.control.base.BaseObserver;
import app.device.control.base.BasePresenter;

import app.device.view.TemperatureView;

import app.http.RetrofitClient;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import net.valvitec.mesh.web.api.InfraredApi;
import net.valvitec.mesh.web.base.BaseResponse;
import net.valvitec.mesh.web.request.infrared.InfraredDefaultRequest;

public class InfraredDefaultPresenter extends BasePresenter {

    public TemperatureView view;

    public InfraredDefaultPresenter(TemperatureView view) {
        this.view = view;
    }

    public void setDefaultInfrared() {
        RetrofitClient.getRetrofit().create(InfraredApi.class)
                .setDefault(String.valueOf(view.getHotelId()), new InfraredDefaultRequest(view.getDeviceId()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(this, view) {
                    @Override
                    public void onNext(Object o) {
                        BaseResponse value = (BaseResponse) o;
                        // Base handling runs for every response before the success check, so a
                        // failed response never reaches setAsDefaultRemote.
                        super.handleResponse(value);
                        if (value.isSuccess()) {
                            InfraredDefaultPresenter.this.view.setAsDefaultRemote();
                        }
                    }
                });
    }
}
