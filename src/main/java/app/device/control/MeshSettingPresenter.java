/*
 * Holds the MeshSettingView for mesh settings screens and adds no behavior beyond BasePresenter.
 */
package app.device.control;

import app.device.control.base.BasePresenter;
import app.device.view.MeshSettingView;

public class MeshSettingPresenter extends BasePresenter {

    public MeshSettingView view;

    public MeshSettingPresenter(MeshSettingView view) {
        this.view = view;
    }

}
