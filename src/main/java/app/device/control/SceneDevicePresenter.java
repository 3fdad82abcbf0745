/*
 * Loads the devices that can be picked for a scene, either for one room or for a room type, and
 * builds the comparison choices offered for each device attribute. Both loaders fetch on the io
 * scheduler, drop unusable devices inside map before switching to the main thread, and pass the
 * result to onSceneDevicesLoaded. attachOperators and sendFilteredAttrs are meant to run in that
 * order: the first attaches operators and option lists to attributes and returns them as an
 * Object, the second casts that Object back and reports only attributes left with at least one
 * usable operator.
 */
package app.device.control;

import android.text.TextUtils;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import app.device.control.base.BaseObserver;
import app.device.control.base.BasePresenter;
import app.http.RetrofitClient;

import app.device.view.SceneDeviceView;

import net.valvitec.mesh.entity.DeviceAttrs;
import net.valvitec.mesh.entity.DeviceAttrsOperation;
import net.valvitec.mesh.entity.DeviceAttrsOperator;
import net.valvitec.mesh.entity.SceneDevice;
import net.valvitec.mesh.web.api.RoomSceneApi;
import net.valvitec.mesh.web.api.RoomTypeSceneApi;
import net.valvitec.mesh.web.response.roomscene.SceneDataDeviceResponse;
import net.valvitec.mesh.web.response.roomscene.SceneDeviceResponse;

public class SceneDevicePresenter extends BasePresenter {

    public SceneDeviceView view;

    public SceneDevicePresenter(SceneDeviceView view) {
        this.view = view;
    }

    /**
     * 房间间场景-房间设备列表
     *
     * @param roomId
     * @param condition
     */
    public void loadRoomDevices(final int roomId, final boolean condition) {
        // The hotel id is passed twice, once as a string and once as a number, and the room id
        // selects whose devices come back.
        RetrofitClient.getRetrofit().create(RoomSceneApi.class).sceneDeviceList(
                String.valueOf(view.getHotelId()), view.getHotelId(), roomId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .map(new Function<SceneDeviceResponse, SceneDeviceResponse>() {
                    @Override
                    public SceneDeviceResponse apply(SceneDeviceResponse sceneDeviceResponse) throws Exception {
                        if (sceneDeviceResponse.isSuccess() && sceneDeviceResponse.getSceneDevices() != null) {
                            ArrayList<SceneDevice> sceneDevices = new ArrayList<>();
                            // A device is kept only if it has at least one attribute, is not an
                            // IoT device, and its flag equals 1, where the flag is getIsAction
                            // when condition is true and getIsCondition when it is false. For
                            // example, with condition true a device with isAction 0 is skipped
                            // even if its isCondition is 1.
                            for (SceneDevice device : sceneDeviceResponse.getSceneDevices()) {
                                // 只返回需要的设备
                                if (device.getDeviceAttrs() == null || device.getDeviceAttrs().isEmpty() || device.isIot()
                                        || (condition ? device.getIsAction() : device.getIsCondition()) != 1) {
                                    continue;
                                }
                                sceneDevices.add(device);
                            }
                            // The filtered list replaces the original on the same response object;
                            // a failed response or a null list passes through untouched.
                            sceneDeviceResponse.setSceneDevices(sceneDevices);
                        }
                        return sceneDeviceResponse;
                    }
                })
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<SceneDeviceResponse>(this, view) {
                    // There is no success check here, so on a failed response the view receives
                    // whatever device list that response carried, possibly null.
                    @Override
                    public void onNext(SceneDeviceResponse sceneDeviceResponse) {
                        // 获取房间设备成功
                        view.onSceneDevicesLoaded(sceneDeviceResponse.getSceneDevices());
                    }
                });
    }

