/*
 * Base fragment that onCreateView sets up: it inflates the layout id given by the subclass, binds
 * it with ButterKnife and hands the root view to initViews. onDestroyView unbinds it again. The
 * view callbacks work as in the dialog base: loading calls do nothing, and messages become short
 * toasts on the host activity while the fragment is attached. navigateToLogin clears the task and
 * opens the login screen.
 */
package net.valvitec.mesh.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import es.dmoral.toasty.Toasty;

import app.device.view.BaseView;
import app.mesh.core.mvp.view.ProgressView;

import net.valvitec.mesh.ui.activity.LoginActivity;

public abstract class BaseFragment extends Fragment
        implements BaseView, ProgressView {
    public Unbinder unbinder;

    public abstract int getLayoutId();

    /**
     * Called for each newly created view after ButterKnife binding, so bound fields can be used
     * here.
     */
    public abstract void initViews(View view);

    @Override
    public void navigateToLogin() {
        Intent intent = new Intent(getActivity(), LoginActivity.class);
        // CLEAR_TASK with NEW_TASK leaves the login screen as the only activity in the task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void showLoading() {
        // ignore
    }

    @Override
    public void setProgressTitle(String title) {
        // ignore
    }

    @Override
    public void hideLoading() {
        // ignore
    }

    @Override
    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        // ignore
    }

    @Override
    public void showMessage(String message) {
        if (message != null && getActivity() != null) {
            Toasty.normal(getActivity(), message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showToast(String message) {
        if (message != null && getActivity() != null) {
            Toasty.normal(getActivity(), message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The resource overloads resolve the string with getString, which needs the fragment attached,
     * then go through the null and host checks of the String versions.
     */
    public void showMessage(int stringRes) {
        showMessage(getString(stringRes));
    }

    public void showToast(int stringRes) {
        showToast(getString(stringRes));
    }

    @Override
    public void showToastRes(int stringRes) {
        try {
            // Errors from a detached fragment or an unknown resource are printed rather than
            // thrown.
            Toasty.normal(getActivity(), getActivity().getString(stringRes), Toast.LENGTH_SHORT).show();
        }catch(Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRetry() {
        // ignore
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        initViews(view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind clears the bound view fields so they do not outlive the destroyed view.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
