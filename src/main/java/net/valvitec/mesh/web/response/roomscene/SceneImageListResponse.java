/*
 * Binds the JSON "data" array of a scene-image reply to SceneImage objects; without a "data" key
 * the list stays null.
 */
package net.valvitec.mesh.web.response.roomscene;

import java.util.List;

import net.valvitec.mesh.entity.SceneImage;
import net.valvitec.mesh.web.base.BaseResponse;

public class SceneImageListResponse extends BaseResponse {

    @com.google.gson.annotations.SerializedName("data")
    public List<SceneImage> sceneImages;

    public List<SceneImage> getSceneImages() {
        return sceneImages;
    }

    public void setSceneImages(List<SceneImage> sceneImages) {
        this.sceneImages = sceneImages;
    }
}
