/*
 * Binds the permission screen by storing its RecyclerView and hooking the agree button to a
 * runtime permission request through RxPermissions, whose result goes to goToMenu. The
 * subscription is saved on the screen so its onDestroy can dispose it. unbind clears the field and
 * the listener, and throws if it is called twice.
 */
package net.valvitec.mesh.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tbruyelle.rxpermissions2.RxPermissions;

import net.valvitec.mesh.R;

public class PermissionActivity_ViewBinding implements Unbinder {
  public PermissionActivity activity;

  public View viewAgree;

  public PermissionActivity_ViewBinding(final PermissionActivity activity, View source) {
    this.activity = activity;

    activity.rvPermissions = Utils.findRequiredViewAsType(source, R.id.rv_permission_permissions, "field 'rvPermissions'", RecyclerView.class);
    View view = Utils.findRequiredView(source, R.id.btn_permission_agree, "method 'agree'");
    viewAgree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Requests five permissions in one call, coarse location among them; each press replaces
        // the stored subscription with a new one.
        activity.subscription = new RxPermissions(activity)
            .request("android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_PHONE_STATE", "android.permission.ACCESS_COARSE_LOCATION",
                "android.permission.ACCESS_FINE_LOCATION")
            .subscribe(granted -> activity.goToMenu(granted));
      }
    });
  }

  @Override
  public void unbind() {
    PermissionActivity activity = this.activity;
    // A second unbind throws because activity was cleared by the first.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    activity.rvPermissions = null;

    viewAgree.setOnClickListener(null);
    viewAgree = null;
  }
}
