/*
 * Parameterless task that SubscribeAction runs once on each subscription.
 */
package app.rx;

public interface StartAction {
    void run();
}
