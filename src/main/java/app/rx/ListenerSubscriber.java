/*
 * Observer of strings that ignores items and completion, prints errors, and gives its Disposable
 * to the presenter, if there is one, so the presenter can cancel the stream.
 */
package app.rx;

import app.device.control.base.BasePresenter;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class ListenerSubscriber implements Observer<String> {
    public final BasePresenter listener;

    public ListenerSubscriber(BasePresenter listener) {
        this.listener = listener;
    }


    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
    }

    @Override
    public void onComplete() {

    }

    /**
     * Emitted values are discarded; only upstream side effects matter to this observer.
     */
    @Override
    public void onNext(String t) {

    }

    @Override
    public void onSubscribe(Disposable d) {
        if (this.listener != null) {
            this.listener.addDisposable(d);
        }
    }
}
