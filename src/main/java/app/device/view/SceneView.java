/*
 * Reads the hotel id; removeScene names the scene by position.
 */
package app.device.view;

/**
 * A room type scene list whose scenes RoomSceneSavePresenter removes.
 */
public interface SceneView extends BaseView {
    int getHotelId();

    void removeScene(int position);
}
