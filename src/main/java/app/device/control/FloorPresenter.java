/*
 * Loads the hotel's floor list on the io scheduler and handles it on the main thread, hiding the
 * loading indicator on both results and errors. The floors field caches the last list shown. The
 * view is redrawn only when the new list differs, compared by toString.
 */
package app.device.control;

import java.util.ArrayList;
import java.util.List;

import app.device.control.base.BaseObserver;
import app.device.control.base.BasePresenter;
import app.device.view.WifiListView;
import app.http.RetrofitClient;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import net.valvitec.mesh.entity.Floor;
import net.valvitec.mesh.web.api.FloorApi;
import net.valvitec.mesh.web.response.floor.FloorListResponse;

public class FloorPresenter extends BasePresenter {
    public WifiListView view;
    /**
     * Null until the first successful load; FloorSubscriber reads and fills this same field.
     */
    public volatile List<Floor> floors = null;

    public FloorPresenter(WifiListView view) {
        this.view = view;
    }

    public void loadFloors() {
        RetrofitClient.getRetrofit().create(FloorApi.class)
                .list(String.valueOf(view.getHotelId()), view.getHotelId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(this, view) {
                    @Override
                    public void onError(Throwable e) {
                        // Runs the base error handling before hiding the loading indicator.
                        super.onError(e);
                        view.hideLoading();
                    }

                    @Override
                    public void onNext(Object o) {
                        FloorListResponse response = (FloorListResponse) o;
                        super.handleResponse(response);
                        view.hideLoading();
                        if (response.isSuccess()
                                && response.getFloors() != null) {
                            // Comparing toString output skips a redraw when the list is unchanged,
                            // for example when the same two floors come back again. This depends
                            // on Floor's toString reflecting its content.
                            if (floors == null || !floors.toString().equals(response.getFloors().toString())) {
                                if (floors == null) {
                                    floors = new ArrayList<>();
                                }
                                // The existing list object is reused and cleared before copying,
                                // so no old floors remain.
                                floors.clear();
                                floors.addAll(response.getFloors());
                                view.showFloors(response.getFloors());
                            }
                        }
                    }
                });
    }
}
