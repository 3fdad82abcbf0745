/*
 * Envelope that reads only the equipments array of the data object, as SceneDevice entries,
 * through the nested DataBean.
 */
package net.valvitec.mesh.web.response.roomscene;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import net.valvitec.mesh.entity.SceneDevice;
import net.valvitec.mesh.web.base.BaseResponse;

/**
 * The room type (roomtypes/get) read for its devices: each of its equipments is taken as a
 * SceneDevice.
 */
public class SceneDataDeviceResponse extends BaseResponse {

    /**
     * Null when the answer has no data, so check it before calling getSceneDevices.
     */
    @SerializedName("data")
    public DataBean dataBean;

    public DataBean getDataBean() {
        return dataBean;
    }

    /**
     * Gson ignores every other key of data; the setter lets callers replace the list after
     * parsing.
     */
    public static class DataBean {

        @SerializedName("equipments")
        public List<SceneDevice> sceneDevices;

        public List<SceneDevice> getSceneDevices() {
            return sceneDevices;
        }

        public void setSceneDevices(List<SceneDevice> sceneDevices) {
            this.sceneDevices = sceneDevices;
        }
    }
}
