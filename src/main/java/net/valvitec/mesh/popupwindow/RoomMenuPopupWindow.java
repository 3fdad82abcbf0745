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
import net.valvitec.mesh.ui.adapter.BaseAdapter;
import net.valvitec.mesh.ui.adapter.MenuAdapter;

import razerdp.basepopup.BasePopupWindow;

public class RoomMenuPopupWindow extends BasePopupWindow {

    public RoomMenuListener listener;

    public MenuAdapter menuAdapter;

    @BindView(R.id.rv_pop_room_menu_menus)
    public RecyclerView rvMenus;

    public RoomMenuPopupWindow(Context context, RoomMenuListener listener) {
        super(context);

        this.listener = listener;

        // This must run before rvMenus is used below, or those calls throw NullPointerException.
        ButterKnife.bind(this, h);

        // popup gravity
        c.D = Gravity.BOTTOM;

        // background color
        e(ContextCompat.getColor(d, R.color.popupBackground));

        menuAdapter = new MenuAdapter(d, new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (RoomMenuPopupWindow.this.listener != null) {
                    // Only the item's type is passed on. With the items added below, the listener
                    // receives 0, 1, 2 or 4, never the position.
                    RoomMenuPopupWindow.this.listener.onMenuClick(menuAdapter.items.get(position).getType());
                }

                a();
            }
        });

        rvMenus.setLayoutManager(new LinearLayoutManager(d));
        rvMenus.setAdapter(menuAdapter);

        // Rows appear in the order added. Type 4 is the fourth row, at position 3, which is why
        // onMenuClick gets the type rather than the index.
        menuAdapter.addItem(new Menu(0, R.drawable.ic_room_layout_manage));
        menuAdapter.addItem(new Menu(1, R.drawable.ic_room_layout_manage));
        menuAdapter.addItem(new Menu(2, R.drawable.ic_device_manage));
        menuAdapter.addItem(new Menu(4, R.drawable.ic_device_manage));
    }

    @Override
    public View c() {
        return c(R.layout.pop_room_menu);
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

    public interface RoomMenuListener {

        void onMenuClick(int type);
    }
}
