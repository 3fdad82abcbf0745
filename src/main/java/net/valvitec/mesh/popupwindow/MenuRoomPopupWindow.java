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
 * The edit, smart and delete buttons are wired in MenuRoomPopupWindow_ViewBinding, not in this
 * class.
 */
@Deprecated
public class MenuRoomPopupWindow extends BasePopupWindow {

    public MenuRoomListener listener;

    @BindView(R.id.tv_pop_menu_room_name)
    public TextView tvName;

    public MenuRoomPopupWindow(Context context, MenuRoomListener listener) {
        super(context);

        this.listener = listener;

        // This binds tvName and the three action handlers. tvName is null until this returns and
        // again after unbind.
        ButterKnife.bind(this, h);

        // popup gravity
        c.D = Gravity.BOTTOM;

        // background color
        e(ContextCompat.getColor(d, R.color.popupBackground));
    }
  
    @Override
    public View c() {
        return c(R.layout.pop_menu_room);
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

    public interface MenuRoomListener {

        void onRoomDelete();
        void onRoomEdit();
        void onRoomSmart();
    }
}
