/*
 * Supplies the whole scene to save: ids, name, type, a boxed scene id and match type that may be
 * null, look fields, condition and device lists and the enabled flag; onSaveSuccess completes.
 */
package app.device.view;

import java.util.List;

import net.valvitec.mesh.entity.SceneCondition;
import net.valvitec.mesh.entity.SceneDevice;

/**
 * A scene being saved (SceneSavePresenter).
 */
public interface SceneEditView extends BaseView {
    int getHotelId();

    int getRoomId();

    int getRoomTypeId();

    Integer getSceneId();

    String getSceneName();

    int getSceneType();

    Integer getMatchType();

    String getBackground();

    String getColor();

    String getIconUrl();

    List<SceneCondition> getConditions();

    List<SceneDevice> getDevices();

    boolean isEnabled();

    void onSaveSuccess();
}
