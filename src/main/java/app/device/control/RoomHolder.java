/*
 * Holds the VersionView that VersionObserver passes a received version to.
 */
package app.device.control;

import app.device.control.base.BasePresenter;

import app.device.view.VersionView;

public class RoomHolder extends BasePresenter {
    public VersionView holder;

    public RoomHolder(VersionView view) {
        this.holder = view;
    }
}