    /**
     * 房型间场景设备列表
     * @param roomTypeId
     * @param condition
     */
    public void loadRoomTypeDevices(final int roomTypeId, final boolean condition) {
        // This query takes only the hotel id string and the room type id, and the devices sit one
        // level deeper, inside getDataBean.
        RetrofitClient.getRetrofit().create(RoomTypeSceneApi.class).sceneDeviceList(
                String.valueOf(view.getHotelId()), roomTypeId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .map(new Function<SceneDataDeviceResponse, SceneDataDeviceResponse>() {
                    @Override
                    public SceneDataDeviceResponse apply(SceneDataDeviceResponse sceneDataDeviceResponse) throws Exception {
                        if (sceneDataDeviceResponse.isSuccess() && sceneDataDeviceResponse.getDataBean() != null
                                && sceneDataDeviceResponse.getDataBean().getSceneDevices() != null) {
                            ArrayList<SceneDevice> sceneDevices = new ArrayList<>();
                            // Same filter as the room query plus one more rule: any device with a
                            // non-zero iotproductsId is also dropped.
                            for (SceneDevice device : sceneDataDeviceResponse.getDataBean().getSceneDevices()) {
                                // 只返回需要的设备
                                if (device.getDeviceAttrs() == null || device.getDeviceAttrs().isEmpty() || device.getIotproductsId() != 0
                                        || device.isIot()
                                        || (condition ? device.getIsAction() : device.getIsCondition()) != 1) {
                                    continue;
                                }
                                sceneDevices.add(device);
                            }
                            sceneDataDeviceResponse.getDataBean().setSceneDevices(sceneDevices);
                        }
                        return sceneDataDeviceResponse;
                    }
                })
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<SceneDataDeviceResponse>(this, view) {
                    // Unlike the room callback, the view is notified only when the response
                    // succeeded and has a data bean, so a failed request triggers no
                    // onSceneDevicesLoaded call.
                    @Override
                    public void onNext(SceneDataDeviceResponse sceneDataDeviceResponse) {
                        // 获取房型设备成功
                        if (sceneDataDeviceResponse.isSuccess() && sceneDataDeviceResponse.getDataBean() != null) {
                            view.onSceneDevicesLoaded(sceneDataDeviceResponse.getDataBean().getSceneDevices());
                        }
                    }
                });
    }

