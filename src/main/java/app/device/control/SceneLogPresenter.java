/*
 * Holds the scene log view, which SceneLogSubscriber reaches through the view field to show the
 * logs.
 */
package app.device.control;

import app.device.control.base.BasePresenter;
import app.device.view.SceneLogView;

/** 取调情景日志的逻辑实现类 */
public class SceneLogPresenter extends BasePresenter {
    public SceneLogView view;

    public SceneLogPresenter(SceneLogView view) {
        this.view = view;
    }
}
