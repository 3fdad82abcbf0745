/*
 * One callback: the unread count as an int badge.
 */
package app.device.view;

/**
 * Shows the unread message count (MessageCountPresenterBus).
 */
public interface MessageCountView extends BaseView {
    void setBadgeCount(int count);
}
