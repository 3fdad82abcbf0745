package net.valvitec.mesh.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.valvitec.mesh.R;

public class ProgressDialog_ViewBinding implements Unbinder {
  public ProgressDialog target;

  public ProgressDialog_ViewBinding(ProgressDialog target, View source) {
    this.target = target;

    // Finds the name and message text views in a ProgressDialog's layout and stores them on the
    // dialog. Each lookup throws if the view is missing or has another type.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_progress_name, "field 'tvName'", TextView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_progress_message, "field 'tvMessage'", TextView.class);
  }

  @Override
  public void unbind() {
    ProgressDialog target = this.target;
    // Clearing target first makes a repeated unbind throw IllegalStateException instead of nulling
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvMessage = null;
  }
}
