/*
 * Requests the room type for one room through RoomTypeApi and shows it on a RoomTypeView. The call
 * runs on the RxJava io scheduler and is observed on the Android main thread, so showRoomType runs
 * on the UI thread.
 */
package app.device.control;

import app.device.control.base.BaseObserver;
import app.device.control.base.BasePresenter;

import app.http.RetrofitClient;

import app.device.view.RoomTypeView;

import net.valvitec.mesh.web.api.RoomTypeApi;
import net.valvitec.mesh.web.response.roomtype.RoomTypeDetailResponse;

public class RoomTypeLoader extends BasePresenter {

    public RoomTypeView view;

    public RoomTypeLoader(RoomTypeView view) {
        this.view = view;
    }

    /**
     * Loads the room type of the given room in the view's hotel.
     */
    public void loadRoomType(int roomId) {
        // The hotel id is read from the view at call time and sent as a string, with roomId passed
        // as given.
        RetrofitClient.getRetrofit().create(RoomTypeApi.class).getByRoomId(String.valueOf(this.view.getHotelId()), roomId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(this, this.view) {
                    @Override
                    public void onError(Throwable th) {
                        // Errors are only printed, so the view gets no callback on failure.
                        th.printStackTrace();
                    }

                    @Override
                    public void onNext(Object result) {
                        RoomTypeDetailResponse response = (RoomTypeDetailResponse) result;
                        // Unlike RoomTypeDetailObserver, the room type is passed as is, possibly
                        // null, without copying room or scene counts onto it.
                        if (response.isSuccess()) {
                            RoomTypeLoader.this.view.showRoomType(response.getRoomType());
                        }
                    }
                });
    }

}
