/*
 * Shows each received Scene on the SceneDetailPresenter's view and registers its subscription with
 * that presenter through addDisposable; errors are only printed.
 */
package app.device.control;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import net.valvitec.mesh.entity.Scene;

public class SceneObserver implements Observer {
    public final SceneDetailPresenter presenter;

    public SceneObserver(SceneDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(Throwable throwable) {
        throwable.printStackTrace();
    }

    @Override
    public void onNext(Object data) {
        Scene scene = (Scene) data;
        presenter.view.showScene(scene);
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        presenter.addDisposable(disposable);
    }

    @Override
    public void onComplete() {
    }
}
