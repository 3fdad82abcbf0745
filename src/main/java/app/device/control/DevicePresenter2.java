/*
 * Listens on the default EventBus for device message events and has the view refresh its device
 * list when a type 3 event that carries statuses arrives. The constructor registers with the bus,
 * so release has to be called to unregister and to dispose of the base class's subscriptions.
 */
package app.device.control;

import app.device.control.base.BasePresenter;

import app.device.view.DeviceSourceView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import net.valvitec.mesh.evententity.EventBusDeviceMessageType;

import org.greenrobot.eventbus.ThreadMode;

public class DevicePresenter2 extends BasePresenter {

    public DeviceSourceView view;

    public DevicePresenter2(DeviceSourceView view) {
        this.view = view;
        EventBus.getDefault().register(this);
    }

    public void release() {
        disposables.dispose();
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus runs this handler on a background thread. The refresh goes to the base class's
     * onStop as a callback rather than being called directly.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void eventBusDeviceMessageType(EventBusDeviceMessageType event) {
        // Events without device statuses are ignored. Only type 3 schedules a list refresh, and it
        // goes through onStop.
        if (event.getDeviceStatuses() == null)
            return;
        if (event.getType() == 3) {
            onStop(() -> view.refreshDevices());
        }
    }
}
