/*
 * Passes the scene logs from a successful response to the presenter's view after base response
 * handling. Errors go to the base observer because onError is not overridden.
 */
package app.device.control;

import app.device.control.base.BaseObserver;
import app.device.control.base.BasePresenter;
import app.device.view.BaseView;

import net.valvitec.mesh.web.response.roomscene.SceneLogResponse;

/** 获取情景日志的请求回调 */
public class SceneLogSubscriber extends BaseObserver {

    public final SceneLogPresenter presenter;

    public SceneLogSubscriber(SceneLogPresenter presenter, BasePresenter basePresenter, BaseView baseView) {
        super(basePresenter, baseView);
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object o) {
        SceneLogResponse response = (SceneLogResponse) o;
        super.handleResponse(response);
        // A failed response shows no logs here.
        if (response.isSuccess()) {
            presenter.view.showLogs(response.getSceneLogs());
        }
    }
}
