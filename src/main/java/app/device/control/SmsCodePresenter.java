/*
 * Requests an SMS code for the account typed in the view. When the server accepts, it disables the
 * send button and starts a 120-second countdown. An empty account stops the request with a prompt.
 * The countdown emits once a second on the main thread into CountdownObserver.
 */
package app.device.control;

import android.content.Context;
import android.text.TextUtils;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

import app.device.control.base.BaseObserver;
import app.device.control.base.BasePresenter;
import app.device.view.RegisterView;
import app.http.RetrofitClient;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import net.valvitec.mesh.R;
import net.valvitec.mesh.web.api.UserApi;
import net.valvitec.mesh.web.base.BaseResponse;
import net.valvitec.mesh.web.response.user.SmsCodeResponse;

public class SmsCodePresenter extends BasePresenter {
    public Context context;
    public RegisterView view;

    public SmsCodePresenter(Context context, RegisterView view) {
        this.context = context;
        this.view = view;
    }

    public void requestSmsCode(int type) {
        String account = view.getAccount();
        // TextUtils.isEmpty covers both null and empty strings, so no request is sent for either.
        if (TextUtils.isEmpty(account)) {
            view.showToastRes(R.string.input_account);
            return;
        }
        RetrofitClient.getRetrofit().create(UserApi.class)
                .smsCode(account, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(this, view) {
                    @Override
                    public void onNext(Object o) {
                        // Only the success flag and message are read, so the SmsCodeResponse is
                        // used as a BaseResponse.
                        BaseResponse response = (SmsCodeResponse) o;
                        if (response.isSuccess()) {
                            // The button is disabled before the countdown starts.
                            view.setSmsButtonEnabled(false);
                            countdown();
                        } else {
                            view.showMessage(response.getMsg());
                        }
                    }
                });
    }

    // 120 秒倒计时，每秒一次
    private void countdown() {
        // Emits the values 1 through 120, the first at once and then one a second, so the last
        // arrives about 119 seconds later.
        Observable.intervalRange(1L, 120L, 0L, 1L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CountdownObserver(this));
    }
}
