/*
 * Wraps a scene-device reply: Gson binds the JSON "data" array to a list of SceneDevice, left null
 * when the reply has no "data" key.
 */
package net.valvitec.mesh.web.response.roomscene;

import java.util.List;

import net.valvitec.mesh.entity.SceneDevice;
import net.valvitec.mesh.web.base.BaseResponse;

public class SceneDeviceResponse extends BaseResponse {

    @com.google.gson.annotations.SerializedName("data")
    public List<SceneDevice> sceneDevices;

    public List<SceneDevice> getSceneDevices() {
        return sceneDevices;
    }

    public void setSceneDevices(List<SceneDevice> sceneDevices) {
        this.sceneDevices = sceneDevices;
    }
}
