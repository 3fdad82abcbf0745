/*
 * Observer that passes the room scenes from a successful scene list response to the
 * InfraredViewPresenter's view, after handleResponse has processed every response. Errors go to
 * BaseObserver's inherited onError.
 */
package app.device.control;

import app.device.control.base.BaseObserver;
import app.device.control.base.BasePresenter;

import app.device.view.BaseView;

import net.valvitec.mesh.web.response.roomscene.SceneListResponse;

public class SceneListObserver extends BaseObserver {

    public final InfraredViewPresenter presenter;

    public SceneListObserver(InfraredViewPresenter presenter, BasePresenter o, BaseView v) {
        super(o, v);
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object o) {
        SceneListResponse value = (SceneListResponse) o;
        super.handleResponse(value);
        if (value.isSuccess()) {
            presenter.view.showScenes(value.getRoomScenes());
        }
    }
}
