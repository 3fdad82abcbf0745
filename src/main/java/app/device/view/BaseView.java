/*
 * Loading, progress title, dismiss listener, messages, toasts, retry and login redirect that
 * presenters and observers call; showToastRes takes a string resource id, not text.
 */
package app.device.view;

import android.content.DialogInterface;

/**
 * What every screen offers its presenters; BaseActivity, BaseFragment and BaseDialogFragment
 * implement it.
 */
public interface BaseView {

    void navigateToLogin();

    void showLoading();

    void setProgressTitle(String title);

    void hideLoading();

    void setOnDismissListener(DialogInterface.OnDismissListener listener);

    void showMessage(String message);

    void showToast(String message);

    void showToastRes(int stringRes);

    void onRetry();
}
