/*
 * Keeps the local OEM role table in step with the server. On a successful response with data, it
 * compares the server hash with the one saved under the role_oem_hash preference. When they
 * differ, or the table is empty, every row is replaced with the server list and the new hash is
 * saved. Errors are dropped.
 */
package app.device.control;

import app.device.control.base.BaseObserver;
import app.device.control.base.BasePresenter;
import app.device.view.BaseView;
import app.prefs.UserTokenPrefs;

import net.valvitec.mesh.database.util.RoleOemUtil;
import net.valvitec.mesh.web.response.firmware.FirmwareOemResponse;

public class FirmwareOemSubscriber extends BaseObserver {

    public FirmwareOemSubscriber(DeviceListPresenter owner, BasePresenter basePresenter, BaseView view) {
        super(basePresenter, view);
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onNext(Object o) {
        FirmwareOemResponse response = (FirmwareOemResponse) o;
        if (response.isSuccess() && response.getData() != null) {
            String hash = UserTokenPrefs.getPrefs().getString("role_oem_hash", "");
            // An empty table forces a reload even when the hashes match, so rows lost locally come
            // back on the next response.
            if (!hash.equals(response.getData().getHash()) || RoleOemUtil.getCount() == 0) {
                RoleOemUtil.deleteAndInsert(response.getData().getList());
                hash = response.getData().getHash();
                // The hash is saved only after deleteAndInsert returns, so if that call throws,
                // the old hash stays and the next response retries the replacement.
                UserTokenPrefs.getPrefs().edit().putString("role_oem_hash", hash).apply();
            }
        }
    }
}
