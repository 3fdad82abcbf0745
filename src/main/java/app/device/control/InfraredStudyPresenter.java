/*
 * Drives infrared key learning for a remote and then saves the learned keys. startStudy sends a
 * study order with a sequence number and a key name over the device websocket. The EventBus
 * handlers, registered in the constructor, watch incoming device messages on a background thread
 * for a matching code. A match goes through onStop to setRawData, which writes value, protocol and
 * bit onto the key in the keys map and ends the session. save3 later collects every key with a
 * nonzero value and posts them to the save or set endpoint. release must be called to unregister
 * from EventBus.
 */
package app.device.control;

import android.text.TextUtils;

import app.device.control.base.BaseObserver;
import app.device.control.base.BasePresenter;
import app.device.view.InfraredKeyListView;
import app.http.RetrofitClient;
import app.util2.JsonUtils;
import app.websocket.DeviceWebSocket;

import com.orhanobut.logger.Logger;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import net.valvitec.mesh.entity.InfraredKey;
import net.valvitec.mesh.evententity.EventBusDeviceMessageType;
import net.valvitec.mesh.evententity.EventBusDeviceStatus;
import net.valvitec.mesh.evententity.socket.EventBusDeviceSocket;
import net.valvitec.mesh.web.api.InfraredApi;
import net.valvitec.mesh.web.base.BaseResponse;
import net.valvitec.mesh.web.request.infrared.InfraredSaveRequest;
import net.valvitec.mesh.web.socketbean.request.OrderRequest;
import net.valvitec.mesh.web.socketbean.request.order.InfraredStudyData;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class InfraredStudyPresenter extends BasePresenter {

    public InfraredKeyListView view;

    /**
     * Keys indexed by key name. addKeys fills it and setRawData updates entries in place, so save3
     * sees the learned values.
     */
    public HashMap<String, InfraredKey> keys = new HashMap<>();

    /**
     * Null when no session is running. startStudy sets it to true and stopStudy resets it to null,
     * so null rather than false marks the idle state.
     */
    public Boolean studying;
    public String studyKeyName;
    public Disposable timer;
    /**
     * Sequence number of the last study order sent; socket replies that carry a different seq are
     * ignored.
     */
    public long studySeq;

    public InfraredStudyPresenter(InfraredKeyListView view) {
        this.view = view;
        EventBus.getDefault().register(this);
    }

    /**
     * Null or empty lists are ignored. Keys with an empty key name are skipped, and a repeated key
     * name replaces the earlier entry.
     */
    public void addKeys(List<InfraredKey> keyList) {
        if (keyList == null || keyList.isEmpty()) return;

        for (InfraredKey infraredKey : keyList) {
            if (!TextUtils.isEmpty(infraredKey.getKeyName())) {
                keys.put(infraredKey.getKeyName(), infraredKey);
            }
        }
    }

    /**
     * Undoes the constructor's EventBus registration; without it, EventBus keeps a reference to
     * this presenter and keeps delivering events to it.
     */
    public void release() {
        disposables.dispose();
        EventBus.getDefault().unregister(this);
        stopStudy();
    }


    /**
     * Validates the name, keeps only learned keys, copies them into KeyData items and sends one
     * request. Loading is shown before the keys are filtered, so the early return below must hide
     * it again.
     */
    public void save3() {
        String name = view.getName();
        if (TextUtils.isEmpty(name)) {
            view.showMessage("请输入遥控名称");
            return;
        }

        view.showLoading();

        ArrayList<InfraredKey> keyList = new ArrayList<>();
        for (InfraredKey key : keys.values()) {
            // Only keys with a nonzero value are sent. Neither event handler ever stores a zero,
            // so a zero here marks a key with no code stored.
            if (key.getValue() != 0) keyList.add(key);
        }

        if (keyList.isEmpty()) {
            view.hideLoading();
            view.showMessage("请先点击按键进行红外学习");
            return;
        }

        InfraredSaveRequest request = new InfraredSaveRequest();
        request.setDeviceId(view.getDeviceId());
        request.setDevId(view.getDevId());

        request.setName(name);
        ArrayList<InfraredSaveRequest.KeyData> keySaveDatas = new ArrayList<>();
        for (InfraredKey infraredKey : keyList) {
            InfraredSaveRequest.KeyData keyData = new InfraredSaveRequest.KeyData();
            keyData.setId(infraredKey.getId());
            keyData.setName(infraredKey.getName());
            keyData.setKeyName(infraredKey.getKeyName());
            keyData.setValue(infraredKey.getValue());
            keyData.setProtocolName(infraredKey.getProtocolName());
            keyData.setBit(infraredKey.getBit());
            keyData.setRaw(infraredKey.getRaw());

            keySaveDatas.add(keyData);
        }
        request.setKeyDatas(keySaveDatas);

        Observable<BaseResponse> observable;
        // A new remote calls save with the facilities id. An existing one calls set without it.
        if (view.isNewDevice()) {
            request.setFacilitiesId(view.getTypeId());
            observable =
                    RetrofitClient.getRetrofit()
                            .create(InfraredApi.class)
                            .save(String.valueOf(view.getHotelId()), request);
        } else {
            observable =
                    RetrofitClient.getRetrofit()
                            .create(InfraredApi.class)
                            .set(String.valueOf(view.getHotelId()), request);
        }

        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(this, view) {

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.hideLoading();
                    }

                    @Override
                    public void onNext(Object value) {
                        BaseResponse response = (BaseResponse) value;
                        super.handleResponse(response);
                        view.hideLoading();
                        if (response.isSuccess()) {
                            view.showToast(response.getMsg());
                            view.onSuccess();
                        }
                    }
                });
    }


    /**
     * Runs on a background thread and hands the work to onStop. Only type 5 statuses for this
     * device with a key name and a nonzero value pass.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void eventBusDeviceMessageType(EventBusDeviceMessageType mseEvent) {
        String devId = view.getDevId();
        Logger.d("study " + JsonUtils.toJson(mseEvent));

        if (TextUtils.isEmpty(devId)) {
            Logger.d("study devId empty");
            return;
        }

        // Each matching status queues its own onStop call, and setRawData then drops any whose key
        // name is not the current study key.
        if ( mseEvent.getDeviceStatuses() != null) {
            if (!mseEvent.getDeviceStatuses().isEmpty() && mseEvent.getType() == 5) {
                for (EventBusDeviceStatus deviceStatus : mseEvent.getDeviceStatuses()) {
                    if (devId.equals(deviceStatus.getDevId())) {
                        if (deviceStatus.getRawData() != null && !TextUtils.isEmpty(deviceStatus.getRawData().getKeyName()) && deviceStatus.getRawData().getValue() != 0) {
                            onStop(() -> setRawData(deviceStatus.getRawData().getKeyName(), deviceStatus.getRawData().getValue(), deviceStatus.getRawData().getProtocolName(), deviceStatus.getRawData().getBit(), deviceStatus.getRawData().getRaw()));
                        }
                    }
                }
            }
        }
    }

    /**
     * Handles socket replies to a study order. A reply passes only if it is type 3, has a status
     * with a nonzero value, has the json key irrecvcode, and carries this device's devId and the
     * seq saved by startStudy.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void eventBusDeviceSocket(EventBusDeviceSocket socket) {
        String devId = view.getDevId();
        Logger.d("study " + JsonUtils.toJson(socket));

        if (TextUtils.isEmpty(devId)) {
            Logger.d("study devId empty");
            return;
        }

        if (socket.getType() != 3 || socket.getDeviceStatus() == null) {
            return;
        }

        if (socket.getDeviceStatus().getValue() == 0) {
            return;
        }

        if (TextUtils.isEmpty(socket.getDeviceStatus().getJsonKey())) {
            return;
        }

        if (!"irrecvcode".equals(socket.getDeviceStatus().getJsonKey())) {
            return;
        }

        if (!devId.equals(socket.getDeviceStatus().getDevId())) {
            return;
        }

        if (studySeq != socket.getDeviceStatus().getSeq()) {
            return;
        }

        // The key name is taken from studyKeyName rather than from the reply, and raw data is
        // passed as null.
        onStop(() -> {
            String extinfo = socket.getDeviceStatus().getExtinfo();
            String protocolName = "";
            long bit = 0;
            try {
                // extinfo is URL-decoded and read as ampersand-separated key=value pairs. For
                // example, protocol_name=abc&bit=32 gives protocol abc and bit 32. Unknown keys,
                // and pairs without exactly one equals sign, are skipped.
                String decoder = URLDecoder.decode(extinfo, "UTF-8");
                Logger.d("study decoder: " + decoder);
                String[] annotationArray = decoder.split("&");
                for (String annotation : annotationArray) {
                    String[] kv = annotation.split("=");
                    if (kv.length == 2) {
                        switch (kv[0]) {
                            case "protocol_name":
                                protocolName = kv[1];
                                break;
                            case "bit":
                                bit = Long.parseLong(kv[1]);
                                break;
                        }
                    }
                }
            } catch (Exception e) {
                // A decode or parse failure is only logged. protocolName and bit keep whatever was
                // parsed before the failure, and the value is still stored.
                e.printStackTrace();
            }
            setRawData(studyKeyName, socket.getDeviceStatus().getValue(), protocolName, bit, null);
        });
    }


    /**
     * Sends a study order for keyName and starts a new session only if the websocket send reports
     * success.
     */
    public void startStudy(String keyName) {
        // A device id of -1 is rejected with an error message before any order is built.
        if (view.getDeviceId() == -1) {
            view.showMessage("IotDeviceId ERR");
            return;
        }
        try {
            String devId = view.getDevId();

            // devId must parse as a long; a NumberFormatException is caught below and nothing is
            // sent.
            InfraredStudyData data = new InfraredStudyData(Long.parseLong(devId));
            data.setKeyName(keyName);
            OrderRequest<InfraredStudyData> orderRequest = new OrderRequest<>(devId, data);
            studySeq = orderRequest.getData().getSeq();
            if (DeviceWebSocket.send(orderRequest)) {
                // stopStudy clears any earlier session and timer. It must run before studying and
                // studyKeyName are set, because it resets studying to null.
                stopStudy();

                studying = true;
                studyKeyName = keyName;

                // Emits the values 1 to 51, the first at once and then one every 200 ms, so the
                // last arrives at 10 seconds. Each value is delivered on the main thread to a
                // ToggleObserver.
                Observable.intervalRange(1, 51, 0, 200, TimeUnit.MILLISECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ToggleObserver(this));

            } else {
                view.setStudying(null);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Can be called when idle: each part acts only when its field is set, so the view is told only
     * if a session was running.
     */
    public final void stopStudy() {
        if (timer != null) {
            timer.dispose();
            timer = null;
        }

        if (studying != null) {
            studying = null;
            view.setStudying(null);
        }
    }

    /**
     * Stores a learned code on the key being studied. A code for any other key name, or one that
     * arrives when there is no study key, is dropped.
     */
    public final void setRawData(String keyName, long keyValue, String protocolName, long bit, List<Long> rawData) {
        Logger.d("Study:" + studyKeyName + "  setRawData: " + keyName + " " + String.valueOf(keyValue) + " " + protocolName + " " + String.valueOf(bit));
        if (TextUtils.isEmpty(studyKeyName) || !studyKeyName.equals(keyName)) return;
        // stopStudy does not clear studyKeyName, so a later code for the same key still passes the
        // check above and overwrites this one.
        stopStudy();
        view.highlightKey(keyName, keyValue);
        // A key name missing from keys is still highlighted but not stored, and the view shows a
        // not-found message.
        InfraredKey infraredKey = keys.get(keyName);
        if (infraredKey != null) {
            Logger.d("Study Save:" + keyName);
            infraredKey.setValue(keyValue);
            infraredKey.setProtocolName(protocolName);
            infraredKey.setBit(bit);
            infraredKey.setRaw(rawData);
        } else {
            view.showMessage("没有找到按键 " + keyName);
        }
    }
}
