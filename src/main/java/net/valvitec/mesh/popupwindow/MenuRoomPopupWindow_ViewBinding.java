/*
 * Connects MenuRoomPopupWindow to its layout. It stores the room name TextView into the popup and
 * gives the edit, smart and delete entries click handlers that report to the popup's listener. The
 * views are kept so unbind() can strip those handlers, and a second unbind() throws.
 */
package net.valvitec.mesh.popupwindow;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.valvitec.mesh.R;

public class MenuRoomPopupWindow_ViewBinding implements Unbinder {

    /**
     * Cleared by unbind(), which makes a repeated call detectable.
     */
    public MenuRoomPopupWindow target;

    public View viewEdit;

    public View viewSmart;

    public View viewDelete;

    public MenuRoomPopupWindow_ViewBinding(final MenuRoomPopupWindow target, View source) {
        this.target = target;

        // Throws if the layout lacks this id or the view is not a TextView.
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_pop_menu_room_name, "field 'tvName'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_pop_menu_room_edit, "method 'edit'");
        viewEdit = view;
        // Each action tells the listener first and calls dismiss() afterwards. dismiss() still runs when no
        // listener is set.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                if (target.listener != null) {
                    target.listener.onRoomEdit();
                }
                target.dismiss();
            }
        });
        // Follows the same pattern as edit: onRoomSmart, then dismiss(). Reusing the local view
        // variable is fine because each handler captures target, not view.
        view = Utils.findRequiredView(source, R.id.tv_pop_menu_room_smart, "method 'smart'");
        viewSmart = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                if (target.listener != null) {
                    target.listener.onRoomSmart();
                }
                target.dismiss();
            }
        });
        // Tapping delete reports onRoomDelete and then closes the popup. Nothing here asks for
        // confirmation first.
        view = Utils.findRequiredView(source, R.id.tv_pop_menu_room_delete, "method 'delete'");
        viewDelete = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                if (target.listener != null) {
                    target.listener.onRoomDelete();
                }
                target.dismiss();
            }
        });
    }

    @Override
    public void unbind() {
        // A local copy is taken because this.target is nulled before tvName is cleared on the
        // popup.
        MenuRoomPopupWindow target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvName = null;

        // Each stored view loses its handler, so no listener keeps the popup reachable.
        viewEdit.setOnClickListener(null);
        viewEdit = null;
        viewSmart.setOnClickListener(null);
        viewSmart = null;
        viewDelete.setOnClickListener(null);
        viewDelete = null;
    }
}
