/*
 * Handles the login reply for the account and password screen. A reply counts as a login only when
 * it succeeds and carries a user whose id is not -1. In that case the token, account, password,
 * login time and user id are saved, the hotel and room are cleared, and the view moves to the
 * permission step. Every branch hides the loading indicator, and failures show a toast.
 */
package app.device.control;

import app.device.control.base.BaseObserver;
import app.device.control.base.BasePresenter;
import app.device.view.BaseView;
import app.prefs.LoginPrefs;
import app.prefs.UserTokenPrefs;

import net.valvitec.mesh.web.response.user.LoginResponse;

public class LoginObserver extends BaseObserver<LoginResponse> {

    public final DeviceListHolder host;
    public final String userName;
    public final String password;

    public LoginObserver(DeviceListHolder host,
                         BasePresenter basePresenter,
                         BaseView baseView, String userName, String password) {
        super(basePresenter, baseView);
        this.host = host;
        this.userName = userName;
        this.password = password;
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        host.holder.hideLoading();
    }

    @Override
    public void onNext(LoginResponse response) {
        // Unlike the other observers here, onNext does not call handleResponse, so every outcome
        // is handled in this method.
        if (response.isSuccess() && response.getData() != null) {
            // A user id of -1 is treated the same as a missing user.
            if (response.getData().getUser() != null &&
                    response.getData().getUser().getId() != -1) {
                UserTokenPrefs.setToken(response.getData().getToken());
                host.holder.hideLoading();
                LoginPrefs.setAccount(userName);
                LoginPrefs.setPassword(password);
                long lastLoginTime = System.currentTimeMillis();
                // The login time is stored in milliseconds under the "login_time" key.
                LoginPrefs.getPrefs().edit().putLong("login_time", lastLoginTime).apply();
                int id = response.getData().getUser().getId();
                UserTokenPrefs.getPrefs().edit().putInt("userId", id).apply();
                // Both ids are reset to -1 so a new login starts with no hotel or room chosen.
                UserTokenPrefs.setHotelId(-1);
                UserTokenPrefs.setRoomId(-1);
                host.holder.navigateToPermission();
            } else {
                host.holder.showToast("用户id为空");
                host.holder.hideLoading();
            }
        } else {
            // The toast shows the server's message for an unsuccessful reply or one with no data.
            host.holder.showToast(response.getMsg());
            host.holder.hideLoading();
        }
    }
}
