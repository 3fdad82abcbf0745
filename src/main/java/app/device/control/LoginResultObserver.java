/*
 * Handles a login reply that counts as success when the reply succeeds and carries a non-null
 * user. On success it saves the token, account name, login time and user id, clears the hotel and
 * room, and calls onLoginSuccess. Unlike LoginObserver, it stores no password and does not reject
 * a user id of -1.
 */
package app.device.control;

import app.device.control.base.BaseObserver;
import app.device.control.base.BasePresenter;
import app.device.view.BaseView;
import app.prefs.LoginPrefs;
import app.prefs.UserTokenPrefs;

import net.valvitec.mesh.web.response.user.LoginResponse;

public class LoginResultObserver extends BaseObserver<LoginResponse> {

    public final DeviceAttrsHolder host;
    public final String userName;

    public LoginResultObserver(DeviceAttrsHolder host,
                               BasePresenter basePresenter,
                               BaseView baseView, String userName) {
        super(basePresenter, baseView);
        this.host = host;
        this.userName = userName;
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        host.view.hideLoading();
    }

    @Override
    public void onNext(LoginResponse response) {
        // Base handling runs first, so any message for a failed reply comes from BaseObserver, not
        // from this class.
        super.handleResponse(response);
        if (response.isSuccess() && response.getData() != null
                && response.getData().getUser() != null) {
            UserTokenPrefs.setToken(response.getData().getToken());
            host.view.hideLoading();
            LoginPrefs.setAccount(userName);
            long lastLoginTime = System.currentTimeMillis();
            // The login time is written in milliseconds under the same "login_time" key that
            // LoginObserver uses.
            LoginPrefs.getPrefs().edit().putLong("login_time", lastLoginTime).apply();
            int id = response.getData().getUser().getId();
            UserTokenPrefs.getPrefs().edit().putInt("userId", id).apply();
            // Resetting both ids to -1 drops any hotel or room chosen before this login.
            UserTokenPrefs.setHotelId(-1);
            UserTokenPrefs.setRoomId(-1);
            host.view.onLoginSuccess();
        } else {
            // On failure the loading indicator is only hidden; stored login data is left as it
            // was.
            host.view.hideLoading();
        }
    }
}
