package app.device.control;

import app.device.control.base.BasePresenter;
import app.device.view.ConnectionView;
import app.websocket.DeviceWebSocket;
import io.reactivex.disposables.Disposable;

/**
 * 连接控制器
 */
public class ConnectionController extends BasePresenter implements DeviceWebSocket.ConnectionListener {

    public boolean enabled = true;
    public Disposable disposable;
    public DeviceWebSocket deviceWebSocket;
    public int delaySeconds;

    /**
     * delaySeconds starts at 5. The socket reports connection events back to this controller.
     */
    public ConnectionController(ConnectionView view) {
        this.delaySeconds = 5;
        this.deviceWebSocket = new DeviceWebSocket(this);
    }

    /**
     * Drops a pending reconnect before the caller connects at once.
     */
    public void start() {
        disposeTimer();
    }

    public final void disposeTimer() {
        if (this.disposable != null) {
            this.disposable.dispose();
            this.disposable = null;
        }
    }

    public void stop() {
        // Stops the presenter's subscriptions and the polling timer together.
        disposables.dispose();
        disposeTimer();
    }
}
