/*
 * Sends infrared commands for a device over DeviceWebSocket, either with a protocol name, bit
 * value and key value, or with a protocol name and key name. Both send methods share one 500 ms
 * throttle and hand the request's sequence number to the view before sending.
 */
package app.device.control;

import app.device.control.base.BasePresenter;
import app.device.view.AirConditionerStateView;
import app.websocket.DeviceWebSocket;

import net.valvitec.mesh.web.socketbean.request.OrderRequest;
import net.valvitec.mesh.web.socketbean.request.order.InfraredBrandSendData;
import net.valvitec.mesh.web.socketbean.request.order.InfraredSendData;

public class InfraredSendPresenter extends BasePresenter {
    public AirConditionerStateView view;
    /**
     * Time of the last accepted send, shared by both methods; it is 0 at start, so the first call
     * passes.
     */
    public long lastSendTime;

    public InfraredSendPresenter(AirConditionerStateView airConditionerStateView) {
        this.view = airConditionerStateView;
    }

    public boolean sendInfraredCode(String devId, String code, long type, long key) {
        try {
            long now = System.currentTimeMillis();
            // Calls within 500 ms of the last accepted one are refused: after a send at 1000 ms, a
            // call at 1400 ms returns false and one at 1501 ms goes ahead.
            if (now - lastSendTime <= 500) {
                return false;
            }
            // A devId that is not a number throws here, so the catch returns false and the
            // throttle time stays unchanged.
            InfraredSendData data = new InfraredSendData(Long.parseLong(devId));
            data.setProtocolName(code);
            data.setBit(type);
            data.setValue(key);
            OrderRequest request = new OrderRequest<>(devId, data);
            view.setSendSeq(request.getData().getSeq());
            // The time is recorded before the socket call, so a failed send still blocks the next
            // 500 ms.
            lastSendTime = now;
            return DeviceWebSocket.send(request);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean sendInfraredBrandKey(String devId, String code, String buttonName) {
        try {
            long now = System.currentTimeMillis();
            if (now - lastSendTime <= 500) {
                return false;
            }
            InfraredBrandSendData data = new InfraredBrandSendData(Long.parseLong(devId));
            data.setProtocolName(code);
            data.setKeyName(buttonName);
            OrderRequest request = new OrderRequest<>(devId, data);
            view.setSendSeq(request.getData().getSeq());
            lastSendTime = now;
            return DeviceWebSocket.send(request);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

}
