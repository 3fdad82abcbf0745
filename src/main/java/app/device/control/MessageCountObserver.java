/*
 * Observer of a tick stream that asks the DeviceListPresenter2's view to refresh its devices on
 * every emission. onSubscribe stores the subscription in the presenter's refreshDisposable, so the
 * presenter can stop the refreshes. Errors are only printed.
 */
package app.device.control;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class MessageCountObserver implements Observer {

    public final DeviceListPresenter2 presenter;

    public MessageCountObserver(DeviceListPresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
    }

    @Override
    public void onNext(Object value) {
        Long tick = (Long) value;
        presenter.view.refreshDevices();
    }

    @Override
    public void onSubscribe(Disposable d) {
        presenter.refreshDisposable = d;
    }

    @Override
    public void onComplete() {

    }
}
