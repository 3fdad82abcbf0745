/*
 * Holds the RoomTypeDeviceLinkDataView for scene screens and adds no behavior beyond
 * BasePresenter.
 */
package app.device.control;

import app.device.control.base.BasePresenter;
import app.device.view.RoomTypeDeviceLinkDataView;

public class ScenePresenter extends BasePresenter {
    public RoomTypeDeviceLinkDataView view;


    public ScenePresenter(RoomTypeDeviceLinkDataView view) {
        this.view = view;
    }

}
