/*
 * Fetches the list of scene background images on the io thread. On the main thread, it passes them
 * to the view when the response succeeds.
 */
package app.device.control;

import app.device.control.base.BaseObserver;
import app.device.control.base.BasePresenter;
import app.device.view.SceneImageView;
import app.http.RetrofitClient;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import net.valvitec.mesh.web.api.RoomSceneApi;
import net.valvitec.mesh.web.response.roomscene.SceneImageListResponse;

/** 情景背景图片的逻辑实现类 */
public class SceneImagePresenter extends BasePresenter {
    public SceneImageView view;

    public SceneImagePresenter(SceneImageView view) {
        this.view = view;
    }

    /**
     * 获取情景背景图片列表
     */
    public void loadSceneImages() {
        RetrofitClient.getRetrofit().create(RoomSceneApi.class)
                .bgList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(this, view) {
                    @Override
                    public void onError(Throwable e) {
                        // Errors are only printed; there is no base handling and no message to the
                        // view.
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(Object o) {
                        SceneImageListResponse response = (SceneImageListResponse) o;
                        // Base handling runs for every response before success is checked, and a
                        // failed response shows nothing here.
                        super.handleResponse(response);
                        if (response.isSuccess()) {
                            view.showImages(response.getSceneImages());
                        }
                    }
                });
    }
}
