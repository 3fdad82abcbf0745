/*
 * Holds the ListResultView that ListResponseObserver hides loading on and notifies of success.
 */
package app.device.control;

import app.device.control.base.BasePresenter;

import app.device.view.ListResultView;

public class ListHolder extends BasePresenter {
    public ListResultView holder;

    public ListHolder(ListResultView view) {
        this.holder = view;
    }
}
