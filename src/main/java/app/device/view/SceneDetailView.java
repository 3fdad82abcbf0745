/*
 * Reads hotel, room and scene ids; the loaded Scene comes back.
 */
package app.device.view;

import net.valvitec.mesh.entity.Scene;

/**
 * A scene's detail (SceneDetailPresenter).
 */
public interface SceneDetailView extends BaseView {
    int getHotelId();

    int getRoomId();

    int getSceneId();

    void showScene(Scene scene);
}
