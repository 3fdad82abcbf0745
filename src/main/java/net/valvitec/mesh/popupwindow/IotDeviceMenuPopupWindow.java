package net.valvitec.mesh.popupwindow;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import net.valvitec.mesh.R;
import net.valvitec.mesh.entity.Menu;
import net.valvitec.mesh.ui.adapter.MenuAdapter;

import razerdp.basepopup.BasePopupWindow;

/**
 * IoT设备菜单弹窗
 */
public class IotDeviceMenuPopupWindow extends BasePopupWindow {

    /**
     * Receives the type of the tapped menu entry, 6 or 7 as added below.
     */
    public interface Listener {
        void onMenuSelected(int menuType);
    }

    public Listener listener;
    @BindView(R.id.rv_pop_iot_device_menu_menus)
    public RecyclerView rvMenus;
    public MenuAdapter menuAdapter;

    public IotDeviceMenuPopupWindow(Context context, Listener listener) {
        super(context);
        this.listener = listener;
        ButterKnife.bind(this, h);
        c.D = Gravity.BOTTOM;
        e(ContextCompat.getColor(d, R.color.popupBackground));
        // The listener field is read at click time, so a later reassignment takes effect. a() runs
        // even with no listener.
        menuAdapter = new MenuAdapter(d, position -> {
            if (this.listener != null) {
                // The type is looked up by adapter position, so items must not change between the
                // bind and the click.
                this.listener.onMenuSelected(menuAdapter.items.get(position).getType());
            }
            this.a();
        });
        rvMenus.setLayoutManager(new LinearLayoutManager(d));
        rvMenus.setAdapter(menuAdapter);
        // Both entries share one drawable and differ only by type.
        menuAdapter.addItem(new Menu(6, R.drawable.ic_device_manage));
        menuAdapter.addItem(new Menu(7, R.drawable.ic_device_manage));
    }

    @Override
    public View c() {
        return c(R.layout.pop_iot_device_menu);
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
}
