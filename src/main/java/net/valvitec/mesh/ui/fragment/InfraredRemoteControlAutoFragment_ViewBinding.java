/*
 * Binds InfraredRemoteControlAutoFragment's views with Butter Knife. The constructor finds the
 * type list, the brand grid and the message view by id in the inflated view and stores them in the
 * fragment's public fields; the lookup fails if a view is missing or of another type. unbind nulls
 * those fields and the stored target, so calling it twice throws IllegalStateException.
 */
package net.valvitec.mesh.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.valvitec.mesh.R;
import net.valvitec.mesh.view.DefaultMsgView;

public class InfraredRemoteControlAutoFragment_ViewBinding implements Unbinder {

    public InfraredRemoteControlAutoFragment target;

    public InfraredRemoteControlAutoFragment_ViewBinding(InfraredRemoteControlAutoFragment target, View source) {
        this.target = target;

        target.rvTypes = Utils.findRequiredViewAsType(source, R.id.rv_fragment_infrared_remote_control_auto_types, "field 'rvTypes'", RecyclerView.class);
        target.rvBrands = Utils.findRequiredViewAsType(source, R.id.rv_fragment_infrared_remote_control_auto_brands, "field 'rvBrands'", RecyclerView.class);
        target.dsvMsg = Utils.findRequiredViewAsType(source, R.id.dsv_fragment_infrared_remote_control_auto_msg, "field 'dsvMsg'", DefaultMsgView.class);
    }

    @Override
    public void unbind() {
        InfraredRemoteControlAutoFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvTypes = null;
        target.rvBrands = null;
        target.dsvMsg = null;
    }
}
