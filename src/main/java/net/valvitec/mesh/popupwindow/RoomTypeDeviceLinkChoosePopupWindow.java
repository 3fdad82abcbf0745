package net.valvitec.mesh.popupwindow;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.util.r;

import java.util.ArrayList;
import java.util.List;

import net.valvitec.mesh.R;
import net.valvitec.mesh.entity.PresetDevice;
import net.valvitec.mesh.ui.adapter.RoomTypeDeviceLinkChooseAdapter;

import razerdp.basepopup.BasePopupWindow;

/**
 * Popup listing preset devices; the user marks the ones to link and confirms with popSure. The
 * callback may be null.
 */
public class RoomTypeDeviceLinkChoosePopupWindow extends BasePopupWindow {

    @BindView(R.id.rv_pop_room_type_device_link_choose_link)
    public RecyclerView rvLink;

    public RoomTypeDeviceLinkChooseAdapter adapter;

    public ChooseCallback callback;

    public RoomTypeDeviceLinkChoosePopupWindow(Context context, ChooseCallback callback) {
        super(context);
        this.callback = callback;
        ButterKnife.bind(this, this.h);
        this.c.D = Gravity.BOTTOM;
        e(androidx.core.content.ContextCompat.getColor(d, R.color.popupBackground));

        adapter = new RoomTypeDeviceLinkChooseAdapter(d);
        rvLink.setLayoutManager(new LinearLayoutManager(d));
        rvLink.addItemDecoration(r.b(d, 4));
        rvLink.setAdapter(adapter);
    }

    @Override
    public Animation d() {
        o.d.e.c_2.a_2 builder = new o.d.e.c_2.a_2();
        builder.a(o.d.e.a_2.r);
        builder.a(o.d.e.g_2.y);
        return builder.a();
    }

    @Override
    public Animation f() {
        o.d.e.c_2.a_2 builder = new o.d.e.c_2.a_2();
        builder.a(o.d.e.a_2.q);
        builder.a(o.d.e.g_2.w);
        return builder.b();
    }

    @Override
    public View c() {
        return c(R.layout.pop_room_type_device_link_choose);
    }

    public void popCancel() {
        a();
    }

    /**
     * Collects the selected items in adapter order. More than 8 reports an error and skips a(), so
     * the user can deselect some and confirm again. Zero to 8 are delivered, an empty list
     * included, and then a() runs. With no callback, a() runs and nothing is collected.
     */
    public void popSure() {
        if (callback == null) {
            a();
        } else {
            ArrayList<PresetDevice> deviceList = new ArrayList<>();
            for (PresetDevice device : adapter.items) {
                if (device.isSelect()) {
                    deviceList.add(device);
                }
            }
            // 8 is the limit, and the error text states the same number.
            if (deviceList.size() > 8) {
                callback.onError("超过最大可联动数量8");
            } else {
                callback.onDevicesSelected(deviceList);
                a();
            }
        }
    }

    public interface ChooseCallback {
        void onError(String msg);
        void onDevicesSelected(List<PresetDevice> deviceList);
    }
}
