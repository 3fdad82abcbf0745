/*
 * Looks up a device position row's name text and selection image, stores them on the holder, and
 * nulls them on unbind.
 */
package net.valvitec.mesh.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.valvitec.mesh.R;

public class DevicePositionAdapter$ViewHolder_ViewBinding implements Unbinder {
  public DevicePositionAdapter.ViewHolder target;

  @UiThread
  public DevicePositionAdapter$ViewHolder_ViewBinding(DevicePositionAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Both lookups fail, naming the field, if the id is missing from the row layout or the view
    // has another class.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_device_position_item_name, "field 'tvName'", TextView.class);
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_device_position_item_select, "field 'ivSelect'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DevicePositionAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws, since the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.ivSelect = null;
  }
}
