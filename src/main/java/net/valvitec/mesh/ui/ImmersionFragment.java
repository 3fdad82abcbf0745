/*
 * Fragment base that drives the immersive status bar through the library's SimpleImmersionProxy.
 * Each lifecycle and visibility callback is forwarded to the proxy, which decides when to call
 * initImmersionBar, so the bar can be reapplied as fragments change. initImmersionBar styles the
 * bar and uses the fl_bar_view inside this fragment's own view as the status-bar placeholder.
 */
package net.valvitec.mesh.ui;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.components.SimpleImmersionOwner;
import com.gyf.immersionbar.components.SimpleImmersionProxy;

import net.valvitec.mesh.R;

public abstract class ImmersionFragment extends BaseFragment
        implements SimpleImmersionOwner {
    /**
     * Built at construction with this fragment as owner; every lifecycle override below forwards
     * to it.
     */
    public SimpleImmersionProxy immersionDelegate = new SimpleImmersionProxy(this);

    /**
     * Subclasses return false to keep light status-bar text.
     */
    public boolean isStatusBarDark() {
        return true;
    }

    @Override
    public void initImmersionBar(){
        ImmersionBar bar = ImmersionBar.with(this);
        View barView;
        // getView is null before onCreateView and after the view is destroyed. In that case no
        // placeholder is set, but the bar is still styled.
        if (getView() != null) {
            barView = getView().findViewById(R.id.fl_bar_view);
        } else {
            barView = null;
        }
        if (barView != null) {
            bar.statusBarView(barView);
        }
        if(isStatusBarDark()) {
            bar.statusBarDarkFont(true, 1f);
            bar.flymeOSStatusBarFontColor(R.color.black);
        }
        bar.navigationBarColor(R.color.white);
        bar.navigationBarDarkIcon(true, 0.2f);
        bar.init();
    }

    @Override
    public boolean immersionBarEnabled() {
        // Always true, so the proxy is allowed to apply the bar for every subclass.
        return true;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        immersionDelegate.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        immersionDelegate.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        immersionDelegate.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Forwarding hidden and user-visible changes lets the proxy reapply the bar when fragments
        // are switched by show/hide or inside a pager.
        immersionDelegate.onHiddenChanged(hidden);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        immersionDelegate.setUserVisibleHint(isVisibleToUser);
    }
}
