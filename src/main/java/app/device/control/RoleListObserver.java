/*
 * Turns a RoleListResponse into the list shown by the RoleHolder's view. A successful response
 * always yields a call to showRoles, with an empty list when the response has no roles. A failed
 * response shows nothing, and errors are dropped because onError is empty and does not reach the
 * base handler.
 */
package app.device.control;

import java.util.ArrayList;

import app.device.control.base.BaseObserver;
import app.device.control.base.BasePresenter;

import app.device.view.BaseView;

import net.valvitec.mesh.entity.Role;
import net.valvitec.mesh.web.response.role.RoleListResponse;

public class RoleListObserver extends BaseObserver {
    public final RoleHolder presenter;

    public RoleListObserver(RoleHolder presenter, BasePresenter basePresenter, BaseView baseView) {
        super(basePresenter, baseView);
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object result) {
        RoleListResponse response = (RoleListResponse) result;
        if (response.isSuccess()) {
            ArrayList<Role> list = new ArrayList<>();
            if (response.getRoles() != null) {
                for (Role role : response.getRoles()) {
                    // Roles with state 0 are left out, and every other state is kept in response
                    // order.
                    if (role.getState() != 0) {
                        list.add(role);
                    }
                }
            }
            presenter.holder.showRoles(list);
        }
    }

    @Override
    public void onError(Throwable e) {
    }
}
