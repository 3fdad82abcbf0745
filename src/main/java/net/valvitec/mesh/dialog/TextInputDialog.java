/*
 * Shows a centered dialog with no window title bar, holding a title label, a text field and
 * confirm and cancel buttons, and reports the result through TextInputCallback. Each setter stores
 * its value and pushes it into a view only if the views are already bound. onCreate reapplies the
 * stored values after binding, so callers may set them before show(). TextInputDialog_ViewBinding
 * wires the views and buttons; confirm dismisses and passes the field text to onConfirm.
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
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import net.valvitec.mesh.R;

public class TextInputDialog extends Dialog {
    /**
     * Receives onCancel or onConfirm; when null, the dialog still closes but nothing is reported.
     */
    public TextInputCallback callback;
    public String hint;
    public String content;
    public String title;
    @BindView(R.id.tv_dialog_text_input_title)
    public TextView tvTitle;
    @BindView(R.id.met_dialog_text_input_content)
    public EditText metContent;

    public TextInputDialog(Context context) {
        super(context);
    }

    public TextInputDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public void setTitleText(String content) {
        if (tvTitle != null && content != null) {
            tvTitle.setText(content);
        }
        this.title = content;
    }

    /**
     * Routed to setTitleText because onCreate removes the window's own title bar; the resource
     * string is resolved at once, so an unknown id throws here.
     */
    @Override
    public void setTitle(int titleId) {
        setTitleText(getContext().getString(titleId));
    }

    public void setContent(String content) {
        if (metContent != null && content != null) {
            metContent.setText(content);
        }
        this.content = content;
    }

    public void setHint(String hint) {
        if (metContent != null && hint != null) {
            metContent.setHint(hint);
        }
        this.hint = hint;
    }

    /**
     * Back press and touches outside the dialog also reach this override, so they report onCancel
     * too; super.cancel() is not called.
     */
    @OnClick(R.id.tv_dialog_text_input_cancel)
    @Override
    public void cancel() {
        dismiss();
        if (callback != null) {
            callback.onCancel();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // Must come before setContentView, since window features cannot be requested once content
        // has been added.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        window.setGravity(Gravity.CENTER);
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_text_input, null);
        setContentView(contentView);
        ButterKnife.bind(this, contentView);

        // Dialog takes three fifths of the screen width
        Display d = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Multiplying before dividing: a 1080-pixel-wide display gives 1080 * 3 / 5 = 648.
        lp.width = d.getWidth() * 3 / 5;
        getWindow().setAttributes(lp);
        setCanceledOnTouchOutside(true);

        metContent.setFocusableInTouchMode(true);
        metContent.requestFocus();
        if (title != null) {
            tvTitle.setText(title);
        }
        if (content != null) {
            metContent.setText(content);
        }
        if (hint != null) {
            metContent.setHint(hint);
        }
    }

    @Override
    public void show() {
        // The first super.show() runs onCreate, so metContent is bound before the cursor is moved
        // to the end of any preset text.
        super.show();
        try {
            metContent.setSelection(metContent.getText().length());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public interface TextInputCallback {
        void onCancel();

        void onConfirm(String content);
    }
}
