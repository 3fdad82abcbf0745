/*
 * Observable source that runs a StopAction when subscribed, then emits one empty string and never
 * calls onComplete.
 */
package app.rx;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class HandlerSubscribeAction implements ObservableOnSubscribe<String> {
    public final StopAction handler;

    public HandlerSubscribeAction(StopAction handler) {
        this.handler = handler;
    }

    @Override
    public void subscribe(ObservableEmitter<String> emitter) throws Exception {
        this.handler.run();
        // Reached only if run returns normally; an exception thrown by run is routed to onError
        // instead.
        emitter.onNext("");
    }
}
