/*
 * Holds an Android Context and a ResultView, which RefreshResponseObserver and
 * RefreshResponseObserverB use to hide loading and report success.
 */
package app.device.control;

import android.content.Context;

import app.device.control.base.BasePresenter;

import app.device.view.ResultView;

public class ContextHolder extends BasePresenter {
    public Context context;
    public ResultView view;

    public ContextHolder(Context context, ResultView view) {
        this.context = context;
        this.view = view;
    }
}
