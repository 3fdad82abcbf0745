/*
 * Loads the room types of the view's hotel and shows them. On the io scheduler, each room type's
 * device list is cut to its first six entries plus a marker that holds how many were left out.
 * Results then move to the main thread, where a successful response goes to showRoomTypes. The
 * subscription's Disposable is handed to the presenter, and errors are only printed.
 */
package app.device.control;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import app.device.control.base.BasePresenter;
import app.device.view.RoomTypeListView;
import app.http.RetrofitClient;

import net.valvitec.mesh.entity.PresetDevice;
import net.valvitec.mesh.entity.RoomType;
import net.valvitec.mesh.web.api.RoomTypeApi;
import net.valvitec.mesh.web.response.roomtype.RoomTypeListResponse;

public class RoomTypeListLoader extends BasePresenter {

    public RoomTypeListView view;

    public RoomTypeListLoader(RoomTypeListView view) {
        this.view = view;
    }

    public void loadRoomTypes() {

        // The hotel id is passed twice, once as a string and once unchanged, to the two parameters
        // of list.
        RetrofitClient.getRetrofit().create(RoomTypeApi.class)
                .list(String.valueOf(view.getHotelId()), view.getHotelId())
                .subscribeOn(Schedulers.io())
                .map(new Function() {
                    @Override
                    public Object apply(Object o) throws Exception {
                        RoomTypeListResponse response = (RoomTypeListResponse) o;
                        if (response.getRoomTypes() != null) {
                            for (RoomType roomType : response.getRoomTypes()) {
                                List<PresetDevice> devices = roomType.getPresetDevices();
                                // 大于6个设备
                                if (devices != null && devices.size() > 6) {
                                    List<PresetDevice> devices2 = new ArrayList<>();
                                    // 只取前6个设备
                                    for (int i = 0; i < devices.size(); i++) {
                                        if (i < 6) {
                                            devices2.add(devices.get(i));
                                        } else { //添加剩余设备数量对象
                                            // The marker is a bare PresetDevice whose only set
                                            // field is num.
                                            PresetDevice presetDevice = new PresetDevice();
                                            presetDevice.setNum(devices.size() - 6);
                                            devices2.add(presetDevice);
                                            break;
                                        }
                                    }
                                    // The room type in the response now holds the shortened list,
                                    // so later readers of these RoomType objects never see the
                                    // dropped devices.
                                    roomType.setPresetDevices(devices2);
                                }
                            }
                        }
                        return response;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // Passed to the inherited addDisposable, as WifiScanPresenter does with
                        // its scan subscription.
                        addDisposable(disposable);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        throwable.printStackTrace();
                    }

                    @Override
                    public void onNext(Object o) {
                        RoomTypeListResponse response = (RoomTypeListResponse) o;
                        // A non-success response is dropped without telling the view.
                        if (response.isSuccess()) {
                            view.showRoomTypes(response.getRoomTypes());
                        }
                    }
                });
    }
}
