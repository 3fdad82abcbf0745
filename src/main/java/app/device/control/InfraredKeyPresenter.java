/*
 * Loads the infrared key codes of the view's device and indexes them by key name in keyMap, so
 * that findKey can look up a single key and hasAllKeys can check a set of buttons. The fetch runs
 * on the io scheduler and the response is handled on the main thread. The full list, including
 * unnamed keys, is also passed to the view for highlighting. keyMap is filled only after a
 * successful load, so before that findKey returns null and hasAllKeys returns false for any
 * non-empty array.
 */
package app.device.control;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.List;

import app.device.control.base.BaseObserver;
import app.device.control.base.BasePresenter;

import app.device.view.PowerView;

import app.http.RetrofitClient;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import app.prefs.UserTokenPrefs;

import net.valvitec.mesh.entity.InfraredKey;
import net.valvitec.mesh.web.api.InfraredApi;
import net.valvitec.mesh.web.response.infrared.InfraredCodeResponse;

public class InfraredKeyPresenter extends BasePresenter {

    /**
     * A later load overwrites entries that share a name but never removes entries missing from the
     * new response.
     */
    public HashMap<String, InfraredKey> keyMap = new HashMap<>();

    public PowerView view;

    public InfraredKeyPresenter(PowerView view) {
        this.view = view;
    }

    public InfraredKey findKey(String name) {
        return keyMap.get(name);
    }

    public void loadKeys() {
        // The hotel id comes from UserTokenPrefs, not from the view; the device id comes from the
        // view.
        RetrofitClient.getRetrofit().create(InfraredApi.class).codes(String.valueOf(UserTokenPrefs.getHotelId()), view.getDeviceId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(this, view) {
                    @Override
                    public void onNext(Object o) {
                        InfraredCodeResponse value = (InfraredCodeResponse) o;
                        super.handleResponse(value);
                        if (value.isSuccess()) {
                            List<InfraredKey> keys = value.getInfraredKeys();
                            if (keys != null && !keys.isEmpty()) {
                                for (InfraredKey key : keys) {
                                    // Keys with an empty or null name are not indexed. When two
                                    // keys share a name, the later one in list order wins.
                                    if (!TextUtils.isEmpty(key.getKeyName())) {
                                        InfraredKeyPresenter.this.keyMap.put(key.getKeyName(), key);
                                    }
                                }
                            }
                            // The view receives the list even when it is null or empty.
                            InfraredKeyPresenter.this.view.highlightKeys(value.getInfraredKeys());
                        }
                    }
                });
    }

    /**
     * Returns true only if every name is non-empty, present in keyMap and has a non-zero value; an
     * empty array returns true. Example: {"power","mode"} with mode missing from keyMap returns
     * false.
     */
    public boolean hasAllKeys(String[] keys) {
        for (String key : keys) {
            if (TextUtils.isEmpty(key)) {
                return false;
            }
            InfraredKey k = findKey(key);
            if (k == null)
                return false;
            if (k.getValue() == 0) {
                return false;
            }
        }
        return true;
    }
}
