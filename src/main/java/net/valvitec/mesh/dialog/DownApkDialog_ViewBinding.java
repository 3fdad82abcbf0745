/*
 * Looks up the NumberProgressBar in a DownApkDialog's layout and stores it on the dialog, then
 * clears that field on unbind. The lookup throws if the view is missing or has another type.
 */
package net.valvitec.mesh.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daimajia.numberprogressbar.NumberProgressBar;

import net.valvitec.mesh.R;

public class DownApkDialog_ViewBinding implements Unbinder {
  public DownApkDialog target;

  public DownApkDialog_ViewBinding(DownApkDialog target, View source) {
    this.target = target;

    target.npbDownApkDialogProgress = Utils.findRequiredViewAsType(source, R.id.npb_down_apk_dialog_progress, "field 'npbDownApkDialogProgress'", NumberProgressBar.class);
  }

  @Override
  public void unbind() {
    DownApkDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind throw IllegalStateException.
    this.target = null;

    target.npbDownApkDialogProgress = null;
  }
}
