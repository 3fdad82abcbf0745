/*
 * Holds the RoleListView that RoleListObserver fills with the filtered role list.
 */
package app.device.control;

import app.device.control.base.BasePresenter;

import app.device.view.RoleListView;

public class RoleHolder extends BasePresenter {
    public RoleListView holder;

    public RoleHolder(RoleListView view) {
        this.holder = view;
    }
}
