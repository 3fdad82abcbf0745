/*
 * Sends device control orders over the device socket, refusing bad input and limiting sends to one
 * burst per half second. sendCommand builds an OrderRequest per pin and sends it through the
 * static DeviceWebSocket.send. scheduleCommand instead waits 800 ms and hands the work to a
 * DeviceColorSender on the main thread. The timer subscription is kept in disposable, which
 * dispose clears along with the base presenter's disposables.
 */
package app.device.control;

import app.device.control.base.BasePresenter;
import app.device.view.CommandCallback;
import app.websocket.DeviceWebSocket;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import net.valvitec.mesh.entity.Device;
import net.valvitec.mesh.entity.DeviceAttrs;
import net.valvitec.mesh.web.socketbean.request.OrderRequest;
import net.valvitec.mesh.web.socketbean.request.order.DeviceSendData;

/**
 * 设备指令下发器 - 负责发送设备控制指令
 */
public class DeviceCommandSender extends BasePresenter {

    public Disposable disposable;
    public CommandCallback view;
    /**
     * Time in milliseconds of the last accepted send; it starts at 0, so the first call always
     * passes the throttle.
     */
    public long lastSendTime;

    public DeviceCommandSender(CommandCallback callback) {
        this.view = callback;
    }

    public void dispose() {
        disposables.dispose();
        if (this.disposable != null) {
            this.disposable.dispose();
            this.disposable = null;
        }
    }

    public boolean sendCommand(Device device, int action, int pin) {
        if (device == null || device.getDeviceAttrs() == null || device.getDeviceAttrs().isEmpty()) {
            return false;
        }

        // pin is checked against the attribute list even for type 30, which then ignores it.
        if (pin < 0 || pin >= device.getDeviceAttrs().size()) {
            this.view.showMessage("指令参数越界");
            return false;
        }

        long currentTime = System.currentTimeMillis();
        // Example: lastSendTime 1000 and now 1500 gives 500, so the send is refused; at 1501 it
        // goes ahead.
        if (currentTime - this.lastSendTime <= 500) {
            return false;
        }

        try {
            if (device.getFacilitiesRoletypeTypeid() == 30) {
                // 批量发送指令
                for (int i = 0; i < device.getDeviceAttrs().size(); i++) {
                    DeviceSendData sendData = new DeviceSendData(
                        Long.parseLong(device.getDevId()), 
                        device.getDeviceAttrs().get(i).getPinIndex(), 
                        action
                    );
                    OrderRequest<DeviceSendData> request = new OrderRequest<>(
                        device.getDevId(), sendData
                    );
                    // Only the last request's send result is returned; failures of earlier
                    // requests in the burst are not reported.
                    if (i == device.getDeviceAttrs().size() - 1) {
                        this.lastSendTime = currentTime;
                        return DeviceWebSocket.send(request);
                    } else {
                        DeviceWebSocket.send(request);
                    }
                }
                return false;
            } else {
                // 单个指令发送
                DeviceSendData sendData = new DeviceSendData(
                    Long.parseLong(device.getDevId()), 
                    device.getDeviceAttrs().get(pin).getPinIndex(), 
                    action
                );
                OrderRequest<DeviceSendData> request = new OrderRequest<>(
                    device.getDevId(), sendData
                );
                this.lastSendTime = currentTime;
                return DeviceWebSocket.send(request);
            }
        } catch (Exception e) {
            e.printStackTrace();
            this.lastSendTime = currentTime;
            return false;
        }
    }

    public void scheduleCommand(final Device device, final int action, final int pin, final boolean microgramResponse) {
        if (device == null) {
            return;
        }

        // Cancels an earlier pending timer so that only the latest scheduled command fires.
        if (this.disposable != null) {
            this.disposable.dispose();
            this.disposable = null;
        }

        Observable.timer(800L, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new DeviceColorSender(this, action, pin, microgramResponse, device));
    }
}
