/*
 * Loads the device mode list for the view's hotel and room and hands it to the view. The request
 * runs on the io scheduler and its result is delivered on the Android main thread.
 */
package app.device.control;

import app.device.control.base.BaseObserver;
import app.device.control.base.BasePresenter;
import app.device.view.DeviceModeView;

import app.http.RetrofitClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import net.valvitec.mesh.web.api.DeviceApi;
import net.valvitec.mesh.web.response.device.DeviceListResponse;

public class DeviceModePresenter extends BasePresenter {
    public DeviceModeView view;

    public DeviceModePresenter(DeviceModeView view) {
        this.view = view;
    }

    public void loadModeList() {
        RetrofitClient.getRetrofit()
                .create(DeviceApi.class)
                .modeList(String.valueOf(view.getHotelId()), view.getHotelId(), view.getRoomId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(this, view) {
                    // Errors are only printed; super.onError is not called, so the base observer's
                    // error handling is skipped here.
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(Object value) {
                        // The base observer handles the response first, and the list is shown only
                        // when the response reports success.
                        DeviceListResponse response = (DeviceListResponse) value;
                        super.handleResponse(response);
                        if (response.isSuccess()) {
                            view.showModeList(response.getDevices());
                        }
                    }
                });
    }
}
