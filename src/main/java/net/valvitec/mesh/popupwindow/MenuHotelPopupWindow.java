package net.valvitec.mesh.popupwindow;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import net.valvitec.mesh.R;
import net.valvitec.mesh.entity.Hotel;
import net.valvitec.mesh.ui.adapter.BaseAdapter;
import net.valvitec.mesh.ui.adapter.MenuHotelAdapter;

import razerdp.basepopup.BasePopupWindow;

/**
 * The listener may be null, and every callback checks it. Hotel taps reach the listener before a()
 * runs.
 */
@Deprecated
public class MenuHotelPopupWindow extends BasePopupWindow {

    public MenuHotelListener listener;

    public MenuHotelAdapter adapter;

    @BindView(R.id.rv_pop_menu_hotel_hotels)
    public RecyclerView rvHotels;

    public MenuHotelPopupWindow(Context context, MenuHotelListener listener) {
        super(context);

        this.listener = listener;

        // This must run before rvHotels is used below. It fills rvHotels through
        // MenuHotelPopupWindow_ViewBinding, which also wires the add button. It throws
        // IllegalStateException if the layout lacks a required view.
        ButterKnife.bind(this, h);

        // popup gravity
        c.D = Gravity.BOTTOM;
        // notify the listener when the popup is dismissed
        c.y = new f_2() {
            @Override
            public void onDismiss() {
                if (MenuHotelPopupWindow.this.listener != null) {
                    MenuHotelPopupWindow.this.listener.onHotelMenuDismiss();
                }
            }
        };

        adapter = new MenuHotelAdapter(d, new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (MenuHotelPopupWindow.this.listener != null) {
                    // The position must index adapter.items, or get throws
                    // IndexOutOfBoundsException. The listener is told before a() runs, and a()
                    // runs even with no listener.
                    MenuHotelPopupWindow.this.listener.onHotelClick(adapter.items.get(position));
                }

                a();
            }
        });

        rvHotels.setLayoutManager(new LinearLayoutManager(d));
        rvHotels.setAdapter(adapter);
    }

    @Override
    public View c() {
        return c(R.layout.pop_menu_hotel);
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

    public interface MenuHotelListener {

        void onHotelClick(Hotel hotel);
        void onHotelMenuDismiss();
        void onHotelAdd();
    }
}
