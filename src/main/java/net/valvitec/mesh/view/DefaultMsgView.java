/*
 * Empty-state view showing a placeholder image and a message. Every constructor inflates the same
 * layout and looks up both views, so either setter can be called right after construction; the two
 * setters differ only in taking the message as a string resource id or as text.
 */
package net.valvitec.mesh.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import net.valvitec.mesh.R;

public class DefaultMsgView extends FrameLayout {

    public ImageView ivPlaceHolder;

    public TextView tvText;

    public DefaultMsgView(Context context) {
        super(context);
        init();
    }

    public DefaultMsgView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DefaultMsgView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public DefaultMsgView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_default_msg, this, true);
        ivPlaceHolder = (ImageView) findViewById(R.id.iv_view_default_msg_place_holder);
        tvText = (TextView) findViewById(R.id.tv_view_default_msg_text);
    }

    /**
     * The int is a string resource id resolved by the TextView; the String overload takes text
     * built at runtime.
     */
    public void setPlaceHolderText(int placeHolderDrawable, int stringRes) {
        ivPlaceHolder.setImageResource(placeHolderDrawable);
        tvText.setText(stringRes);
    }

    public void setPlaceHolderText(int placeHolderDrawable, String text) {
        ivPlaceHolder.setImageResource(placeHolderDrawable);
        tvText.setText(text);
    }
}
