package app.device.control;

import app.device.control.base.BaseObserver;
import app.device.control.base.BasePresenter;

import app.device.view.RoomTypeAddView;

import app.http.RetrofitClient;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import net.valvitec.mesh.web.api.RoomTypeApi;
import net.valvitec.mesh.web.base.BaseResponse;
import net.valvitec.mesh.web.request.roomtype.RoomTypeEditRequest;

/**
 * Saves an edited room type for the view's hotel and closes the view on success. A null request
 * returns before anything is shown or sent. Otherwise loading is shown, the request runs on the io
 * scheduler, and the result is observed on the main thread. hideLoading is called for every
 * response and on error, which pairs it with the showLoading at the start; close runs only for a
 * successful response.
 */
public class RoomTypePresenter extends BasePresenter {

    public RoomTypeAddView view;

    public RoomTypePresenter(RoomTypeAddView view) {
        this.view = view;
    }

    public void editRoomType(RoomTypeEditRequest editRequest) {
        // A null request returns early, before showLoading, so no indicator is left open.
        if (editRequest == null)
            return;
        view.showLoading();
        RetrofitClient.getRetrofit().create(RoomTypeApi.class)
                .set(String.valueOf(view.getHotelId()), editRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(this, view) {
                    @Override
                    public void onNext(Object o) {
                        BaseResponse value = (BaseResponse) o;
                        super.handleResponse(value);
                        // Called before the success check so that a failed save also clears the
                        // indicator.
                        RoomTypePresenter.this.view.hideLoading();
                        if (value.isSuccess()) {
                            RoomTypePresenter.this.view.close();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        RoomTypePresenter.this.view.hideLoading();
                    }
                });
    }
}
