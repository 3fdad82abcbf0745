/*
 * Presenter that holds a SceneView; RoomSceneSavePresenter reads this view to remove scenes.
 */
package app.device.control;

import app.device.control.base.BasePresenter;

import app.device.view.SceneView;

public class SceneViewPresenter extends BasePresenter {

    public SceneView view;

    public SceneViewPresenter(SceneView view) {
        this.view = view;
    }
}
