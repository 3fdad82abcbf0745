/*
 * Fetches the permission grants for a tenant and stores them in GrantStorage under that tenant id.
 * The request runs on the io scheduler with no switch to the main thread, and errors are dropped
 * without any notice to the user.
 */
package app.device.control;

import app.device.control.base.BaseObserver;
import app.device.control.base.BasePresenter;
import app.device.view.BaseView;
import app.http.RetrofitClient;
import app.mesh.core.grant.GrantStorage;

import io.reactivex.schedulers.Schedulers;

import net.valvitec.mesh.web.api.GrantApi;
import net.valvitec.mesh.web.response.grant.GrantResponse;

public class GrantLoader extends BasePresenter {

    public BaseView host;

    public GrantLoader(BaseView host) {
        this.host = host;
    }

    public void requestGrants(int tenantId) {
        GrantApi api = RetrofitClient.getRetrofit().create(GrantApi.class);
        // The tenant id is passed twice, as a string and as an int. Without observeOn, the
        // callbacks are not moved to the main thread.
        api.grant(String.valueOf(tenantId), tenantId).subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<GrantResponse>(this, host) {
                    // Overriding without calling super skips BaseObserver's own error handling.
                    @Override
                    public void onError(Throwable e) {
                        //鉴权失败不提示
                    }

                    @Override
                    public void onNext(GrantResponse response) {
                        // Stored grants are replaced only on success with non-null data; otherwise
                        // the existing ones stay.
                        if (response.isSuccess() && response.getData() != null) {
                            GrantStorage.saveGrants(tenantId, response.getData().getGrants());
                        }
                    }
                });
    }
}
