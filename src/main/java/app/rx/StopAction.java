/*
 * Parameterless task that HandlerSubscribeAction runs once on each subscription.
 */
package app.rx;

public interface StopAction {
    void run();
}
