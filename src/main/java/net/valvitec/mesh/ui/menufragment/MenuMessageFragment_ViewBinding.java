/*
 * Binds MenuMessageFragment's refresh layout, list and placeholder by resource id. unbind sets
 * them back to null.
 */
package net.valvitec.mesh.ui.menufragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.valvitec.mesh.R;
import net.valvitec.mesh.view.DefaultMsgView;

public class MenuMessageFragment_ViewBinding implements Unbinder {
    public MenuMessageFragment target;

    public MenuMessageFragment_ViewBinding(MenuMessageFragment target, View source) {
        this.target = target;

        // Each lookup fails with an error naming the field if the layout lacks the id or the view
        // has another type.
        target.srlMsgs = Utils.findRequiredViewAsType(source, R.id.srl_fragment_menu_message_msg, "field 'srlMsgs'", SwipeRefreshLayout.class);
        target.rvMsgs = Utils.findRequiredViewAsType(source, R.id.rv_fragment_menu_message_msg, "field 'rvMsgs'", RecyclerView.class);
        target.dmvMsg = Utils.findRequiredViewAsType(source, R.id.dmv_fragment_menu_message_msg, "field 'dmvMsg'", DefaultMsgView.class);
    }

    @Override
    public void unbind() {
        MenuMessageFragment target = this.target;
        // Unbinding twice throws, since the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.srlMsgs = null;
        target.rvMsgs = null;
        target.dmvMsg = null;
    }
}
