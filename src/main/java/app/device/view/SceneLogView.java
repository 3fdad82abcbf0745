/*
 * Reads hotel, room and scene ids; entries arrive as one SceneLog list.
 */
package app.device.view;

import java.util.List;

import net.valvitec.mesh.entity.SceneLog;

/**
 * A scene's run log (SceneLogPresenter).
 */
public interface SceneLogView extends BaseView {
    int getHotelId();

    int getRoomId();

    int getSceneId();

    void showLogs(List<SceneLog> logs);
}
