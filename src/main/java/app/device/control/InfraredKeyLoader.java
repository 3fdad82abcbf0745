/*
 * Loads infrared keys for a hotel and infrared type from the server and shows them, with local
 * keys overriding server keys of the same key name. The view's local keys are read on the main
 * thread when the response arrives. mergeKeys then runs through the base presenter's execute, and
 * its result reaches the view through applyKeys.
 */
package app.device.control;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.device.control.base.BaseObserver;
import app.device.control.base.BasePresenter;
import app.http.RetrofitClient;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import app.device.view.InfraredConfigView;

import net.valvitec.mesh.entity.InfraredKey;
import net.valvitec.mesh.web.api.InfraredApi;
import net.valvitec.mesh.web.response.infrared.InfraredKeyResponse;

/**
 * 红外按键加载器
 */
public class InfraredKeyLoader extends BasePresenter {

    public InfraredConfigView view;

    public InfraredKeyLoader(InfraredConfigView view) {
        this.view = view;
    }

    /**
     * Fetches keys for the view's hotel and infrared type (facilities id). On success, merges them with the
     * local keys and hands the result to applyKeys.
     */
    public void loadInfraredKeys() {
        InfraredApi api = RetrofitClient.getRetrofit().create(InfraredApi.class);
        String hotelId = String.valueOf(view.getHotelId());
        int facilitiesId = view.getTypeId();
        
        api.keys(hotelId, facilitiesId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new BaseObserver(this, this.view) {
                @Override
                public void onNext(Object obj) {
                    InfraredKeyResponse response = (InfraredKeyResponse) obj;
                    super.handleResponse(response);
                    if (response.isSuccess()) {
                        InfraredKeyLoader loader = InfraredKeyLoader.this;
                        // 本地按键在此处读取，合并在后台执行
                        List<InfraredKey> remoteKeys = response.getInfraredKeys();
                        List<InfraredKey> localKeys = loader.view.getKeys();
                        loader.execute(
                            () -> mergeKeys(remoteKeys, localKeys),
                            loader::applyKeys
                        );
                    }
                }
            });
    }

    /**
     * The result keeps the server keys' order and count; local keys with no server counterpart are
     * dropped. Copying the list does not copy the keys, so matched server key objects are changed
     * in place. A null server list gives an empty result; a null local list returns the server
     * keys unchanged.
     */
    public static Object mergeKeys(List<InfraredKey> remoteKeys, List<InfraredKey> localKeys) {
        List<InfraredKey> result = (remoteKeys != null) 
            ? new ArrayList<>(remoteKeys) 
            : new ArrayList<>();
        
        if (localKeys != null) {
            HashMap<String, InfraredKey> localMap = new HashMap<>();
            // Keys whose name is null or empty are never matched; if two local keys share a name,
            // the later one wins.
            for (InfraredKey key : localKeys) {
                if (!TextUtils.isEmpty(key.getKeyName())) {
                    localMap.put(key.getKeyName(), key);
                }
            }
            
            for (InfraredKey key : result) {
                if (!TextUtils.isEmpty(key.getKeyName())) {
                    InfraredKey localKey = localMap.get(key.getKeyName());
                    if (localKey != null) {
                        // Example: a server key named power with id 1 and a local key power with
                        // id 7 leave the result entry with id 7 and the local value, protocol, bit
                        // and raw data.
                        key.setId(localKey.getId());
                        key.setName(localKey.getName());
                        key.setKeyName(localKey.getKeyName());
                        key.setValue(localKey.getValue());
                        key.setProtocolName(localKey.getProtocolName());
                        key.setBit(localKey.getBit());
                        key.setRaw(localKey.getRaw());
                    }
                }
            }
        }
        
        return result;
    }

    /**
     * The cast is unchecked; it holds because mergeKeys always returns a list of InfraredKey.
     */
    public void applyKeys(Object result) {
        view.showKeys((List<InfraredKey>) result);
    }
}
