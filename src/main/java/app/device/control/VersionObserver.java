/*
 * Passes the version from a successful VersionResponse to the RoomHolder's view through
 * onVersionReceived. A failed response or a null version does nothing. Errors are dropped because
 * onError is empty and skips the base handling.
 */
package app.device.control;

import app.device.control.base.BaseObserver;
import app.device.control.base.BasePresenter;

import app.device.view.BaseView;

import net.valvitec.mesh.web.response.version.VersionResponse;

public class VersionObserver extends BaseObserver {
    public final RoomHolder presenter;

    public VersionObserver(RoomHolder presenter, BasePresenter basePresenter, BaseView baseView) {
        super(basePresenter, baseView);
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object result) {
        VersionResponse response = (VersionResponse) result;
        if (response.isSuccess() && response.getVersion() != null) {
            presenter.holder.onVersionReceived(response.getVersion());
        }
    }

    @Override
    public void onError(Throwable e) {

    }
}
