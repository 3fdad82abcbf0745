package app.device.control;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 绑定超时观察者
 */
public class BindTimeoutObserver implements Observer<Long> {

    public final MeshUpgradeController owner;

    public BindTimeoutObserver(MeshUpgradeController owner) {
        this.owner = owner;
    }

    @Override
    public void onError(Throwable t) {
        t.printStackTrace();
    }

    @Override
    public void onNext(Long tick) {
        // The binding state is cleared on every tick. The message and the clearing of
        // bindPresetDeviceId happen only while a bind is pending, so a later tick does not repeat
        // the message.
        this.owner.view.resetUpgradeState();
        if (this.owner.bindPresetDeviceId != null) {
            this.owner.view.showMessage("绑定设备超时");
            this.owner.bindPresetDeviceId = null;
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Lets the owner cancel the timeout through pendingDisposable.
        this.owner.pendingDisposable = d;
    }

    @Override
    public void onComplete() {
    }
}
