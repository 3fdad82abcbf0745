/*
 * Keeps the view typed as MemberEditView so its account, nickname, password, role and enabled
 * getters are reachable without a cast.
 */
package app.device.control;

import app.mesh.core.mvp.view.MemberEditView;

/**
 * Gives the member add/edit requests of MemberEditActivity_ViewBinding the screen through view; their
 * answers end as a list result (ListResponseObserver).
 */
public class MemberEditPresenter extends ListHolder {
    public MemberEditView view;

    public MemberEditPresenter(MemberEditView view) {
        super(view);
        this.view = view;
    }
}
