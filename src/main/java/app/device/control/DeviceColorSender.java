/*
 * Observer that, on each emitted tick, turns the per-thousand warm and cool levels into two
 * channel brightness values and sends them over the device web socket, one order for each matching
 * attribute of the device. onSubscribe stores the subscription handle on the owning
 * DeviceCommandSender so that the owner can dispose of it. Errors in the stream or during sending
 * are only printed.
 */
package app.device.control;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import app.websocket.DeviceWebSocket;

import net.valvitec.mesh.entity.Device;
import net.valvitec.mesh.entity.DeviceAttrs;
import net.valvitec.mesh.web.socketbean.request.OrderRequest;
import net.valvitec.mesh.web.socketbean.request.order.DeviceSendData;

public class DeviceColorSender implements Observer {

    public final DeviceCommandSender owner;
    public final int warmLevel;
    public final int coolLevel;
    public final Device device;
    public final boolean reverse;

    /**
     * b becomes reverse, which picks the channel that gives way when the two values together pass
     * 255, and the channel that is dropped when they do not.
     */
    public DeviceColorSender(DeviceCommandSender deviceCommandSender, int warm, int cool, boolean b, Device d) {
        owner = deviceCommandSender;
        warmLevel = warm;
        coolLevel = cool;
        reverse = b;
        device = d;
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
    }

    @Override
    public void onNext(Object value) {
        Long tick = (Long) value;
        try {
            // 千分比换算为亮度：暖光取偶数(2-254)，白光取奇数(3-255)
            int warm = warmLevel * 254 / 1000;
            int cool = coolLevel * 255 / 1000;
            // Example: warmLevel 500 gives 500*254/1000 = 127, which is odd and becomes 126;
            // coolLevel 500 gives 127, which is already odd and stays. Negative levels end up at
            // the lower bounds 2 and 3.
            int yellow = warm < 2 ? 2 : warm;
            yellow = yellow > 254 ? 254 : yellow;
            if (yellow % 2 == 1) {
                yellow = yellow - 1;
            }
            int white = cool < 3 ? 3 : cool;
            white = white > 255 ? 255 : white;
            if (white % 2 == 0) {
                white = white - 1;
            }
            // 两路之和超过255时按reverse调整另一路；否则只发送一路(-1表示不发送)
            if (yellow + white > 255) {
                if (reverse) {
                    white = 255 - yellow;
                } else {
                    yellow = 255 - white;
                }
                white = white < 3 ? 3 : white;
                yellow = yellow < 2 ? 2 : yellow;
            } else {
                // With 126 and 127 the sum is 253, so only one channel is sent: white when reverse
                // is false, yellow when it is true.
                if (reverse) {
                    white = -1;
                } else {
                    yellow = -1;
                }
            }
            for (int i = 0; i < device.getDeviceAttrs().size(); i++) {
                // An attribute passes only if it is Lyellow while yellow is active, or Lwhite
                // while white is active; attributes with any other key name are never sent.
                if ((yellow == -1 || !("Lyellow".equals(((DeviceAttrs) device.getDeviceAttrs().get(i)).getJsonKeyName())))
                        && (white == -1 || !("Lwhite".equals(((DeviceAttrs) device.getDeviceAttrs().get(i)).getJsonKeyName())))) {
                    continue;
                }
                // The filter above admits only the two keys, so the 0 default is replaced in every
                // case that reaches this line.
                int addr = "Lyellow".equals(((DeviceAttrs) device.getDeviceAttrs().get(i)).getJsonKeyName()) ? yellow : 0;
                addr = "Lwhite".equals(((DeviceAttrs) device.getDeviceAttrs().get(i)).getJsonKeyName()) ? white : addr;
                // Long.parseLong throws on a non-numeric devId; the catch below prints the error
                // and skips the remaining attributes.
                DeviceSendData deviceSendData = new DeviceSendData(Long.parseLong(device.getDevId()),
                        ((DeviceAttrs) device.getDeviceAttrs().get(i)).getPinIndex(), addr);
                DeviceWebSocket.send(new OrderRequest(device.getDevId(), deviceSendData));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Handing the Disposable to the owner is what lets the owner cancel the tick stream.
        owner.disposable = d;
    }

    @Override
    public void onComplete() {
    }
}
