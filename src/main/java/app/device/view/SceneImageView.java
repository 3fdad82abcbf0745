/*
 * Reads nothing; the available images arrive as one SceneImage list.
 */
package app.device.view;

import java.util.List;

import net.valvitec.mesh.entity.SceneImage;

/**
 * The scene images to choose from (SceneImagePresenter).
 */
public interface SceneImageView extends BaseView {
    void showImages(List<SceneImage> images);
}
