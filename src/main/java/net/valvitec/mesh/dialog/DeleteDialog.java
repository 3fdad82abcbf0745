/*
 * Confirmation dialog that inflates its own layout, binds a title and a content view, and reports
 * the user's choice to a ConfirmListener. The title field is applied only in onCreate, so it must
 * be set before the dialog is first shown. The cancel button runs cancel(), and
 * DeleteDialog_ViewBinding wires the delete button, which dismisses and calls confirm.
 */
package net.valvitec.mesh.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import net.valvitec.mesh.R;

public class DeleteDialog extends Dialog {
    @BindView(R.id.tv_dialog_delete_title)
    public TextView tvTitle;
    @BindView(R.id.met_dialog_delete_content)
    public TextView metContent;
    public String title;
    public ConfirmListener listener;

    public DeleteDialog(Context context) {
        super(context);
    }

    public DeleteDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window window = this.getWindow();
        // requestFeature has to run before setContentView, which is called just below; Android
        // throws if a feature is requested after content is set.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        window.setGravity(Gravity.CENTER);

        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_delete, null);
        setContentView(view);
        // Binding happens after setContentView, so tvTitle and metContent stay null until onCreate
        // has run.
        ButterKnife.bind(this, view);

        //按比例设置dialog的宽
        Display display = this.getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = this.getWindow().getAttributes();
        // Width is three fifths of the display width; for example, 1080 pixels gives 648.
        params.width = display.getWidth() * 3 / 5;
        this.getWindow().setAttributes(params);
        setCanceledOnTouchOutside(true);  //点击DialogDismiss

        // The content view takes focus as soon as the dialog is created.
        metContent.setFocusableInTouchMode(true);
        metContent.requestFocus();

        // A null title keeps whatever text the layout defines.
        if (title != null) {
            tvTitle.setText(title);
        }
    }

    public interface ConfirmListener {
        void confirm();

        void cancel();
    }

    /**
     * This overrides Dialog.cancel without calling super. Back presses and outside touches, which
     * Android routes through cancel, therefore also reach listener.cancel, and the dialog closes
     * through dismiss.
     */
    @Override
    @OnClick({R.id.tv_dialog_delete_cancel})
    public void cancel() {
        DeleteDialog.this.dismiss();
        // With no listener set, the dialog still closes.
        if (listener != null) {
            listener.cancel();
        }
    }
}
