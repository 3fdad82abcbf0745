/*
 * Holds the home view for the base presenter and adds no logic of its own.
 */
package app.device.control;

import app.device.control.base.BasePresenter;
import app.device.view.HomeView;

public class HomePresenter extends BasePresenter {
    public HomeView view;

    public HomePresenter(HomeView view) {
        this.view = view;
    }
}
