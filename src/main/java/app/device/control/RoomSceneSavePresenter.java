/*
 * Observer for a scene request that, after the base response handling, removes the scene at the
 * stored index from the SceneViewPresenter's view when the server reports success. The index is
 * fixed at construction, so it must still match the scene's position in the view when the response
 * arrives.
 */
package app.device.control;

import app.device.control.base.BaseObserver;
import app.device.control.base.BasePresenter;

import app.device.view.BaseView;

import net.valvitec.mesh.web.base.BaseResponse;

public class RoomSceneSavePresenter extends BaseObserver {

    public final SceneViewPresenter presenter;
    public final int index;

    public RoomSceneSavePresenter(SceneViewPresenter presenter, BasePresenter o, BaseView v,
                                  int index) {
        super(o, v);
        this.presenter = presenter;
        this.index = index;
    }

    @Override
    public void onNext(Object o) {
        BaseResponse value = (BaseResponse) o;
        super.handleResponse(value);
        if (value.isSuccess()) {
            presenter.view.removeScene(index);
        }
    }
}
