/*
 * Turns a scene detail response into a Scene, copying the header fields and rebuilding the
 * conditions and actions. The room id is read from the holder presenter's view to choose which ids
 * to copy. A type 1 condition becomes a device with one attribute and an operator, and a type 2
 * condition becomes a timing parsed from a semicolon string. Actions become devices built the same
 * way as type 1 conditions. Parse failures are logged and leave an item partly filled rather than
 * failing the map.
 */
package app.device.control;

import android.text.TextUtils;

import io.reactivex.functions.Function;

import java.util.ArrayList;

import net.valvitec.mesh.entity.ConditionTiming;
import net.valvitec.mesh.entity.ConditionTimingRecycle;
import net.valvitec.mesh.entity.DeviceAttrs;
import net.valvitec.mesh.entity.DeviceAttrsOperator;
import net.valvitec.mesh.entity.Scene;
import net.valvitec.mesh.entity.SceneCondition;
import net.valvitec.mesh.entity.SceneDevice;
import net.valvitec.mesh.web.response.roomscene.SceneDetailResponse;

public class SceneDetailMapper implements Function {

    /**
     * Read only for its view's room id.
     */
    public final SceneDetailPresenter holder;

    public SceneDetailMapper(SceneDetailPresenter holder) {
        this.holder = holder;
    }

