/*
 * Binds TextInputDialog's title and text views and attaches click handlers to its confirm and
 * cancel buttons, keeping the button views so unbind can detach them. ButterKnife.bind in the
 * dialog's onCreate constructs it with the dialog and its inflated layout.
 */
package net.valvitec.mesh.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;


import net.valvitec.mesh.R;

public class TextInputDialog_ViewBinding implements Unbinder {
  public TextInputDialog target;

  public View viewSure;

  public View viewCancel;

  public TextInputDialog_ViewBinding(final TextInputDialog target, View source) {
    this.target = target;

    View view;
    // The findRequiredView calls throw if the layout lacks an id, so the layout must contain all
    // four views.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_text_input_title, "field 'tvTitle'", TextView.class);
    target.metContent = Utils.findRequiredViewAsType(source, R.id.met_dialog_text_input_content, "field 'metContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_dialog_text_input_sure, "method 'sure'");
    viewSure = view;
    // DebouncingOnClickListener drops repeated taps that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        TextInputDialog dialog = target;
        dialog.dismiss();
        TextInputDialog.TextInputCallback callback = dialog.callback;
        if (callback != null) {
          EditText metContent = dialog.metContent;
          // After unbind metContent is null, so a confirm at that point reports an empty string
          // instead of throwing.
          callback.onConfirm(metContent != null ? metContent.getText().toString() : "");
        }
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dialog_text_input_cancel, "method 'cancel'");
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.cancel();
      }
    });
  }

  @Override
  public void unbind() {
    TextInputDialog target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.metContent = null;

    viewSure.setOnClickListener(null);
    viewSure = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
  }
}
