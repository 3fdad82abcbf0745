/*
 * Loads the scene list for the view's hotel, room and scene type, and reloads it whenever an
 * EventBusMenuScene event arrives while the fragment is resumed. Registration with the default
 * EventBus happens in the constructor, so unregisterBus must be called before the presenter is
 * discarded; it also disposes the presenter's subscriptions.
 */
package app.device.control;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;

import app.device.control.base.BaseObserver;
import app.device.control.base.BasePresenter;
import app.http.RetrofitClient;

import app.device.view.SceneListView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import net.valvitec.mesh.evententity.EventBusMenuScene;
import net.valvitec.mesh.web.api.RoomSceneApi;
import net.valvitec.mesh.web.response.roomscene.SceneListResponse;

public class SceneListPresenter extends BasePresenter {

    public Fragment fragment;
    public SceneListView view;

    public SceneListPresenter(Fragment fragment, SceneListView view) {
        this.fragment = fragment;
        this.view = view;

        // Every constructed instance receives menu events from here on until unregisterBus runs.
        EventBus.getDefault().register(this);
    }

    public void unregisterBus() {
        disposables.dispose();
        EventBus.getDefault().unregister(this);
    }


    /**
     * 全部列表
     */
    public void loadScenes() {
        // stopRefreshing runs on both success and error, so the refresh indicator is always cleared.
        // Scenes are shown only on success.
        RetrofitClient.getRetrofit().create(RoomSceneApi.class).listAll(String.valueOf(view.getHotelId()),view.getHotelId(), view.getRoomId(), view.getSceneType())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<SceneListResponse>(this, view) {
                    @Override
                    public void onNext(SceneListResponse response) {
                        // 获取场景成功
                        view.stopRefreshing();
                        // A failed response still clears the refresh indicator above but does not
                        // call showScenes, so the view gets no new scenes.
                        if (response.isSuccess()) {
                            view.showScenes(response.getRoomScenes());
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        view.stopRefreshing();
                    }
                });
    }

    /**
     * 接收场景菜单消息
     *
     * @param bus
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBusMenuScene(EventBusMenuScene bus) {
        // Events arriving while the fragment is in any other state are dropped rather than
        // deferred, so this handler does not reload when the fragment later resumes.
        if (((LifecycleRegistry) fragment.getLifecycle()).getCurrentState() == Lifecycle.State.RESUMED) {
            // 只有在页面显示的时候才会自动刷新
            loadScenes();
        }
    }
}
