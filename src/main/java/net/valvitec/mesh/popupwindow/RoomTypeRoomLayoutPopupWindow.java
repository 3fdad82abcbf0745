package net.valvitec.mesh.popupwindow;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.util.r;

import g.a.a.e_2;

import java.util.ArrayList;
import java.util.List;

import net.valvitec.mesh.R;
import net.valvitec.mesh.entity.RoomLayout;
import net.valvitec.mesh.ui.adapter.DevicePositionAdapter;

import razerdp.basepopup.BasePopupWindow;

/**
 * Popup for naming a device and choosing one room layout. sure passes the name, layout id and
 * layout name to the callback.
 */
public class RoomTypeRoomLayoutPopupWindow extends BasePopupWindow {

    @BindView(R.id.et_pop_room_type_room_layout_device_name)
    public EditText etDeviceName;

    @BindView(R.id.rv_pop_room_type_room_layout_positions)
    public RecyclerView rvPositions;

    public DevicePositionAdapter adapter;

    public RoomLayoutCallback callback;

    public RoomTypeRoomLayoutPopupWindow(Context context, RoomLayoutCallback callback, List<RoomLayout> roomLayouts) {
        super(context);
        this.callback = callback;
        ButterKnife.bind(this, h);
        c.D = Gravity.CENTER;
        e(androidx.core.content.ContextCompat.getColor(d, R.color.popupBackground));

        int maxWidth = r.a(d, 400.0F);
        c.X = maxWidth;

        adapter = new DevicePositionAdapter(d);
        rvPositions.setLayoutManager(new LinearLayoutManager(d));
        rvPositions.setAdapter(adapter);

        // With a null list the adapter stays empty until setRoomLayouts is called.
        if (roomLayouts != null) {
            setRoomLayouts(roomLayouts);
        }
    }

    /**
     * Copies only id and name into new RoomLayout objects, so the select flags set here never
     * change the caller's list. Null is treated as an empty list.
     */
    public void setRoomLayouts(List<RoomLayout> roomLayouts) {
        if (roomLayouts == null) {
            roomLayouts = new ArrayList<>();
        }
        ArrayList<RoomLayout> items = new ArrayList<>();
        for (RoomLayout layout : roomLayouts) {
            RoomLayout item = new RoomLayout();
            item.setSelect(false);
            item.setId(layout.getId());
            item.setName(layout.getName());
            items.add(item);
        }
        // The first layout is selected by default
        if (items.size() > 0) {
            items.get(0).setSelect(true);
        }
        adapter.setItems(items);
    }

    @Override
    public Animation d() {
        o.d.e.c_2.a_2 builder = new o.d.e.c_2.a_2();
        builder.a(o.d.e.f_2.t);
        builder.a(o.d.e.a_2.r);
        return builder.a();
    }

    @Override
    public Animation f() {
        o.d.e.c_2.a_2 builder = new o.d.e.c_2.a_2();
        builder.a(o.d.e.f_2.t);
        builder.a(o.d.e.a_2.q);
        return builder.b();
    }

    @Override
    public View c() {
        return c(R.layout.pop_room_type_room_layout);
    }

    @Override
    public void i() {
        super.i();
        etDeviceName.requestFocus();
    }

    /**
     * A null or empty model name falls back to the generic input hint. The cursor is then placed
     * after the existing text.
     */
    public void setDeviceName(String deviceName, String modelName) {
        etDeviceName.setText(deviceName);
        etDeviceName.setHint(TextUtils.isEmpty(modelName) ? d.getString(R.string.device_name_input) : modelName);
        try {
            etDeviceName.setSelection(etDeviceName.getText().length());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void cancel() {
        a();
    }

    /**
     * A blank name shows a prompt. With a name, no selected layout, or a selected layout whose
     * name is empty, shows "请选择布局". Either failure returns without calling a(). Only the first
     * selected layout counts. With no callback set, a() still runs.
     */
    public void sure() {
        String deviceName = etDeviceName.getText().toString();
        if (!TextUtils.isEmpty(deviceName)) {
            // -1 remains only when nothing is selected, and that case returns before the callback.
            int layoutId = -1;
            String layoutName = null;
            List<RoomLayout> items = adapter.items;
            for (RoomLayout layout : items) {
                if (layout.isSelect()) {
                    layoutId = layout.getId();
                    layoutName = layout.getName();
                    break;
                }
            }
            if (TextUtils.isEmpty(layoutName)) {
                e_2.a(d, "请选择布局", Toast.LENGTH_SHORT).show();
                return;
            }
            if (callback != null) {
                callback.onLayoutSelected(deviceName, layoutId, layoutName);
            }
            a();
        } else {
            e_2.a(d, d.getString(R.string.device_name_please_input), Toast.LENGTH_SHORT).show();
        }
    }

    public interface RoomLayoutCallback {
        void onLayoutSelected(String deviceName, int layoutId, String layoutName);
    }
}
