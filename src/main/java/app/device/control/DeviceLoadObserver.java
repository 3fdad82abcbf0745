/*
 * Passes each RoomLayoutIotDevice emitted by a load to the MeshSettingPresenter's view, and shows
 * the error text on failure. The subscription is registered with the presenter, so it is disposed
 * together with the presenter's other subscriptions.
 */
package app.device.control;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import net.valvitec.mesh.entity.RoomLayoutIotDevice;

/**
 * 设备加载观察者 - 使用RxJava模式
 */
public class DeviceLoadObserver implements Observer<RoomLayoutIotDevice> {

    public final MeshSettingPresenter owner;

    public DeviceLoadObserver(MeshSettingPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void onError(Throwable t) {
        t.printStackTrace();
        this.owner.view.showMessage(t.getMessage());
    }

    @Override
    public void onNext(RoomLayoutIotDevice device) {
        this.owner.view.showDevices(device);
    }

    @Override
    public void onSubscribe(Disposable d) {
        this.owner.addDisposable(d);
    }

    @Override
    public void onComplete() {
    }
}
