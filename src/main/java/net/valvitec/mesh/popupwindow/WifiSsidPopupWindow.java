package net.valvitec.mesh.popupwindow;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.util.AppUtils;

import net.valvitec.mesh.R;
import net.valvitec.mesh.ui.adapter.BaseAdapter;
import net.valvitec.mesh.ui.adapter.WifiSsidAdapter;

import razerdp.basepopup.BasePopupWindow;

/**
 * Bottom list of Wi-Fi SSIDs. A tap reports the chosen SSID, and dismissal is forwarded to
 * onPopupDismissed.
 */
public class WifiSsidPopupWindow extends BasePopupWindow
        implements BaseAdapter.OnItemClickListener {

    @BindView(R.id.rv_pop_wifi_ssid_ssids)
    public RecyclerView rvSsids;

    public WifiSsidAdapter adapter;

    public OnSsidSelectListener listener;

    public WifiSsidPopupWindow(Context context, int width, OnSsidSelectListener listener) {
        super(context);

        // A width of 0 leaves c.c().width unchanged.
        if (width != 0) {
            c.c().width = width;
        }

        this.listener = listener;

        ButterKnife.bind(this, h);

        // 360 dp is converted to pixels for the device density. For example, this gives 1080 px at
        // density 3.0.
        int popupWidth = AppUtils.dpToPx(context, 360.0F);
        c.X = popupWidth;
        // Gravity.BOTTOM
        c.D = 80;
        e(ContextCompat.getColor(d, R.color.popupBackground));
        // Forwards dismissal to the listener only when one is set at the time of dismissal.
        f_2 dismissListener = new f_2() {
            @Override
            public void onDismiss() {
                if (WifiSsidPopupWindow.this.listener != null) {
                    WifiSsidPopupWindow.this.listener.onPopupDismissed();
                }
            }
        };
        c.y = dismissListener;

        // The popup is the adapter's item-click listener, so taps arrive in onItemClick.
        adapter = new WifiSsidAdapter(d, this);
        rvSsids.setLayoutManager(new LinearLayoutManager(d));
        rvSsids.addItemDecoration(AppUtils.createHorizontalDivider(d));
        rvSsids.setAdapter(adapter);
    }

    @Override
    public View c() {
        return c(R.layout.pop_wifi_ssid);
    }

    @Override
    public Animation d() {
        o.d.e.c_2.a_2 animationHelper = new o.d.e.c_2.a_2();
        animationHelper.a(o.d.e.g_2.x);
        animationHelper.a(o.d.e.a_2.r);
        return animationHelper.a();
    }

    @Override
    public Animation f() {
        o.d.e.c_2.a_2 animationHelper = new o.d.e.c_2.a_2();
        animationHelper.a(o.d.e.g_2.v);
        animationHelper.a(o.d.e.a_2.q);
        return animationHelper.b();
    }

    /**
     * position indexes adapter.items directly, so it must be within the list. The listener is
     * notified before a() runs, and a() runs even when there is no listener.
     */
    @Override
    public void onItemClick(int position) {

        if (listener != null) {
            String ssid = adapter.items.get(position);
            listener.onSsidSelected(ssid);
        }

        a();
    }

    public interface OnSsidSelectListener {
        void onSsidSelected(String ssid);

        /**
         * Called on dismissal whether or not an SSID was selected.
         */
        void onPopupDismissed();
    }
}
