/*
 * Reads hotel and room ids; both callbacks name the affected scene by list position.
 */
package app.device.view;

/**
 * A room scene list whose scenes SceneSwitchPresenter deletes and switches.
 */
public interface RoomSceneView extends BaseView {
    int getHotelId();

    int getRoomId();

    void removeScene(int position);

    void onSceneSwitched(int position);
}
