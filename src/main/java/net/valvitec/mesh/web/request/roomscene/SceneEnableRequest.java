/*
 * Carries a room id, a scene id and an on/off flag under the keys "room_id", "sceneid" and
 * "enabled", built either through setters or the three-argument constructor.
 */
package net.valvitec.mesh.web.request.roomscene;

import com.google.gson.annotations.SerializedName;

public class SceneEnableRequest {
    @SerializedName("room_id")
    public int roomId;
    /**
     * The scene id is a String here and its key has no underscore, unlike the int ids sent under
     * "scene_id" in the other request.
     */
    @SerializedName("sceneid")
    public String sceneid;
    @SerializedName("enabled")
    public boolean enable;

    public SceneEnableRequest() {}

    public int getRoomId() {
        return this.roomId;
    }

    public String getSceneid() {
        return this.sceneid;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public void setSceneid(String sceneid) {
        this.sceneid = sceneid;
    }

    public SceneEnableRequest(int roomId, String sceneid, boolean enable){
        this.roomId=roomId;
        this.sceneid=sceneid;
        this.enable=enable;
    }
}
