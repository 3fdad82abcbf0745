/*
 * Observable source that runs a StartAction when subscribed and then emits a single empty string
 * as a done signal, without completing.
 */
package app.rx;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class SubscribeAction implements ObservableOnSubscribe<String> {
    public final StartAction action;

    public SubscribeAction(StartAction action) {
        this.action = action;
    }

    @Override
    public void subscribe(ObservableEmitter<String> emitter) throws Exception {
        this.action.run();
        emitter.onNext("");
    }
}
