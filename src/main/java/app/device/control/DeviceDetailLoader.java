/*
 * Fetches one device's details and hands them to a DeviceDetailView. The view supplies the hotel
 * and device ids, the request runs on the io scheduler, and the result is observed on the Android
 * main thread. A successful response feeds the same device object to both showDevice and
 * showLinkage.
 */
package app.device.control;

import app.device.control.base.BaseObserver;
import app.device.control.base.BasePresenter;
import app.device.view.DeviceDetailView;
import app.http.RetrofitClient;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import net.valvitec.mesh.web.api.DeviceApi;
import net.valvitec.mesh.web.response.device.DeviceDetailResponse;

public class DeviceDetailLoader extends BasePresenter {

    public DeviceDetailView view;

    public DeviceDetailLoader(DeviceDetailView view) {
        this.view = view;
    }

    public void loadDeviceDetail() {
        // The hotel id is sent in string form, while the device id is passed unchanged.
        RetrofitClient.getRetrofit().create(DeviceApi.class)
                .get(String.valueOf(view.getHotelId()), view.getDeviceId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(this, view) {
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Object o) {
                        // Because of observeOn, this runs on the main thread, so the view calls
                        // below happen there.
                        DeviceDetailResponse response = (DeviceDetailResponse) o;
                        super.handleResponse(response);
                        if (response.isSuccess()) {
                            DeviceDetailLoader.this.view.showDevice(response.getDevice());
                            DeviceDetailLoader.this.view.showLinkage(response.getDevice());
                        }
                    }
                });
    }
}
