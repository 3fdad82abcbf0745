/*
 * Binds the name field and key list into InfraredRemoteControlConfigActivity and makes the save
 * text call learnPresenter.save3(). The click goes through DebouncingOnClickListener, which
 * ignores a click that follows another too quickly. unbind clears the fields and the listener once
 * and throws if called again.
 */
package net.valvitec.mesh.ui.activity;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.valvitec.mesh.R;

public class InfraredRemoteControlConfigActivity_ViewBinding implements Unbinder {
  public InfraredRemoteControlConfigActivity target;

  public View viewSave;

  public InfraredRemoteControlConfigActivity_ViewBinding(final InfraredRemoteControlConfigActivity target, View source) {
    this.target = target;

    View view;
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_infrared_remote_control_config_name, "field 'etName'", EditText.class);
    target.rvKeys = Utils.findRequiredViewAsType(source, R.id.rv_infrared_remote_control_config_keys, "field 'rvKeys'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_infrared_remote_control_config_save, "method 'save'");
    viewSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // learnPresenter is read when the click happens, not when binding runs, so it only has to
        // exist once the user can tap save.
        target.learnPresenter.save3();
      }
    });
  }

  @Override
  public void unbind() {
    InfraredRemoteControlConfigActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.rvKeys = null;

    viewSave.setOnClickListener(null);
    viewSave = null;
  }
}
