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

import app.util.AppUtils;

import net.valvitec.mesh.R;
import net.valvitec.mesh.entity.IotDevice;
import net.valvitec.mesh.ui.adapter.BaseAdapter;
import net.valvitec.mesh.ui.adapter.MeshFindManualAdapter;

import razerdp.basepopup.BasePopupWindow;

/**
 * The popup itself is the adapter's click listener, so device taps arrive in onItemClick below.
 */
public class MeshFindManualPopupWindow extends BasePopupWindow implements BaseAdapter.OnItemClickListener {

    /**
     * The constructor never sets this field, so callers must assign it. While it is null, a tap
     * only calls a().
     */
    public MeshFindManualListener listener;

    public MeshFindManualAdapter adapter;

    @BindView(R.id.rv_pop_mesh_find_manual_devices)
    public RecyclerView rvDevices;

    public MeshFindManualPopupWindow(Context context) {
        super(context);

        ButterKnife.bind(this, h);

        // popup gravity
        c.D = Gravity.CENTER;

        // background color
        e(ContextCompat.getColor(d, R.color.popupBackground));

        // rvDevices is already bound here, because ButterKnife.bind ran above. Without that, the
        // calls below would throw NullPointerException.
        adapter = new MeshFindManualAdapter(d, this);

        rvDevices.setLayoutManager(new LinearLayoutManager(d));
        rvDevices.addItemDecoration(AppUtils.createHorizontalDivider(d));
        rvDevices.setAdapter(adapter);
    }

    @Override
    public View c() {
        return c(R.layout.pop_mesh_find_manual);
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
    public void onItemClick(int position) {
        // a() runs before the device is read. The position must be a valid index into
        // adapter.items.
        a();

        if (listener != null) {
            listener.onDeviceSelected(adapter.items.get(position));
        }
    }

    public interface MeshFindManualListener {

        void onDeviceSelected(IotDevice device);
    }
}
