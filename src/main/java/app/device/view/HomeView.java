/*
 * Declares only onSaveSuccess beyond BaseView; nothing is read from the screen.
 */
package app.device.view;

/**
 * The view HomePresenter saves scenes for.
 */
public interface HomeView extends BaseView {
    void onSaveSuccess();
}
