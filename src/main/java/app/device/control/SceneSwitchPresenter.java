/*
 * Performs per-scene list actions for the view's hotel: deleting a room scene, switching a room
 * scene on or off, and enabling or disabling a room-type scene for the view's room. Each call
 * sends one request on the io scheduler, observes on the main thread, and on a successful response
 * reports back the list position the caller passed in. Failed responses and errors get no handling
 * here beyond what BaseObserver and handleResponse do.
 */
package app.device.control;

import java.util.ArrayList;

import app.device.control.base.BaseObserver;
import app.device.control.base.BasePresenter;
import app.http.RetrofitClient;

import app.device.view.RoomSceneView;

import net.valvitec.mesh.entity.Scene;
import net.valvitec.mesh.web.api.RoomSceneApi;
import net.valvitec.mesh.web.api.RoomTypeSceneApi;
import net.valvitec.mesh.web.base.BaseResponse;
import net.valvitec.mesh.web.request.roomscene.RoomTypeSceneForbiddenRequest;
import net.valvitec.mesh.web.request.roomscene.SceneRequest;

public class SceneSwitchPresenter extends BasePresenter {

    public RoomSceneView view;

    public SceneSwitchPresenter(RoomSceneView view) {
        this.view = view;
    }

    public void deleteScene(final int position, final Scene scene) {
        // Goes through the room-scene API using only the scene's id.
        RetrofitClient.getRetrofit().create(RoomSceneApi.class).delete(String.valueOf(view.getHotelId()), scene.getId())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResponse>(this, view) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        super.handleResponse(baseResponse);
                        // The view removes the row at the position supplied by the caller; it is
                        // not looked up from the scene.
                        if (baseResponse.isSuccess()) {
                            // 删除成功
                            view.removeScene(position);
                        }
                    }
                });
    }

    /**
     * 房间-开关场景
     *
     * @param position
     * @param scene
     * @param isOpen
     */
    public void setScene(final int position, Scene scene, boolean isOpen) {
        // The request carries only the id, type and enabled flag; name, conditions and actions are
        // left unset in this update.
        final SceneRequest request = new SceneRequest();
        request.setSceneId(scene.getId());
        request.setSceneType(scene.getSceneType());
        request.setEnabled(isOpen);

        RetrofitClient.getRetrofit().create(RoomSceneApi.class).set(String.valueOf(view.getHotelId()), request)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResponse>(this, view) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        super.handleResponse(baseResponse);
                        if (baseResponse.isSuccess()) {
                            // 设置成功
                            view.onSceneSwitched(position);
                        }
                    }
                });
    }

    /**
     * 房型-禁用启用场景
     */
    public void forbidScene(final int position, Scene scene, boolean isOpen) {
        // Room-type scenes are switched per room: the request holds exactly one RoomForbidden
        // entry, which names only the view's current room.
        RoomTypeSceneForbiddenRequest roomTypeSceneRequest = new RoomTypeSceneForbiddenRequest();
        roomTypeSceneRequest.setRoomTypeScenesId(scene.getId());

        ArrayList<RoomTypeSceneForbiddenRequest.RoomForbidden> roomForbiddens = new ArrayList<>();
        RoomTypeSceneForbiddenRequest.RoomForbidden roomForbidden = new RoomTypeSceneForbiddenRequest.RoomForbidden();
        roomForbidden.setRoomId(view.getRoomId());
        roomForbidden.setEnabled(isOpen);

        roomForbiddens.add(roomForbidden);
        roomTypeSceneRequest.setRoomForbiddens(roomForbiddens);

        // Success calls onSceneSwitched, the same callback the room toggle uses, so both kinds
        // of toggle update the view the same way.
        RetrofitClient.getRetrofit().create(RoomTypeSceneApi.class).forbidden(String.valueOf(view.getHotelId()), roomTypeSceneRequest)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResponse>(this, view) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        super.handleResponse(baseResponse);
                        if (baseResponse.isSuccess()) {
                            // 禁用启用成功
                            view.onSceneSwitched(position);
                        }
                    }
                });
    }
}
