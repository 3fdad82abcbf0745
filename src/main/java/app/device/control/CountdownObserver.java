/*
 * Runs the SMS button countdown: each tick value is subtracted from 120 and shown as seconds left.
 * On completion the button gets its get-SMS label back and is enabled again.
 */
package app.device.control;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import net.valvitec.mesh.R;

public class CountdownObserver implements Observer {

    public final SmsCodePresenter host;

    public CountdownObserver(SmsCodePresenter host) {
        this.host = host;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // The subscription goes to the presenter so the countdown can be disposed along with its
        // other work.
        host.addDisposable(d);
    }

    @Override
    public void onNext(Object o) {
        long l = (long) o;
        // For example, a tick value of 30 displays "90 s".
        l = 120 - l;
        host.view.setSmsButtonText(l + " s");
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
    }

    @Override
    public void onComplete() {
        host.view.setSmsButtonText(host.context.getString(R.string.get_sms));
        host.view.setSmsButtonEnabled(true);
    }
}
