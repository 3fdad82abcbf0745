/*
 * Loads the hotel list for a HotelManageView and keeps the last shown list in hotels. Requests run
 * on the io scheduler and results arrive on the main thread; both the success and error paths hide
 * the loading indicator. The view is refreshed only when a successful, non-null list differs from
 * the cached one, so repeated loads of unchanged data are not shown again.
 */
package app.device.control;

import java.util.ArrayList;
import java.util.List;

import app.device.control.base.BaseObserver;
import app.device.control.base.BasePresenter;
import app.device.view.HotelManageView;
import app.http.RetrofitClient;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import net.valvitec.mesh.entity.Hotel;
import net.valvitec.mesh.web.api.HotelApi;
import net.valvitec.mesh.web.response.hotel.HotelListResponse;

public class HotelListLoader extends BasePresenter {

    public HotelManageView view;
    /**
     * Null until a list is first shown; after that, the same ArrayList instance is cleared and
     * refilled, never replaced.
     */
    public volatile List<Hotel> hotels = null;

    public HotelListLoader(HotelManageView view) {
        this.view = view;
    }

    public void loadHotels() {

        RetrofitClient.getRetrofit().create(HotelApi.class).list()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(this, view) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        HotelListLoader.this.view.hideLoading();
                    }

                    @Override
                    public void onNext(Object o) {
                        HotelListResponse response = (HotelListResponse) o;
                        super.handleResponse(response);
                        HotelListLoader.this.view.hideLoading();
                        // Change detection compares the toString of both lists, so what counts as
                        // a change rests on Hotel.toString. For example, a first load of three
                        // hotels finds hotels null and shows them, while an identical second load
                        // yields equal strings and is skipped.
                        if (response.isSuccess() && response.getHotels() != null && (hotels == null || !hotels.toString().equals(response.getHotels().toString()))) {
                            if (hotels == null) {
                                hotels = new ArrayList<>();
                            }
                            hotels.clear();
                            hotels.addAll(response.getHotels());
                            // The view receives the response's own list, while hotels holds the
                            // same elements in a separate list.
                            HotelListLoader.this.view.showHotels(response.getHotels());
                        }
                    }
                });

    }
}
