package net.valvitec.mesh.popupwindow;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;

import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;
import butterknife.OnClick;

import net.valvitec.mesh.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * 设备详情菜单弹窗
 */
public class DeviceDetailMenuPopupWindow extends BasePopupWindow {

    /**
     * Callbacks for the five menu entries. Each one fires after a(), and only when a listener was
     * given.
     */
    public interface Listener {
        void onCopyToHotel();

        void onDeviceEdit();

        void onDeviceDefault();

        void onDeviceLog();

        void onDeviceDelete();
    }

    public Listener listener;

    public DeviceDetailMenuPopupWindow(Context context, Listener listener) {
        super(context);
        this.listener = listener;
        // Click methods are wired by DeviceDetailMenuPopupListener_ViewBinding during this call,
        // so it must run after super() has built the content view.
        ButterKnife.bind(this, h);
        c.D = Gravity.BOTTOM;
        e(ContextCompat.getColor(d, R.color.popupBackground));
    }

    @Override
    public View c() {
        return c(R.layout.pop_device_detail_menu);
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

    @OnClick(R.id.tv_pop_device_detail_copy_to_hotel)
    public void deviceCopy() {
        // a() runs before the listener, and it still runs when the listener is null.
        a();
        if (listener != null) {
            listener.onCopyToHotel();
        }
    }

    @OnClick(R.id.tv_pop_device_detail_edit)
    public void deviceEdit() {
        a();
        if (listener != null) {
            listener.onDeviceEdit();
        }
    }

    @OnClick(R.id.tv_pop_device_detail_default)
    public void deviceDefault() {
        a();
        if (listener != null) {
            listener.onDeviceDefault();
        }
    }

    @OnClick(R.id.tv_pop_device_detail_log)
    public void deviceLog() {
        a();
        if (listener != null) {
            listener.onDeviceLog();
        }
    }

    @OnClick(R.id.tv_pop_device_detail_delete)
    public void deviceDelete() {
        a();
        if (listener != null) {
            listener.onDeviceDelete();
        }
    }
}
