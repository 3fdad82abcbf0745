/*
 * Holds the SceneDetailView whose room id SceneDetailMapper reads when choosing which ids to copy.
 */
package app.device.control;

import app.device.control.base.BasePresenter;
import app.device.view.SceneDetailView;

public class SceneDetailPresenter extends BasePresenter {

    public SceneDetailView view;

    public SceneDetailPresenter(SceneDetailView view) {
        this.view = view;
    }
}
