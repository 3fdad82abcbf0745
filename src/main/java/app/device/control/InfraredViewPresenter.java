/*
 * Presenter that holds an InfraredView; SceneListObserver reads this view to show room scenes.
 */
package app.device.control;

import app.device.control.base.BasePresenter;

import app.device.view.InfraredView;

public class InfraredViewPresenter extends BasePresenter {

    public InfraredView view;

    public InfraredViewPresenter(InfraredView view) {
        this.view = view;
    }
}
