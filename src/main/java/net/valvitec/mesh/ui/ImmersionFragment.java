package net.valvitec.mesh.ui;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.gyf.immersionbar.SupportRequestManagerFragment;

import app.util.h_2;
import app.util.n_2;
import app.util.p;
import app.util.w;
import e.j.a.y.c_2;
import e.j.a.y.d_2;

import net.valvitec.mesh.R;

public abstract class ImmersionFragment extends BaseFragment
        implements c_2 {
    public d_2 immersionDelegate = new d_2(this);

    public boolean isStatusBarDark() {
        return true;
    }

    @Override
    public void k(){
        w manager = w.b_2.a;
        w.a(this, "fragment is null");
        w.a(getActivity(), "fragment.getActivity() is null");
        if ((Object) this instanceof DialogFragment) {
            w.a(((DialogFragment) (Object) this).l, "fragment.getDialog() is null");
        }
        String tag = new StringBuilder().append(manager.a).append(System.identityHashCode(this)).toString();
        SupportRequestManagerFragment fragment = manager.a(getChildFragmentManager(), tag);
        if (fragment.a == null) {
            fragment.a = new p(this);
        }
        n_2 bar = fragment.a.a_5;
        View barView;
        if (getView() != null) {
            barView = getView().findViewById(R.id.fl_bar_view);
        } else {
            barView = null;
        }
        if (barView != null) {
            bar.l.G = barView;
            if (bar.A == 0) {
                bar.A = 3;
            }
        }
        if(isStatusBarDark()) {
            bar.b(true, 1f);
            bar.l.I = androidx.core.content.ContextCompat.getColor(bar.a_5, R.color.black);
            h_2 params = bar.l;
            params.J = params.I;
        }
        int color = androidx.core.content.ContextCompat.getColor(bar.a_5, R.color.white);
        bar.l.b = color;
        bar.a(true, 0.2f);
        bar.c();
    }

    @Override
    public boolean q() {
        return true;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        immersionDelegate.c = true;
        immersionDelegate.a();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        immersionDelegate.a();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        immersionDelegate.a = null;
        immersionDelegate.b = null;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Fragment fragment = immersionDelegate.a;
        if (fragment != null) {
            fragment.setUserVisibleHint(!hidden);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        immersionDelegate.a();
    }
}
