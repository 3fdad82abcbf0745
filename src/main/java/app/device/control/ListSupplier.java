/*
 * A Supplier that, on each get, passes its held list to MessagePresenter.formatDates and returns
 * that same list instance.
 */
package app.device.control;

import java.util.List;

import app.rx.Supplier;

public final class ListSupplier implements Supplier {

    private final List list;

    public ListSupplier(List list) {
        this.list = list;
    }

    @Override
    public final Object get() {
        List list = this.list;
        MessagePresenter.formatDates(list);
        return list;
    }
}