    @Override
    public Object apply(Object o) throws Exception {
        // Stays null unless the response succeeded and carried data, so null is returned in every
        // other case.
        Scene scene = null;
        SceneDetailResponse response = (SceneDetailResponse)o;
        if (response.isSuccess() && response.getData() != null) {
            SceneDetailResponse.DataBean data = response.getData();
            scene = new Scene();
            scene.setId(data.getId());
            scene.setHotelId(data.getHotelId());
            scene.setRoomId(data.getRoomId());
            scene.setSceneType(data.getSceneType());
            scene.setMatchType(data.getMatchType());
            scene.setSceneSn(data.getSceneSn());
            scene.setName(data.getName());
            scene.setIconUrl(data.getIconUrl());
            scene.setColor(data.getColor());
            scene.setBackground(data.getBackground());
            scene.setEnabled(data.isEnabled());
            // A null conditions or actions list leaves that list on the scene unset rather than
            // empty.
            if (data.getConditions() != null) {
                ArrayList<SceneCondition> sceneConditions = new ArrayList<>();
                for (SceneDetailResponse.DataBean.ConditionsBean conditionBean : data.getConditions()) {
                    SceneCondition sceneCondition = new SceneCondition();
                    sceneCondition.setConditionId(conditionBean.getId());
                    sceneCondition.setType(conditionBean.getType());
                    try {
                        // Types other than 1 and 2 keep only their id and type.
                        switch (conditionBean.getType()) {
                            // device attribute condition
                            case 1:
                                SceneDevice sceneDevice = new SceneDevice();
                                // Room id -1 (a room type scene) takes the equipment and attr
                                // ids. Any other value takes the device and iotpins ids. Actions
                                // follow the same rule.
                                sceneDevice.setId(holder.view.getRoomId() != -1 ?
                                        conditionBean.getDeviceId() : conditionBean.getEquipmentsId());
                                sceneDevice.setName(conditionBean.getName());
                                ArrayList<DeviceAttrs> deviceAttrs = new ArrayList<>();
                                DeviceAttrs deviceAttr = new DeviceAttrs();
                                deviceAttr.setId(holder.view.getRoomId() != -1 ?
                                        conditionBean.getIotpinsId() : conditionBean.getAttr_id());
                                // The same code is used as the json key of both the attribute and
                                // the operator.
                                deviceAttr.setJsonKeyName(conditionBean.getCodeX());
                                deviceAttrs.add(deviceAttr);
                                sceneDevice.setDeviceAttrs(deviceAttrs);

                                DeviceAttrsOperator sceneDeviceAttr = new DeviceAttrsOperator();
                                sceneDeviceAttr.setJsonKeyName(conditionBean.getCodeX());
                                sceneDeviceAttr.setOperator(conditionBean.getOperator());
                                // A comma marks a range: "20,30" gives min 20 and max 30, while
                                // "25" gives the single value 25. Parts after the second are
                                // ignored. A bad number or a null value is logged, and the values
                                // not yet set stay unset.
                                try {
                                    if (conditionBean.getValue().contains(",")) {
                                        String[] vs = conditionBean.getValue().split(",");
                                        sceneDeviceAttr.setMinValue(Double.valueOf(vs[0]));
                                        sceneDeviceAttr.setMaxValue(Double.valueOf(vs[1]));
                                    } else {
                                        sceneDeviceAttr.setValue(Double.valueOf(conditionBean.getValue()));
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                sceneDevice.setAttrsOperator(sceneDeviceAttr);
                                sceneCondition.setSceneDevice(sceneDevice);

                                break;
                            // timing condition, value is "time;type;data"
                            case 2:
                                // A fresh timing is set on the condition even when the value is
                                // empty, so a type 2 condition carries a timing unless parsing
                                // throws.
                                ConditionTiming timing = new ConditionTiming();
                                if (!TextUtils.isEmpty(conditionBean.getValue())) {
                                    String[] vs = conditionBean.getValue().split(";");
                                    // A string without exactly three parts leaves the timing
                                    // empty. For example, "08:00;2;1,3" gives time 08:00, type 2
                                    // and recycles -1 and -3, while "08:00;3;1,3" gives 1 and 3.
                                    // split drops a trailing empty part, so "08:00;1;" has two
                                    // parts and is ignored.
                                    if (vs.length == 3) {
                                        timing.setTime(vs[0]);
                                        // A non-numeric type throws to the outer catch, so
                                        // setTiming is skipped and the condition keeps no timing.
                                        timing.setType(Integer.valueOf(vs[1]));
                                        switch (timing.getType()) {
                                            // comma separated days; type 2 stores them negated
                                            case 2:
                                            case 3:
                                                ArrayList<ConditionTimingRecycle> timingRecycles = new ArrayList<>();
                                                if (!TextUtils.isEmpty(vs[2])) {
                                                    String[] ws = vs[2].split(",");
                                                    for (String w : ws) {
                                                        timingRecycles.add(
                                                                new ConditionTimingRecycle(
                                                                        timing.getType() == 2 ?
                                                                                -Integer.valueOf(w) :
                                                                                Integer.valueOf(w)));
                                                    }
                                                }
                                                timing.setTimingRecycles(timingRecycles);
                                                break;
                                            // single date
                                            case 1:
                                                timing.setDate(vs[2]);
                                                break;
                                        }
                                    }
                                }
                                sceneCondition.setTiming(timing);
                                break;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    sceneConditions.add(sceneCondition);
                }
                scene.setSceneConditions(sceneConditions);
            }
            if (data.getActions() != null) {
                ArrayList<SceneDevice> actionDevices = new ArrayList<>();
                for (SceneDetailResponse.DataBean.ActionsBean actionBean : data.getActions()) {
                    // Each action keeps its server id as actionId alongside the device id.
                    SceneDevice actionDevice = new SceneDevice();
                    actionDevice.setActionId(actionBean.getId());
                    // Actions choose ids by the same room id rule as conditions, and their
                    // operator carries no comparison operator.
                    actionDevice.setId(holder.view.getRoomId() != -1 ?
                            actionBean.getDeviceId() : actionBean.getEquipmentsId());
                    actionDevice.setName(actionBean.getName());
                    ArrayList<DeviceAttrs> deviceAttrs = new ArrayList<>();
                    DeviceAttrs deviceAttr = new DeviceAttrs();
                    deviceAttr.setId(holder.view.getRoomId() != -1 ?
                            actionBean.getIotpinsId() : actionBean.getAttr_id());
                    deviceAttr.setJsonKeyName(actionBean.getCodeX());
                    deviceAttrs.add(deviceAttr);
                    actionDevice.setDeviceAttrs(deviceAttrs);
                    DeviceAttrsOperator attrsOperator = new DeviceAttrsOperator();
                    attrsOperator.setJsonKeyName(actionBean.getCodeX());
                    // Same range rule as conditions: "0,100" sets min and max, and a single number
                    // sets value.
                    try {
                        if (actionBean.getValue().contains(",")) {
                            String[] vs = actionBean.getValue().split(",");
                            attrsOperator.setMinValue(Double.valueOf(vs[0]));
                            attrsOperator.setMaxValue(Double.valueOf(vs[1]));
                        } else {
                            attrsOperator.setValue(Double.valueOf(actionBean.getValue()));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    actionDevice.setAttrsOperator(attrsOperator);
                    actionDevices.add(actionDevice);
                }
                scene.setSceneDevices(actionDevices);
            }
        }

        return scene;
    }
}
