/*
 * Base presenter: each of the three runners wraps its argument in an Observable, picks threads and
 * subscribes with a subscriber that is handed this presenter, while disposables collects
 * subscriptions so release can cancel them together.
 */
package app.device.control.base;

import app.rx.Consumer;
import app.rx.ConsumerSubscriber;
import app.rx.HandlerSubscribeAction;
import app.rx.ListenerSubscriber;
import app.rx.StartAction;
import app.rx.StopAction;
import app.rx.SubscribeAction;
import app.rx.Supplier;
import app.rx.SupplierSubscribeAction;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Base of the presenters: holds their subscriptions and runs work off the main thread.
 */
public abstract class BasePresenter {

    public CompositeDisposable disposables = new CompositeDisposable();

    public void addDisposable(Disposable d) {
        disposables.add(d);
    }

    public void release() {
        // A disposed CompositeDisposable stays disposed and disposes anything added later at once,
        // so a released presenter cannot run further work.
        disposables.dispose();
    }

    /**
     * Runs the action on an io thread.
     */
    public void onStart(StartAction action) {
        // The action runs on an io thread and the subscriber's callbacks arrive on the main
        // thread.
        Observable.create(new SubscribeAction(action))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ListenerSubscriber(this));
    }

    /**
     * Gets the value on an io thread and hands it to the consumer on the main thread.
     */
    public <T> void execute(Supplier<T> supplier, Consumer<T> consumer) {
        // Only the consumer sees the value, after the observeOn switch back to the main thread.
        Observable.create(new SupplierSubscribeAction(supplier))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ConsumerSubscriber(this, consumer));
    }

    /**
     * Runs the action on the main thread.
     */
    public void onStop(StopAction action) {
        // Subscribing on the main thread with no observeOn keeps both the action and every
        // callback on the main thread.
        Observable.create(new HandlerSubscribeAction(action))
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new ListenerSubscriber(this));
    }
}
