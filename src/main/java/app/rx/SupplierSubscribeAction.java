/*
 * Raw-typed observable source that calls its Supplier on each subscription and emits the result
 * once, without completing.
 */
package app.rx;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class SupplierSubscribeAction implements ObservableOnSubscribe {
    public final Supplier supplier;

    public SupplierSubscribeAction(Supplier supplier) {
        this.supplier = supplier;
    }


    @Override
    public void subscribe(ObservableEmitter emitter) throws Exception {
        // A null from get is not emitted; RxJava turns it into an onError.
        emitter.onNext(this.supplier.get());

    }
}
