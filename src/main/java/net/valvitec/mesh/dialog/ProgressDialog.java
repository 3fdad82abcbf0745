/*
 * Loading dialog with optional title and message lines and three ways to show it. show clears both
 * lines, showWithTitle sets the title and hides the message, and showWithMessage sets the message
 * and leaves the title untouched. The title and message fields carry the request into onCreate,
 * which applies them on first creation. After that the bound views exist and the show methods
 * update them directly.
 */
package net.valvitec.mesh.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import net.valvitec.mesh.R;

public class ProgressDialog extends Dialog {
    public String title;
    public String message;
    @BindView(R.id.tv_progress_name)
    public TextView tvName;
    @BindView(R.id.tv_progress_message)
    public TextView tvMessage;

    public ProgressDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * 带有标题的加载提示
     * @param title dialog标题
     */
    public void showWithTitle(String title) {
        try {
            this.title = title;
            // Clearing message means the message line stays hidden if onCreate runs during this
            // first show.
            message = null;

            //显示加载动态标题
            if (tvName != null && !TextUtils.isEmpty(title)) {
                // An empty title leaves tvName's visibility and text as they were from the last
                // show.
                tvName.setVisibility(View.VISIBLE);
                tvName.setText(title);
            }

            //隐藏加载提示
            if (tvMessage != null) {
                tvMessage.setVisibility(View.GONE);
            }
            // This calls super.show rather than this class's show, which would clear the fields
            // and hide the lines just set.
            super.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 加载提示
     * @param message dialog提示
     */
    public void showWithMessage(String message) {
        try {
            // Only the message changes; the title line keeps the state from the previous show.
            this.message = message;
            //显示加载提示
            if (tvMessage != null && !TextUtils.isEmpty(message)) {
                tvMessage.setVisibility(View.VISIBLE);
                tvMessage.setText(message);
            }
            // This calls super.show for the same reason: to keep the message just set.
            super.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window window = this.getWindow();
        // The title feature is requested before setContentView, as Android requires.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        window.setGravity(Gravity.CENTER);

        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_progress, null);
        setContentView(view);
        ButterKnife.bind(this, view);

        // A touch outside the dialog cancels it.
        setCanceledOnTouchOutside(true);

        //隐藏或者显示动态标题
        if (!TextUtils.isEmpty(title)) {
            // The fields set by the show methods are applied here because the views did not exist
            // when those methods ran; an empty value hides the line.
            tvName.setVisibility(View.VISIBLE);
            tvName.setText(title);
        } else {
            tvName.setVisibility(View.GONE);
        }

        //隐藏或者显示提示
        if (!TextUtils.isEmpty(message)) {
            tvMessage.setVisibility(View.VISIBLE);
            tvMessage.setText(message);
        } else {
            tvMessage.setVisibility(View.GONE);
        }
    }

    @Override
    public void show() {
        try {
            // A plain show clears both fields and hides both lines, so a later first creation also
            // shows neither line.
            title = null;
            message = null;

            if (tvName != null) {
                tvName.setVisibility(View.GONE);
            }

            if (tvMessage != null) {
                tvMessage.setVisibility(View.GONE);
            }
            super.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
