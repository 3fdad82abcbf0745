/*
 * Binding created for DeviceLinkPopupWindow. It assigns rvLink, sends the cancel and confirm
 * clicks to cancel() and sure(), and keeps both button views so that unbind can detach them.
 */
package net.valvitec.mesh.popupwindow;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.valvitec.mesh.R;

public class DeviceLinkPopupWindow_ViewBinding implements Unbinder {

    public DeviceLinkPopupWindow target;

    public View cancelView;

    public View sureView;

    public DeviceLinkPopupWindow_ViewBinding(final DeviceLinkPopupWindow target, View source) {
        this.target = target;

        View view;
        // The popup's constructor configures rvLink straight after bind, so this assignment must
        // happen here, before the click wiring, and a missing or mistyped view throws at once.
        target.rvLink = Utils.findRequiredViewAsType(source, R.id.rv_pop_device_link, "field 'rvLink'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_pop_device_link_cancel, "method 'cancel'");
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.cancel();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_pop_device_link_sure, "method 'sure'");
        sureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.sure();
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind throws. Clearing rvLink and the click listeners releases the popup's
        // views and stops clicks from reaching the popup.
        DeviceLinkPopupWindow target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvLink = null;

        cancelView.setOnClickListener(null);
        cancelView = null;
        sureView.setOnClickListener(null);
        sureView = null;
    }
}
