/*
 * Loads the rooms of the view's hotel, optionally filtered by floor, and trims each room's device
 * list before showing it. The response is mapped to a list of rooms on the io scheduler. The list
 * is then delivered on the main thread, where loading stops and the rooms are shown.
 */
package app.device.control;

import app.device.control.base.BasePresenter;
import app.device.view.RoomFloorProvider;
import app.http.RetrofitClient;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import net.valvitec.mesh.entity.IotDevice;
import net.valvitec.mesh.entity.Room;
import net.valvitec.mesh.web.api.RoomApi;
import net.valvitec.mesh.web.response.room.RoomListResponse;

public class RoomListPresenter extends BasePresenter {
    public RoomFloorProvider view;

    public RoomListPresenter(RoomFloorProvider view) {
        this.view = view;
    }

    public void loadRooms() {
        // A floor id of -1 is sent as null, so no floor value is passed to the request.
        RetrofitClient.getRetrofit()
                .create(RoomApi.class)
                .list(String.valueOf(view.getHotelId()),
                        view.getHotelId(),
                        view.getFloorId() == -1 ? null : view.getFloorId())
                .subscribeOn(Schedulers.io())
                .map(new Function() {
                    @Override
                    public Object apply(Object o) throws Exception {
                        RoomListResponse response = (RoomListResponse) o;
                        ArrayList<Room> rooms = new ArrayList<>();
                        // A failed response or a missing list gives an empty list rather than an
                        // error, so the view is shown no rooms.
                        if (response.isSuccess() && response.getRooms() != null) {
                            rooms.addAll(response.getRooms());
                        }

                        for (Room room : rooms) {
                            ArrayList<IotDevice> iotDevices = new ArrayList<>();
                            if (room.getIotDevices() != null) {
                                // Keeps at most five devices and adds a marker with the number
                                // left over. For example, 8 devices keep indexes 0 to 4, and then
                                // at i = 5 an IotDevice named +3 is added. Rooms with 5 or fewer
                                // devices are copied unchanged.
                                for (int i = 0; i < room.getIotDevices().size(); i++) {
                                    if (i >= 5) {
                                        iotDevices.add(new IotDevice("+" + (room.getIotDevices().size() - i)));
                                        break;
                                    }

                                    iotDevices.add(room.getIotDevices().get(i));
                                }
                            }
                            room.setIotDevices(iotDevices);
                        }

                        return rooms;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The subscription goes into the base presenter's disposables so it can be
                        // disposed together with the presenter.
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(Object value) {
                        List<Room> rooms = (List<Room>) value;
                        view.stopLoading();
                        view.showRooms(rooms);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors show the exception message and stop loading.
                        view.showMessage(e.getMessage());
                        view.stopLoading();
                    }

                    @Override
                    public void onComplete() {
                    }
                });

    }

}
