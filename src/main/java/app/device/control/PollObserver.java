/*
 * Reconnects the ConnectionController's device socket on every timer tick. It stores the
 * subscription in the controller's disposable field, so disposeTimer can stop further reconnect
 * attempts.
 */
package app.device.control;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 轮询观察者
 */
public class PollObserver implements Observer<Long> {

    public final ConnectionController owner;

    public PollObserver(ConnectionController owner) {
        this.owner = owner;
    }

    @Override
    public void onError(Throwable t) {
        t.printStackTrace();
    }

    @Override
    public void onNext(Long tick) {
        this.owner.deviceWebSocket.connect();
    }

    @Override
    public void onSubscribe(Disposable d) {
        this.owner.disposable = d;
    }

    @Override
    public void onComplete() {
    }
}
