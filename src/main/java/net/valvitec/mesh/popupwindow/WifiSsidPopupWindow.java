/*
 * Shows a bottom-anchored list of Wi-Fi network names, one per row, capped at 360 dp wide. A row
 * tap goes through WifiSsidAdapter to onItemClick, which reports the name to OnSsidSelectListener
 * and closes the popup. Each close, by tap or otherwise, then triggers onPopupDismissed through
 * the dismiss listener set in the constructor. The adapter starts empty and is filled by the
 * caller.
 */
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
import net.valvitec.mesh.ui.adapter.BaseAdapter;
import net.valvitec.mesh.ui.adapter.WifiSsidAdapter;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AlphaConfig;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.TranslationConfig;

public class WifiSsidPopupWindow extends BasePopupWindow
        implements BaseAdapter.OnItemClickListener {

    @BindView(R.id.rv_pop_wifi_ssid_ssids)
    public RecyclerView rvSsids;

    public WifiSsidAdapter adapter;

    /**
     * Receives both the chosen name and a notice on close; may be null.
     */
    public OnSsidSelectListener listener;

    /**
     * The width argument is applied before binding; setMaxWidth below then caps the popup at 360
     * dp, for example 1080 px on a screen with density 3.
     */
    public WifiSsidPopupWindow(Context context, int width, OnSsidSelectListener listener) {
        super(context);

        // A width of 0 leaves the content width unchanged.
        if (width != 0) {
            setWidth(width);
        }

        this.listener = listener;

        ButterKnife.bind(this, getContentView());

        int popupWidth = AppUtils.dpToPx(context, 360.0F);
        setMaxWidth(popupWidth);
        setPopupGravity(Gravity.BOTTOM);
        setBackgroundColor(ContextCompat.getColor(getContext(), R.color.popupBackground));
        // Registered here so onPopupDismissed fires on every close, including the one onItemClick
        // triggers; a listener therefore sees onSsidSelected first and the dismissal second.
        OnDismissListener dismissListener = new OnDismissListener() {
            @Override
            public void onDismiss() {
                if (WifiSsidPopupWindow.this.listener != null) {
                    WifiSsidPopupWindow.this.listener.onPopupDismissed();
                }
            }
        };
        setOnDismissListener(dismissListener);

        // The popup is the adapter's click listener, so row taps arrive at onItemClick with the
        // row's position.
        adapter = new WifiSsidAdapter(getContext(), this);
        rvSsids.setLayoutManager(new LinearLayoutManager(getContext()));
        rvSsids.addItemDecoration(AppUtils.createHorizontalDivider(getContext()));
        rvSsids.setAdapter(adapter);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_wifi_ssid);
    }

    /**
     * Slides in from the top with a fade, unlike the scene popups, and the dismiss animation
     * reverses it.
     */
    @Override
    public Animation onCreateShowAnimation() {
        AnimationHelper.AnimationBuilder animationHelper = AnimationHelper.asAnimation();
        animationHelper.withTranslation(TranslationConfig.FROM_TOP);
        animationHelper.withAlpha(AlphaConfig.IN);
        return animationHelper.toShow();
    }

    @Override
    public Animation onCreateDismissAnimation() {
        AnimationHelper.AnimationBuilder animationHelper = AnimationHelper.asAnimation();
        animationHelper.withTranslation(TranslationConfig.TO_TOP);
        animationHelper.withAlpha(AlphaConfig.OUT);
        return animationHelper.toDismiss();
    }

    /**
     * position indexes adapter.items directly, so it must be within the list. The listener is
     * notified before dismiss() runs, and dismiss() runs even when there is no listener.
     */
    @Override
    public void onItemClick(int position) {

        if (listener != null) {
            String ssid = adapter.items.get(position);
            listener.onSsidSelected(ssid);
        }

        dismiss();
    }

    /**
     * onSsidSelected receives the string straight from the adapter's list; onPopupDismissed also
     * fires when the popup closes without a selection.
     */
    public interface OnSsidSelectListener {
        void onSsidSelected(String ssid);

        void onPopupDismissed();
    }
}
