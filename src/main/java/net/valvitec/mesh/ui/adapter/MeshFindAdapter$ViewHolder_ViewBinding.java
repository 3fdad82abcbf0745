/*
 * Finds the seventeen views of a MeshFindAdapter row by id inside the row view and assigns them to
 * the holder's fields. Views read through findRequiredViewAsType must also match the requested
 * class. Any missing id makes construction fail instead of leaving a field null. unbind clears
 * every field and the target reference. A second unbind throws IllegalStateException, since the
 * target is already null.
 */
package net.valvitec.mesh.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daimajia.swipe.SwipeLayout;

import net.valvitec.mesh.R;

public class MeshFindAdapter$ViewHolder_ViewBinding implements Unbinder {
    public MeshFindAdapter.ViewHolder target;

    public MeshFindAdapter$ViewHolder_ViewBinding(MeshFindAdapter.ViewHolder target, View source) {
        this.target = target;

        target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_mesh_find_item_image, "field 'ivImage'", ImageView.class);
        target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_mesh_find_item_progress, "field 'tvProgress'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_mesh_find_item_name, "field 'tvName'", TextView.class);
        target.ivConnect = Utils.findRequiredViewAsType(source, R.id.iv_mesh_find_item_mesh_connect, "field 'ivConnect'", ImageView.class);
        target.tvOtaVersion = Utils.findRequiredViewAsType(source, R.id.tv_mesh_find_item_ota_version, "field 'tvOtaVersion'", TextView.class);
        target.tvLayout = Utils.findRequiredViewAsType(source, R.id.tv_mesh_find_item_layout, "field 'tvLayout'", TextView.class);
        // vDevId is taken as a plain View, since the adapter only changes its visibility alongside
        // the layout name.
        target.vDevId = Utils.findRequiredView(source, R.id.v_mesh_find_item_dev_id, "field 'vDevId'");
        target.tvDevId = Utils.findRequiredViewAsType(source, R.id.tv_mesh_find_item_dev_id, "field 'tvDevId'", TextView.class);
        target.tvCloud = Utils.findRequiredViewAsType(source, R.id.tv_mesh_find_item_cloud, "field 'tvCloud'", TextView.class);
        target.ivBind = Utils.findRequiredViewAsType(source, R.id.iv_mesh_find_item_bind, "field 'ivBind'", ImageView.class);
        // clUpgrade is also an untyped View; the adapter sets its visibility, alpha and click
        // listener, while its icon and version text are separate fields.
        target.clUpgrade = Utils.findRequiredView(source, R.id.cl_mesh_find_item_upgrade, "field 'clUpgrade'");
        target.ivUpgrade = Utils.findRequiredViewAsType(source, R.id.iv_mesh_find_item_upgrade, "field 'ivUpgrade'", ImageView.class);
        target.tvUpgradeVersion = Utils.findRequiredViewAsType(source, R.id.tv_mesh_find_item_upgrade_version, "field 'tvUpgradeVersion'", TextView.class);
        target.tvResetKey = Utils.findRequiredViewAsType(source, R.id.tv_mesh_find_item_reset_key, "field 'tvResetKey'", TextView.class);
        target.tvBindManual = Utils.findRequiredViewAsType(source, R.id.tv_mesh_find_item_bind_manual, "field 'tvBindManual'", TextView.class);
        target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_mesh_find_item_content, "field 'llContent'", LinearLayout.class);
        // The SwipeLayout comes from the com.daimajia.swipe library, and its id is the one
        // MeshFindAdapter.getSwipeLayoutResourceId returns.
        target.slSwipe = Utils.findRequiredViewAsType(source, R.id.sl_mesh_find_item_swipe, "field 'slSwipe'", SwipeLayout.class);
    }

    @Override
    public void unbind() {
        MeshFindAdapter.ViewHolder target = this.target;
        // target is copied to a local and the field cleared first, so the nulling below works on
        // the holder even though this binding no longer points to it.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivImage = null;
        target.tvProgress = null;
        target.tvName = null;
        target.ivConnect = null;
        target.tvOtaVersion = null;
        target.tvLayout = null;
        target.vDevId = null;
        target.tvDevId = null;
        target.tvCloud = null;
        target.ivBind = null;
        target.clUpgrade = null;
        target.ivUpgrade = null;
        target.tvUpgradeVersion = null;
        target.tvResetKey = null;
        target.tvBindManual = null;
        target.llContent = null;
        target.slSwipe = null;
    }
}
