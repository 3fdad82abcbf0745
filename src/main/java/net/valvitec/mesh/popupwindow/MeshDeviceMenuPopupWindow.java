package net.valvitec.mesh.popupwindow;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import net.valvitec.mesh.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * There is no listener. Every entry wired by MeshDeviceMenuPopupWindow_ViewBinding only calls a(),
 * and callers fill tvName themselves.
 */
public class MeshDeviceMenuPopupWindow extends BasePopupWindow {

    @BindView(R.id.tv_pop_mesh_device_menu_name)
    public TextView tvName;

    public MeshDeviceMenuPopupWindow(Context context) {
        super(context);

        // This must precede any use of tvName, which stays null until bound.
        ButterKnife.bind(this, h);

        // popup gravity
        c.D = Gravity.BOTTOM;

        // background color
        e(ContextCompat.getColor(d, R.color.popupBackground));
    }

    @Override
    public View c() {
        return c(R.layout.pop_mesh_device_menu);
    }

    @Override
    public Animation d() {
        o.d.e.c_2.a_2 builder = new o.d.e.c_2.a_2();
        builder.a(o.d.e.g_2.y);
        builder.a(o.d.e.a_2.r);
        return builder.a();
    }

    @Override
    public Animation f() {
        o.d.e.c_2.a_2 builder = new o.d.e.c_2.a_2();
        builder.a(o.d.e.g_2.w);
        builder.a(o.d.e.a_2.q);
        return builder.b();
    }
}
