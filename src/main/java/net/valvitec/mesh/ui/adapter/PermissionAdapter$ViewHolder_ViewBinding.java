/*
 * Looks up the icon and name views of a permission row and stores them on the holder. unbind()
 * sets both fields back to null and may run only once per binding.
 */
package net.valvitec.mesh.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.valvitec.mesh.R;

public class PermissionAdapter$ViewHolder_ViewBinding implements Unbinder {
  public PermissionAdapter.ViewHolder target;

  public PermissionAdapter$ViewHolder_ViewBinding(PermissionAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_permission_item_icon, "field 'ivIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_permission_item_name, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    PermissionAdapter.ViewHolder target = this.target;
    // A second unbind() call ends here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvName = null;
  }
}