    /**
     * Mutates each input attribute by setting its operators, and returns a new List of those same
     * attribute objects typed as Object for sendFilteredAttrs. Attributes with an empty or null
     * jsonKeyName are left out entirely; attributes whose key matches no case still appear, but
     * with an empty operator list.
     */
    public static Object attachOperators(List<DeviceAttrs> list) {
        // 绑定设备属性可操作内容
        List<DeviceAttrs> deviceAttrs = new ArrayList<>();
        for (DeviceAttrs deviceAttr : list) {
            if (TextUtils.isEmpty(deviceAttr.getJsonKeyName())) {
                continue;
            }

            // A fresh operator list per attribute, so no two attributes share operator objects.
            List<DeviceAttrsOperator> operators = new ArrayList<>();
            // 只取部分content
            switch (deviceAttr.getJsonKeyName()) {
                // Switch-like keys get a single equals operator offering exactly two values, 1.0
                // and 0.0.
                case "ON":
                case "open":
                case "close":
                    DeviceAttrsOperator oper = new DeviceAttrsOperator();
                    oper.setOperator("==");
                    oper.setName("等于");

                    List<DeviceAttrsOperation> deviceAttrsOperations1 = new ArrayList<>();
                    DeviceAttrsOperation operation11 = new DeviceAttrsOperation("开启", 1.0);
                    deviceAttrsOperations1.add(operation11);
                    DeviceAttrsOperation operation10 = new DeviceAttrsOperation("关闭", 0.0);
                    deviceAttrsOperations1.add(operation10);
                    oper.setOperations(deviceAttrsOperations1);
                    operators.add(oper);
                    break;
                case "dhumiity":
                    // 湿度0-50
                    List<DeviceAttrsOperation> deviceAttrsOperations3 = new ArrayList<>();
                    // The bound is exclusive, so the loop yields 51 options, 0% through 50%, each
                    // carrying its integer as the value.
                    for (int i = 0; i < 51; i++) {
                        DeviceAttrsOperation operation40 = new DeviceAttrsOperation(i + "%", i);
                        deviceAttrsOperations3.add(operation40);
                    }

                    // All three comparison operators reference the same options list, so a change
                    // to that list through one operator changes what the other two offer.
                    DeviceAttrsOperator oper30 = new DeviceAttrsOperator();
                    oper30.setOperator("<");
                    oper30.setName("小于");
                    oper30.setOperations(deviceAttrsOperations3);
                    operators.add(oper30);

                    DeviceAttrsOperator oper31 = new DeviceAttrsOperator();
                    oper31.setOperator("==");
                    oper31.setName("等于");
                    oper31.setOperations(deviceAttrsOperations3);
                    operators.add(oper31);

                    DeviceAttrsOperator oper32 = new DeviceAttrsOperator();
                    oper32.setOperator(">");
                    oper32.setName("大于");
                    oper32.setOperations(deviceAttrsOperations3);
                    operators.add(oper32);
                    break;
                case "dtemp":
                    List<DeviceAttrsOperation> deviceAttrsOperations2 = new ArrayList<>();
                    // Runs from -10 up to 39, giving 50 options; 40 itself is not offered.
                    for (int i = -10; i < 40; i++) {
                        DeviceAttrsOperation operation40 = new DeviceAttrsOperation(i + "℃", i);
                        deviceAttrsOperations2.add(operation40);
                    }

                    DeviceAttrsOperator oper20 = new DeviceAttrsOperator();
                    oper20.setOperator("<");
                    oper20.setName("小于");
                    oper20.setOperations(deviceAttrsOperations2);
                    operators.add(oper20);

                    DeviceAttrsOperator oper21 = new DeviceAttrsOperator();
                    oper21.setOperator("==");
                    oper21.setName("等于");
                    oper21.setOperations(deviceAttrsOperations2);
                    operators.add(oper21);

                    DeviceAttrsOperator oper22 = new DeviceAttrsOperator();
                    oper22.setOperator(">");
                    oper22.setName("大于");
                    oper22.setOperations(deviceAttrsOperations2);
                    operators.add(oper22);
                    break;
            }

            // Reached for every attribute with a key, including unmatched ones, which keep an
            // empty list and are later skipped by sendFilteredAttrs.
            deviceAttr.setOperators(operators);
            deviceAttrs.add(deviceAttr);
        }
        return deviceAttrs;
    }

    /**
     * 发送过滤后的设备属性列表
     *
     * @param obj
     */
    public void sendFilteredAttrs(Object obj) {
        // Expects the list returned by attachOperators; the cast is unchecked.
        List<DeviceAttrs> deviceAttrs = (List<DeviceAttrs>) obj;
        List<DeviceAttrs> deviceAttrsList = new ArrayList<>();
        // The three result lists stay index-aligned: entry i of each describes the same attribute,
        // and entry j of groupOperations entry i holds the options of entry j of groupOperators
        // entry i.
        List<List<DeviceAttrsOperator>> groupOperators = new ArrayList<>();
        List<List<List<DeviceAttrsOperation>>> groupOperations = new ArrayList<>();

        for (DeviceAttrs deviceAttr : deviceAttrs) {
            if (deviceAttr.getOperators() == null || deviceAttr.getOperators().isEmpty()) {
                continue;
            }
            List<DeviceAttrsOperator> operatorList = new ArrayList<>();
            List<List<DeviceAttrsOperation>> operationsList = new ArrayList<>();
            for (DeviceAttrsOperator oper : deviceAttr.getOperators()) {
                // Operators without options are skipped, so an operator and its options are always
                // added together and the two inner lists keep the same length.
                if (oper.getOperations() == null || oper.getOperations().isEmpty()) {
                    continue;
                }
                operationsList.add(oper.getOperations()); // 内容
                operatorList.add(oper);
            }

            // An attribute whose operators all lacked options is dropped from all three lists. For
            // example, a dtemp attribute yields three operators and three references to one
            // 50-item option list, so it is kept with three entries.
            if (!operationsList.isEmpty()) {
                groupOperations.add(operationsList);
                groupOperators.add(operatorList);
                deviceAttrsList.add(deviceAttr);
            }
        }
        view.onDeviceAttrsLoaded(deviceAttrsList, groupOperators, groupOperations);
    }
}
