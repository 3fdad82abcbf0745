/*
 * Produces a value on demand; SupplierSubscribeAction emits whatever get returns.
 */
package app.rx;

public interface Supplier<T> {
    T get();
}
