/*
 * Requests the preset device list for the view's hotel through a Retrofit API and passes the
 * devices of a successful response to the view.
 */
package app.device.control;

import app.device.control.base.BaseObserver;
import app.device.control.base.BasePresenter;
import app.device.view.PresetDeviceView;
import app.http.RetrofitClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import net.valvitec.mesh.web.api.PresetDeviceApi;
import net.valvitec.mesh.web.response.presetdevice.PresetDeviceListResponse;

public class PresetDeviceLoader extends BasePresenter {

    public PresetDeviceView view;

    public PresetDeviceLoader(PresetDeviceView view) {
        this.view = view;
    }

    public void loadPresetDevices() {
        PresetDeviceApi api = RetrofitClient.getRetrofit().create(PresetDeviceApi.class);
        // The call runs on the IO scheduler and results arrive on the Android main thread, so the
        // view is updated there.
        api.list(String.valueOf(view.getHotelId()), 1).
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<PresetDeviceListResponse>(this, view) {
                    @Override
                    public void onNext(PresetDeviceListResponse response) {
                        // Runs for every response, before the success check gates the view update.
                        handleResponse(response);
                        if (response.isSuccess()) {
                            PresetDeviceLoader.this.view.showPresetDevices(response.getPresetDevices());
                        }
                    }
                });
    }
}
