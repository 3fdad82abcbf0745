/*
 * Fetches the infrared remote types for the view's hotel and passes them to the view. The request
 * runs on the io scheduler and the result is handled on the main thread.
 */
package app.device.control;

import app.device.control.base.BaseObserver;
import app.device.control.base.BasePresenter;
import app.device.view.InfraredTypeListView;

import app.http.RetrofitClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import net.valvitec.mesh.web.api.InfraredApi;
import net.valvitec.mesh.web.response.infrared.InfraredTypeResponse;

public class InfraredTypePresenter extends BasePresenter {

    public InfraredTypeListView view;

    public InfraredTypePresenter(InfraredTypeListView view) {
        this.view = view;
    }

    public void loadInfraredTypes() {
        RetrofitClient.getRetrofit()
                .create(InfraredApi.class)
                .types(String.valueOf(view.getHotelId()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(this, view) {
                    @Override
                    public void onError(Throwable e) {
                        // The base observer handles the error first, and loading is hidden
                        // afterwards.
                        super.onError(e);
                        view.hideLoading();
                    }

                    @Override
                    public void onNext(Object value) {
                        InfraredTypeResponse response = (InfraredTypeResponse) value;
                        // Loading is hidden for every response, successful or not, but the types
                        // are shown only on success.
                        super.handleResponse(response);
                        view.hideLoading();
                        if (response.isSuccess()) {
                            view.showTypes(response.getInfraredTypes());
                        }
                    }
                });
    }
}
