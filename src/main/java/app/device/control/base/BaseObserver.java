/*
 * Shared observer base: each subscription is registered with the presenter so its release cancels
 * it, errors are only printed, completion does nothing, and handleResponse reports a failed
 * envelope through the view.
 */
package app.device.control.base;

import app.device.view.BaseView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import net.valvitec.mesh.web.base.BaseResponse;

/**
 * Observer of a request: its subscription goes to the presenter, and the response envelope is
 * checked in handleResponse.
 */
public abstract class BaseObserver<T> implements Observer<T> {

    /** Code of an answer telling that the login has expired. */
    public static final int SESSION_EXPIRED = 20009;

    // Private, so the presenter's own fields stay visible by these names inside its observers.
    private final BasePresenter presenter;
    private final BaseView view;

    public BaseObserver(BasePresenter presenter, BaseView view) {
        this.presenter = presenter;
        this.view = view;
    }

    @Override
    public void onSubscribe(Disposable d) {
        presenter.addDisposable(d);
    }

    @Override
    public void onError(Throwable e) {
        // The view is not told of the failure here; a subclass that needs the user to see it must
        // override this.
        e.printStackTrace();
    }

    @Override
    public void onComplete() {
    }

    /**
     * A failed answer shows its message; an expired login goes back to the login page.
     */
    public void handleResponse(BaseResponse response) {
        // A null envelope is treated like a success and shows nothing.
        if (response == null || response.isSuccess()) {
            return;
        }
        view.showMessage(response.getMsg());
        // A code of 20009 gets both the message and the login redirect; any other failure gets
        // only the message.
        if (response.getCode() == SESSION_EXPIRED) {
            view.navigateToLogin();
        }
    }
}
