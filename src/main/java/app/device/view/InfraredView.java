/*
 * Reads hotel and room type ids plus a boxed scene type that may be null; scenes return as a list.
 */
package app.device.view;

import java.util.List;

import net.valvitec.mesh.entity.Scene;

/**
 * A room type's scene list (InfraredViewPresenter).
 */
public interface InfraredView extends BaseView {
    int getHotelId();

    int getRoomTypeId();

    Integer getSceneType();

    void showScenes(List<Scene> scenes);
}
