/*
 * Callback that receives one value; ConsumerSubscriber passes each emitted item to accept.
 */
package app.rx;

public interface Consumer<T> {
    void accept(T last);
}
