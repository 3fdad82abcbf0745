/*
 * Binds the JSON "data" array to a list of Scene objects exposed as roomScenes; the list is null
 * if "data" is missing.
 */
package net.valvitec.mesh.web.response.roomscene;

import java.util.List;

import net.valvitec.mesh.entity.Scene;
import net.valvitec.mesh.web.base.BaseResponse;

public class SceneListResponse extends BaseResponse {
    @com.google.gson.annotations.SerializedName("data")
    public List<Scene> roomScenes;

    public List<Scene> getRoomScenes() {
        return roomScenes;
    }

    public void setRoomScenes(List<Scene> roomScenes) {
        this.roomScenes = roomScenes;
    }
}
