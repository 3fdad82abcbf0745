/*
 * Connects a DeleteDialog to its inflated layout. The constructor looks up the two text views and
 * wires the delete and cancel buttons, and it keeps the button views so unbind can remove their
 * listeners. Delete dismisses the dialog and then calls the listener's confirm; cancel forwards to
 * the dialog's own cancel. unbind works once and throws on a second call.
 */
package net.valvitec.mesh.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.valvitec.mesh.R;

public class DeleteDialog_ViewBinding implements Unbinder {
  public DeleteDialog target;

  public View deleteView;

  public View cancelView;

  public DeleteDialog_ViewBinding(final DeleteDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // string names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_delete_title, "field 'tvTitle'", TextView.class);
    target.metContent = Utils.findRequiredViewAsType(source, R.id.met_dialog_delete_content, "field 'metContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_dialog_delete_delete, "method 'delete'");
    deleteView = view;
    // DebouncingOnClickListener ignores further clicks until its posted re-enable runs, so a quick
    // double tap normally confirms once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The dialog is dismissed before confirm runs. With no listener, the tap only closes it.
        target.dismiss();
        if (target.listener != null) {
          target.listener.confirm();
        }
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dialog_delete_cancel, "method 'cancel'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
  }

  @Override
  public void unbind() {
    DeleteDialog target = this.target;
    // target is cleared first, so a repeated unbind fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.metContent = null;

    // Removing the click listeners drops the anonymous handlers that hold the dialog.
    deleteView.setOnClickListener(null);
    deleteView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
