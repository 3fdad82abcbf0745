/*
 * Turns numbered ticks into a blinking study flag on an InfraredStudyPresenter and its view.
 */
package app.device.control;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class ToggleObserver implements Observer {
    public final InfraredStudyPresenter presenter;

    public ToggleObserver(InfraredStudyPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(Throwable throwable) {
        throwable.printStackTrace();
    }

    @Override
    public void onNext(Object data) {
        Long aLong = (Long) data;
        // Even ticks set true and odd ticks false, and tick 50 or later sets null: 0 is true, 49
        // is false and 50 is null. The source keeps running, and presenter.timer holds the
        // subscription so the presenter can cancel it.
        presenter.studying = aLong % 2 == 0;
        if (aLong >= 50) {
            presenter.studying = null;
        }
        presenter.view.setStudying(presenter.studying);
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        presenter.timer = disposable;
    }

    @Override
    public void onComplete() {
    }

}
