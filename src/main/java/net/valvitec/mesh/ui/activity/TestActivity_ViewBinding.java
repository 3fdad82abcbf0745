/*
 * Attaches the only handler for TestActivity: a button click opens a TextInputDialog titled with a
 * fixed prompt, and the entered text goes to a NoOpTestInputListener. unbind clears that click
 * listener and can run once.
 */
package net.valvitec.mesh.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.ui.listener.NoOpTestInputListener;

import net.valvitec.mesh.R;
import net.valvitec.mesh.dialog.TextInputDialog;

public class TestActivity_ViewBinding implements Unbinder {
  public TestActivity target;

  public View bindDeviceView;

  public TestActivity_ViewBinding(final TestActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_test_bind_device, "method 'bindDevice'");
    bindDeviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        TextInputDialog dialog = new TextInputDialog(target);
        // tvTitle may still be null at this point, so the prompt is set on it only when present
        // and is also stored in the dialog's title field.
        TextView tvTitle = dialog.tvTitle;
        if (tvTitle != null) {
          tvTitle.setText("\u8bf7\u8f93\u5165token");
        }
        dialog.title = "\u8bf7\u8f93\u5165token";
        dialog.callback = new NoOpTestInputListener(target);
        dialog.show();
      }
    });
  }

  @Override
  public void unbind() {
    TestActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    bindDeviceView.setOnClickListener(null);
    bindDeviceView = null;
  }
}
