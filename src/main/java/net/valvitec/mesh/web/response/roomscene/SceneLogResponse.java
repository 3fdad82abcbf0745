/*
 * Binds the JSON "data" array to SceneLog entries; a reply without "data" leaves the list null, so
 * check before iterating.
 */
package net.valvitec.mesh.web.response.roomscene;

import java.util.List;

import net.valvitec.mesh.entity.SceneLog;
import net.valvitec.mesh.web.base.BaseResponse;

public class SceneLogResponse extends BaseResponse {
    @com.google.gson.annotations.SerializedName("data")
    public List<SceneLog> sceneLogs;

    public List<SceneLog> getSceneLogs() {
        return sceneLogs;
    }

    public void setSceneLogs(List<SceneLog> sceneLogs) {
        this.sceneLogs = sceneLogs;
    }
}
