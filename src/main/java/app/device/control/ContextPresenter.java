/*
 * Keeps an Android Context and a ViewCallback, set once by the constructor, in public fields for
 * presenter code to use.
 */
package app.device.control;

import android.content.Context;

import app.device.control.base.BasePresenter;

import app.device.view.ViewCallback;

public class ContextPresenter extends BasePresenter {

    public Context context;
    public ViewCallback view;

    public ContextPresenter(Context context, ViewCallback callback) {
        this.context = context;
        this.view = callback;
    }
}
