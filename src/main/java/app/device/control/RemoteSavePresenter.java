/*
 * Saves a named infrared remote through InfraredApi, taking the device, type, brand and hotel ids
 * and the name from an AirConditionerKeyView. save checks the name first, shows loading, posts the
 * request on an I/O thread and handles the reply on the main thread. Loading is hidden on both
 * success and error.
 */
package app.device.control;

import android.text.TextUtils;

import app.device.control.base.BaseObserver;
import app.device.control.base.BasePresenter;
import app.device.view.AirConditionerKeyView;
import app.http.RetrofitClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import net.valvitec.mesh.web.api.InfraredApi;
import net.valvitec.mesh.web.base.BaseResponse;
import net.valvitec.mesh.web.request.infrared.InfraredSaveRequest;

public class RemoteSavePresenter extends BasePresenter {
    public AirConditionerKeyView view;

    public RemoteSavePresenter(AirConditionerKeyView view) {
        this.view = view;
    }

    public void save() {
        String data = view.getName();
        // An empty name stops here with a prompt, before loading is shown or any request is built.
        if (TextUtils.isEmpty(data)) {
            view.showMessage("请输入遥控名称");
            return;
        }
        view.showLoading();
        InfraredSaveRequest request = new InfraredSaveRequest();
        request.setDeviceId(view.getDeviceId());
        request.setDevId(view.getDevId());
        request.setFacilitiesId(view.getTypeId());
        request.setBrandId(view.getInfraredBrandId());
        request.setName(data);
        // The hotel id is passed as a string; all other fields are copied from the view into the
        // request.
        RetrofitClient.getRetrofit().create(InfraredApi.class)
                .save(view.getHotelId() + "", request)
                .subscribeOn(Schedulers.io())
                .observeOn(
                        AndroidSchedulers.mainThread()
                )
                .subscribe(new BaseObserver(this, view) {
                    @Override
                    public void onNext(Object data) {
                        BaseResponse base = (BaseResponse) data;
                        // The base observer handles the response first; only a success then shows
                        // the server message and calls onSuccess.
                        super.handleResponse(base);
                        RemoteSavePresenter.this.view.hideLoading();
                        if (base.isSuccess()) {
                            RemoteSavePresenter.this.view.showMessage(base.getMsg());
                            RemoteSavePresenter.this.view.onSuccess();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The base error handling runs, then loading is hidden, and onSuccess is
                        // not called.
                        super.onError(t);
                        RemoteSavePresenter.this.view.hideLoading();
                    }
                });
    }
}
