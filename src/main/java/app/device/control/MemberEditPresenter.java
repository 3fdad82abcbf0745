package app.device.control;

import app.device.control.base.BasePresenter;

import app.mesh.core.mvp.view.MemberEditView;

/**
 * Gives the member add/edit requests of MemberEditActivity_ViewBinding the screen through view.
 */
public class MemberEditPresenter extends BasePresenter {
    public MemberEditView view;

    public MemberEditPresenter(MemberEditView view) {
        this.view = view;
    }
}
