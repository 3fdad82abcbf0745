/*
 * Bottom-anchored popup that lists hotels in a RecyclerView and reports choices to a
 * MenuHotelListener. The constructor first binds views through ButterKnife, which fills rvHotels
 * and wires the add button. It then attaches a dismiss callback and an adapter whose row taps pass
 * the tapped Hotel on. Every dismissal ends in onHotelMenuDismiss, so a row tap yields
 * onHotelClick and then that dismiss report.
 */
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
import razerdp.util.animation.AlphaConfig;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.TranslationConfig;

/**
 * The listener may be null, and every callback checks it. Hotel taps reach the listener before dismiss()
 * runs.
 */
@Deprecated
public class MenuHotelPopupWindow extends BasePopupWindow {

    public MenuHotelListener listener;

    /**
     * Holds the hotels shown, and row positions index into its items list. Nothing in this class
     * fills it, so callers add the hotels.
     */
    public MenuHotelAdapter adapter;

    @BindView(R.id.rv_pop_menu_hotel_hotels)
    public RecyclerView rvHotels;

    public MenuHotelPopupWindow(Context context, MenuHotelListener listener) {
        super(context);

        this.listener = listener;

        // Must follow super(), which supplies the content view. It must also come before the
        // RecyclerView setup below, since rvHotels stays null until binding assigns it.
        ButterKnife.bind(this, getContentView());

        // popup gravity
        setPopupGravity(Gravity.BOTTOM);
        // notify the listener when the popup is dismissed
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // Runs for every dismissal, including the one a row tap triggers. It is skipped
                // silently while listener is null.
                if (MenuHotelPopupWindow.this.listener != null) {
                    MenuHotelPopupWindow.this.listener.onHotelMenuDismiss();
                }
            }
        });

        adapter = new MenuHotelAdapter(getContext(), new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (MenuHotelPopupWindow.this.listener != null) {
                    // The position must index adapter.items, or get throws
                    // IndexOutOfBoundsException. The listener is told before dismiss() runs, and dismiss()
                    // runs even with no listener.
                    MenuHotelPopupWindow.this.listener.onHotelClick(adapter.items.get(position));
                }

                dismiss();
            }
        });

        rvHotels.setLayoutManager(new LinearLayoutManager(getContext()));
        rvHotels.setAdapter(adapter);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_menu_hotel);
    }

    @Override
    public Animation onCreateShowAnimation() {
        AnimationHelper.AnimationBuilder builder = AnimationHelper.asAnimation();
        // Slides down from the top edge while fading in. The dismiss animation mirrors it back
        // upward.
        builder.withTranslation(TranslationConfig.FROM_TOP);
        builder.withAlpha(AlphaConfig.IN);
        return builder.toShow();
    }

    @Override
    public Animation onCreateDismissAnimation() {
        AnimationHelper.AnimationBuilder builder = AnimationHelper.asAnimation();
        builder.withTranslation(TranslationConfig.TO_TOP);
        builder.withAlpha(AlphaConfig.OUT);
        return builder.toDismiss();
    }

    /**
     * onHotelAdd is fired only by the add button wired in the binding class.
     */
    public interface MenuHotelListener {

        void onHotelClick(Hotel hotel);
        void onHotelMenuDismiss();
        void onHotelAdd();
    }
}
