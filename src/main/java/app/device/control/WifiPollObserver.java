/*
 * Checks on each tick of MeshWifiPresenter's join poll whether the phone is on the mesh network.
 */
package app.device.control;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class WifiPollObserver implements Observer {
    public final MeshWifiPresenter presenter;

    public WifiPollObserver(MeshWifiPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(Throwable throwable) {
        throwable.printStackTrace();
    }

    @Override
    public void onNext(Object data) {
        Long aLong = (Long) data;
        // Off the mesh the tick does nothing, so polling continues. On the mesh, a first join
        // opens the socket, and in every state the poll stops.
        if (presenter.isConnectedToMesh()) {
            if (presenter.connectState == MeshWifiPresenter.CONNECT_STATE_INIT_IFWIFI) {
                presenter.connectMeshSocket();
            }
            presenter.disposeScanTimer();
        }
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        // Stored so that disposeScanTimer can stop this poll.
        presenter.scanDisposable = disposable;
    }

    @Override
    public void onComplete() {
    }
}
