/*
 * Reads hotel and room ids and a boxed scene type that may be null; stopRefreshing is separate
 * from showScenes.
 */
package app.device.view;

import java.util.List;

import net.valvitec.mesh.entity.Scene;

/**
 * A room scene list (SceneListPresenter).
 */
public interface SceneListView extends BaseView {
    int getHotelId();

    int getRoomId();

    Integer getSceneType();

    void showScenes(List<Scene> scenes);

    void stopRefreshing();
}
