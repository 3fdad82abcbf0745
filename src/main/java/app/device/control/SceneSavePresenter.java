/*
 * Validates the scene being edited, converts its conditions and device actions into a
 * SceneRequest, and submits it as a new scene or an update. A room id or room type id of -1 means
 * that kind of target is absent; a present room id decides both which request fields are filled
 * and whether the room or room-type API is called. Each validation failure shows a message and
 * returns before showLoading, so no request is sent and no loading indicator appears. The
 * indicator is hidden again on a response or an error.
 */
package app.device.control;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.device.control.base.BaseObserver;
import app.device.control.base.BasePresenter;
import app.http.RetrofitClient;

import app.device.view.SceneEditView;

import net.valvitec.mesh.R;
import net.valvitec.mesh.entity.ConditionTiming;
import net.valvitec.mesh.entity.ConditionTimingRecycle;
import net.valvitec.mesh.entity.DeviceAttrs;
import net.valvitec.mesh.entity.SceneCondition;
import net.valvitec.mesh.entity.SceneDevice;
import net.valvitec.mesh.web.api.RoomSceneApi;
import net.valvitec.mesh.web.api.RoomTypeSceneApi;
import net.valvitec.mesh.web.base.BaseResponse;
import net.valvitec.mesh.web.request.roomscene.SceneRequest;

public class SceneSavePresenter extends BasePresenter {

    public SceneEditView view;

    public SceneSavePresenter(SceneEditView view) {
        this.view = view;
    }

