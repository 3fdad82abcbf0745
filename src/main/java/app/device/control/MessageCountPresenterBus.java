/*
 * Keeps the unread message badge count, updated from EventBus count events or from direct calls.
 * The constructor registers with the bus, so release has to run to unregister and to dispose of
 * the base class's subscriptions.
 */
package app.device.control;

import app.device.control.base.BasePresenter;

import app.device.view.MessageCountView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import net.valvitec.mesh.evententity.EventBusMessageCount;

import org.greenrobot.eventbus.ThreadMode;

public class MessageCountPresenterBus extends BasePresenter {

    public final MessageCountView view;
    public int count = 0;

    public MessageCountPresenterBus(MessageCountView view) {
        this.view = view;
        EventBus.getDefault().register(this);
    }

    public void release() {
        disposables.dispose();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Background thread mode, so setBadgeCount is called off the main thread.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void eventBusMessageCount(EventBusMessageCount evt) {
        // A count of -1 means decrement by one; any other value replaces the count. Example:
        // starting at 3, events 5, -1, -1 give 5, 4 and 3.
        int c = evt.getCount();
        if (c == -1) {
            count--;
        } else {
            count = c;
        }
        // Negative results, from decrementing at 0 or from a negative count other than -1, are
        // clamped to 0 before the badge is set.
        if (count < 0) {
            count = 0;
        }
        view.setBadgeCount(count);
    }
}
