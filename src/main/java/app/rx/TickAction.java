/*
 * Task that TickSubscriber runs once for every Long the observed stream emits.
 */
package app.rx;

public interface TickAction {
    void run();
}
