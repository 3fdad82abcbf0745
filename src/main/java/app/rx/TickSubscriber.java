/*
 * Observer of a Long stream that runs a TickAction on every emission and registers its
 * subscription with a presenter. Errors are printed, and completion is ignored.
 */
package app.rx;

import app.device.control.base.BasePresenter;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class TickSubscriber implements Observer<Long> {
    public final BasePresenter listener;
    public final TickAction tickAction;

    public TickSubscriber(BasePresenter listener, TickAction tickAction) {
        this.listener = listener;
        this.tickAction = tickAction;
    }


    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onNext(Long t) {
        // The emitted value itself is ignored, and an exception from run is not caught here.
        this.tickAction.run();
    }

    @Override
    public void onSubscribe(Disposable d) {
        // listener is not null-checked, so it must be non-null or subscribing throws
        // NullPointerException.
        this.listener.addDisposable(d);
    }
}
