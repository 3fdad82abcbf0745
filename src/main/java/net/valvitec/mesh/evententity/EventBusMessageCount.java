/*
 * Event object carrying an unread count; the constructor fixes the count and subscribers read it
 * through getCount.
 */
package net.valvitec.mesh.evententity;

/**
 * Unread message count for the menu badge.
 */
public class EventBusMessageCount {

    public int count;

    public EventBusMessageCount(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }
}
