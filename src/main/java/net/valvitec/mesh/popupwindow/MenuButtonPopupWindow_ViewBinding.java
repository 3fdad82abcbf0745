/*
 * Connects MenuButtonPopupWindow to its inflated content. It stores the buttons RecyclerView into
 * the popup and gives two dismiss areas one shared click behavior. ButterKnife builds it from the
 * popup's bind call, passing the popup and its content view, and unbind() undoes the wiring
 * exactly once.
 */
package net.valvitec.mesh.popupwindow;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.valvitec.mesh.R;

public class MenuButtonPopupWindow_ViewBinding implements Unbinder {

    /**
     * The popup being bound. It becomes null after unbind(), which is also how a second unbind()
     * is detected.
     */
    public MenuButtonPopupWindow target;

    /**
     * Kept only so unbind() can remove the click listener set on this view.
     */
    public View viewDismissTop;

    public View viewDismissBottom;

    public MenuButtonPopupWindow_ViewBinding(final MenuButtonPopupWindow target, View source) {
        this.target = target;

        // Throws if the layout has no view with this id or the view is not a RecyclerView, so the
        // popup's rvButtons is non-null once construction finishes.
        target.rvButtons = Utils.findRequiredViewAsType(source, R.id.rv_pop_menu_button_buttons, "field 'rvButtons'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.v_pop_menu_button_dismiss_top, "method 'viewDismiss'");
        viewDismissTop = view;
        // Both dismiss areas run the same handler. It calls dismiss() first, then onSelectStart only if
        // a listener is set.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.dismiss();
                if (target.listener != null) {
                    target.listener.onSelectStart();
                }
            }
        });
        view = Utils.findRequiredView(source, R.id.v_pop_menu_button_dismiss_bottom, "method 'viewDismiss'");
        viewDismissBottom = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.dismiss();
                if (target.listener != null) {
                    target.listener.onSelectStart();
                }
            }
        });
    }

    @Override
    public void unbind() {
        MenuButtonPopupWindow target = this.target;
        // A local copy is taken because this.target is cleared before the popup's field is reset.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvButtons = null;

        // Removing each handler drops its reference to the popup before the view reference is
        // released.
        viewDismissTop.setOnClickListener(null);
        viewDismissTop = null;
        viewDismissBottom.setOnClickListener(null);
        viewDismissBottom = null;
    }
}
