/*
 * RxJava observer that hands each emitted item to a raw-typed Consumer and registers its
 * subscription with a presenter so the presenter can dispose it. Errors are only printed, and
 * completion does nothing.
 */
package app.rx;

import app.device.control.base.BasePresenter;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class ConsumerSubscriber implements Observer<Object> {
    public final BasePresenter listener;

    public final Consumer consumer;

    public ConsumerSubscriber(BasePresenter listener, Consumer consumer) {
        this.listener = listener;
        this.consumer = consumer;
    }


    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onNext(Object t) {
        try {
            // Exceptions from the consumer are printed and swallowed, so later items are still
            // delivered.
            this.consumer.accept(t);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        // With a null presenter, the subscription is not registered anywhere.
        if (this.listener != null) {
            this.listener.addDisposable(d);
        }
    }
}
