package net.valvitec.mesh.popupwindow;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;

import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import net.valvitec.mesh.R;

import razerdp.basepopup.BasePopupWindow;

public class RoomTypeDetailMenuPopupWindow extends BasePopupWindow {

    public RoomTypeDetailMenuListener listener;

    public RoomTypeDetailMenuPopupWindow(Context context, RoomTypeDetailMenuListener listener) {
        super(context);

        this.listener = listener;

        // Skipping this would leave the scene-add row without a click handler.
        ButterKnife.bind(this, h);

        // popup gravity
        c.D = Gravity.BOTTOM;

        // background color
        e(ContextCompat.getColor(d, R.color.popupBackground));
    }

    @Override
    public View c() {
        return c(R.layout.pop_room_type_detail_menu);
    }

    @Override
    public Animation d() {
        o.d.e.c_2.a_2 builder = new o.d.e.c_2.a_2();
        builder.a(o.d.e.g_2.x);
        builder.a(o.d.e.a_2.r);
        return builder.a();
    }

    @Override
    public Animation f() {
        o.d.e.c_2.a_2 builder = new o.d.e.c_2.a_2();
        builder.a(o.d.e.g_2.v);
        builder.a(o.d.e.a_2.q);
        return builder.b();
    }

    public interface RoomTypeDetailMenuListener {

        void onSceneAdd();
    }
}
