package app.device.control;

import app.device.control.base.BaseObserver;
import app.device.control.base.BasePresenter;

import app.device.view.InfraredHotelListView;

import app.http.RetrofitClient;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import net.valvitec.mesh.web.api.InfraredApi;
import net.valvitec.mesh.web.response.infrared.InfraredHotelResponse;

/**
 * Fetches the infrared controls listed for the view's hotel and passes them to the view. The hotel
 * id is used twice: as a string for the first API argument and as the list filter value.
 * finishRefresh is called on a successful response, on an unsuccessful one and on a stream error,
 * so the view's refresh state ends in each case. showControls runs only on success.
 */
public class InfraredHotelPresenter extends BasePresenter {

    public InfraredHotelListView view;

    public InfraredHotelPresenter(InfraredHotelListView view) {
        this.view = view;
    }

    public void loadHotelInfrared() {
        RetrofitClient.getRetrofit().create(InfraredApi.class).list(String.valueOf(view.getHotelId()), view.getHotelId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(this, view) {
                    @Override
                    public void onNext(Object o) {
                        InfraredHotelResponse value = (InfraredHotelResponse) o;
                        super.handleResponse(value);
                        // Called before the success check so that it also runs for unsuccessful
                        // responses.
                        InfraredHotelPresenter.this.view.finishRefresh();
                        if (value.isSuccess()) {
                            InfraredHotelPresenter.this.view.showControls(value.getInfraredHotelControls());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base error handling runs before the refresh state is ended.
                        super.onError(e);
                        InfraredHotelPresenter.this.view.finishRefresh();
                    }
                });
    }
}