    public void saveScene() {
        int roomId = view.getRoomId();
        int rtid = view.getRoomTypeId();
        // At least one target is required; if both ids are present, room and room-type fields are
        // both filled, but the room API is used.
        if (roomId == -1 && rtid == -1) {
            view.showMessage("没有找到房间或房型ID");
            return;
        }

        String sceneName = view.getSceneName();
        int sceneType = view.getSceneType();
        Integer matchType = view.getMatchType();
        String background = view.getBackground();
        String color = view.getColor();
        String iconUrl = view.getIconUrl();
        List<SceneCondition> conditions = view.getConditions();
        List<SceneDevice> actions = view.getDevices();

        // Checks stop at the first failure, so the user sees one message at a time: name, image,
        // icon, conditions, then actions.
        if (TextUtils.isEmpty(sceneName)) {
            view.showToastRes(R.string.scene_name_please_input);
            return;
        }
        if (TextUtils.isEmpty(background)) {
            view.showMessage("请选择图片");
            return;
        }
        if (TextUtils.isEmpty(color) || TextUtils.isEmpty(iconUrl)) {
            view.showMessage("请选择图标");
            return;
        }
        // Conditions are required and sent only for scene type 2; for any other type they are
        // ignored even if present.
        if (sceneType == 2 && (conditions == null || conditions.isEmpty())) {
            view.showMessage("最少有一个条件");
            return;
        }
        if (actions == null || actions.isEmpty()) {
            view.showMessage("最少有一个操作");
            return;
        }

        SceneRequest request = new SceneRequest();
        request.setSceneId(view.getSceneId()); // id
        if (roomId != -1) {
            // Target ids are sent only when creating; when editing, the scene id identifies the
            // scene and the room or room type id is sent as null. The enabled flag is sent for
            // room scenes only.
            request.setRoomId(view.getSceneId() == null ? roomId : null);
            request.setEnabled(view.isEnabled());
        }
        if (rtid != -1) {
            request.setRtid(view.getSceneId() == null ? rtid : null);
        }
        request.setSceneType(sceneType);
        request.setMatchType(matchType);
        request.setName(sceneName);
        request.setBackground(background);
        request.setColor(color);
        request.setIconUrl(iconUrl);
        if (sceneType == 2) {
            ArrayList<SceneRequest.Condition> apiConditions = new ArrayList<>();
            for (SceneCondition condition : conditions) {
                SceneRequest.Condition apiCondition = new SceneRequest.Condition();
                apiCondition.setId(condition.getConditionId());
                apiCondition.setType(condition.getType());
                // Only types 1 and 2 fill in operator, target and value; a condition of any other
                // type is sent with just its id and type.
                switch (condition.getType()) {
                    case 1:
                        SceneDevice conditionDevice = condition.getSceneDevice();
                        // An empty attribute list aborts the whole save, because the fields below
                        // read the first attribute.
                        if (conditionDevice.getDeviceAttrs() == null || conditionDevice.getDeviceAttrs().isEmpty()) {
                            view.showMessage("场景设备条件为空");
                            return;
                        }
                        // A missing or empty operator falls back to equals.
                        if (conditionDevice.getAttrsOperator() != null && conditionDevice.getAttrsOperator().getOperator() != null
                                && !TextUtils.isEmpty(conditionDevice.getAttrsOperator().getOperator())) {
                            apiCondition.setOperator(conditionDevice.getAttrsOperator().getOperator());
                        } else {
                            apiCondition.setOperator("==");
                        }

                        // Room scenes address the device with deviceId, iotpinsId and code;
                        // room-type scenes use equipmentsId and attrId. Both read only the first
                        // attribute.
                        if (roomId != -1) {
                            apiCondition.setDeviceId(conditionDevice.getId());
                            apiCondition.setIotpinsId(conditionDevice.getDeviceAttrs().get(0).getId());
                            apiCondition.setCode(conditionDevice.getDeviceAttrs().get(0).getJsonKeyName());
                        }

                        if (rtid != -1) {
                            apiCondition.setEquipmentsId(conditionDevice.getId());
                            apiCondition.setAttrId(conditionDevice.getDeviceAttrs().get(0).getId());
                        }

                        // Without an attrs operator no value is set. Values are truncated to whole
                        // numbers: a range operator with min 10.7 and max 20.2 gives "10,20", and
                        // any other operator with value 25.9 gives "25".
                        if (conditionDevice.getAttrsOperator() != null) {
                            switch (apiCondition.getOperator()) {
                                case "-": // 区间操作符
                                    apiCondition.setValue(String.valueOf((long) conditionDevice.getAttrsOperator().getMinValue()
                                            + "," + (long) conditionDevice.getAttrsOperator().getMaxValue()));
                                    break;
                                default:
                                    apiCondition.setValue(String.valueOf((long) conditionDevice.getAttrsOperator().getValue()));
                            }
                        }
                        break;
                    case 2:
                        ConditionTiming timing = condition.getTiming();
                        apiCondition.setOperator("==");
                        if (timing == null) {
                            view.showMessage("场景时间条件为空");
                            return;
                        }

                        // value: 时间;类型;日期或循环日
                        StringBuilder recycleBuilder = new StringBuilder();
                        // The value has the form time;type;rest. Type 1 appends the date; any
                        // other type appends the recycle values in sorted order, made non-negative
                        // and comma-joined, so for time T recycles that sort as 1, 3, 5 give
                        // "T;2;1,3,5". A null or empty recycle list leaves the value ending after
                        // the second semicolon.
                        recycleBuilder.append(timing.getTime()).append(";").append(timing.getType()).append(";");
                        if (timing.getType() == 1) {
                            recycleBuilder.append(timing.getDate());
                        } else {
                            List<ConditionTimingRecycle> recycles = timing.getTimingRecycles();
                            if (recycles != null && !recycles.isEmpty()) {
                                // Sorts the list returned by getTimingRecycles in place.
                                Collections.sort(recycles);
                                for (int i = 0; i < recycles.size(); i++) {
                                    recycleBuilder.append(Math.abs(recycles.get(i).getTimingRecycle()));
                                    if (i != recycles.size() - 1) {
                                        recycleBuilder.append(",");
                                    }
                                }
                            }
                        }

                        // Room scenes mark a timer condition with code timer and zero device and
                        // pin ids; room-type timer conditions send a null code and no ids.
                        apiCondition.setCode(roomId == -1 ? null : "timer");
                        apiCondition.setValue(recycleBuilder.toString());
                        if (roomId != -1) {
                            apiCondition.setDeviceId(0);
                            apiCondition.setIotpinsId(0);
                        }
                        break;
                }
                apiConditions.add(apiCondition);
            }
            request.setConditions(apiConditions);
        }

        ArrayList<SceneRequest.Action> apiActions = new ArrayList<>();
        // One action with no attributes aborts the save. Only the first attribute is sent, with
        // the same room versus room-type field split as device conditions, and the value truncated
        // to a whole number when an operator is set.
        for (SceneDevice action : actions) {
            SceneRequest.Action apiAction = new SceneRequest.Action();
            if (action.getDeviceAttrs() == null || action.getDeviceAttrs().isEmpty()) {
                view.showMessage("场景设备操作为空");
                return;
            }

            apiAction.setId(action.getActionId());
            if (roomId != -1) {
                apiAction.setDeviceId(action.getId());
                apiAction.setIotpinsId(action.getDeviceAttrs().get(0).getId());
                apiAction.setCode(action.getDeviceAttrs().get(0).getJsonKeyName());
            }

            if (rtid != -1) {
                apiAction.setEquipmentsId(action.getId());
                apiAction.setAttrId(action.getDeviceAttrs().get(0).getId());
            }

            if (action.getAttrsOperator() != null) {
                apiAction.setValue(String.valueOf((long) action.getAttrsOperator().getValue()));
            }

            apiActions.add(apiAction);
        }
        request.setActions(apiActions);

        view.showLoading();

        // A null scene id means a new scene, sent with add; otherwise the scene is updated with
        // set. Both branches use the room API when roomId is present, else the room-type API.
        if (request.getSceneId() == null) { // 新增
            (roomId != -1
                    ?
                    RetrofitClient.getRetrofit().create(RoomSceneApi.class)
                            .add(String.valueOf(view.getHotelId()), request) // 房间场景
                    :
                    RetrofitClient.getRetrofit().create(RoomTypeSceneApi.class).add(String.valueOf(view.getHotelId()), request)) // 房型场景
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<BaseResponse>(this, view) {
                        @Override
                        public void onNext(BaseResponse baseResponse) {
                            // handleResponse runs first, then the loading indicator is hidden
                            // whether or not the save succeeded.
                            super.handleResponse(baseResponse);
                            view.hideLoading();
                            if (baseResponse.isSuccess()) {
                                view.onSaveSuccess();
                            }
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            // Errors also hide the loading indicator after the base class handles
                            // them.
                            super.onError(throwable);
                            view.hideLoading();
                        }
                    });
        } else { // 修改
            (roomId != -1 ?
                    RetrofitClient.getRetrofit().create(RoomSceneApi.class).set(String.valueOf(view.getHotelId()), request):
                    RetrofitClient.getRetrofit().create(RoomTypeSceneApi.class).set(String.valueOf(view.getHotelId()), request)).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<BaseResponse>(this, view) {
                        @Override
                        public void onNext(BaseResponse baseResponse) {
                            super.handleResponse(baseResponse);
                            view.hideLoading();
                            if (baseResponse.isSuccess()) {
                                view.onSaveSuccess();
                            }
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            super.onError(throwable);
                            view.hideLoading();
                        }
                    });
        }
    }
}
