/*
 * Forwards hotel statistics to the RoomPresenter's RoomOverviewView. A successful response with
 * data yields five counts, passed in one call. handleResponse is never called, so non-success
 * responses are dropped silently and errors are only printed.
 */
package app.device.control;

import app.device.control.base.BaseObserver;
import app.device.control.base.BasePresenter;
import app.device.view.BaseView;

import net.valvitec.mesh.web.response.hotel.HotelStatisticsResponse;

public class HotelStatisticsSubscriber extends BaseObserver {

    public final RoomPresenter owner;

    public HotelStatisticsSubscriber(RoomPresenter owner, BasePresenter basePresenter, BaseView view) {
        super(basePresenter, view);
        this.owner = owner;
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
    }

    @Override
    public void onNext(Object o) {
        HotelStatisticsResponse response = (HotelStatisticsResponse) o;
        if (response.isSuccess() && response.getData() != null) {
            // The view receives the counts in this order: devices, rooms, scenes, online devices,
            // offline devices.
            this.owner.view.showStatistics(response.getData().getDeviceCount(),
                    response.getData().getRoomCount(),
                    response.getData().getSceneCount(),
                    response.getData().getDeviceOnlineCount(),
                    response.getData().getDeviceOfflineCount());
        }
    }
}
