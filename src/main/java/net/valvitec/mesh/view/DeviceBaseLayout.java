/*
 * Base compound view for remote keys: it inflates one icon and one label into itself, and the
 * subclass constructor chooses the orientation. android:src and android:text are read once and go
 * through setImageResourceAndText, which callers can also use later to swap them; each part
 * collapses when it is empty.
 */
package net.valvitec.mesh.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.valvitec.mesh.R;

/**
 * A remote-control key: an icon (android:src) and a label (android:text), each shown only when
 * given. The subclasses set how the two are laid out.
 */
public class DeviceBaseLayout extends LinearLayout {

    public ImageView ivImage;
    public TextView tvText;

    public DeviceBaseLayout(Context context, AttributeSet attrs, int orientation) {
        super(context, attrs);
        setOrientation(orientation);
        setGravity(Gravity.CENTER);
        LayoutInflater.from(context).inflate(R.layout.view_icon_text, this, true);
        ivImage = (ImageView) findViewById(R.id.iv_view_icon_text_image);
        tvText = (TextView) findViewById(R.id.tv_view_icon_text_text);
        // Index 0 is src and index 1 is text, following this array; obtainStyledAttributes expects
        // the ids in ascending order, so new entries must keep that order.
        TypedArray attributes = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.src, android.R.attr.text});
        setImageResourceAndText(attributes.getResourceId(0, 0), attributes.getString(1));
        attributes.recycle();
    }

    public void setImageResourceAndText(int resId, String text) {
        ivImage.setImageResource(resId);
        // resId 0, also the default when src is missing, sets GONE, so a text-only key shows just
        // the centred label with no gap.
        ivImage.setVisibility(resId == 0 ? View.GONE : View.VISIBLE);
        tvText.setText(text);
        // isEmpty covers both null (no android:text) and an empty string.
        tvText.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    /**
     * Only the icon and label fade; the key stays clickable.
     */
    public void setContentAlpha(float alpha) {
        ivImage.setAlpha(alpha);
        tvText.setAlpha(alpha);
    }

    /**
     * The press feedback: the key shrinks a little and springs back.
     */
    public void setActionAnimation() {
        // Each leg takes 100 ms, 200 ms in all; the end action starts the growth back only once
        // the shrink has finished.
        animate().scaleX(0.9f).scaleY(0.9f).setDuration(100)
                .withEndAction(() -> animate().scaleX(1f).scaleY(1f).setDuration(100).start()).start();
    }
}
