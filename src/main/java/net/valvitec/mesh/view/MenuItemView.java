/*
 * Bottom-bar tab view reusing the icon-and-label layout in a column. The state field is all it
 * keeps: setState stores it and tints icon and label together, while setImageText only swaps
 * resources, so the tint from the last setState carries over to the new ones.
 */
package net.valvitec.mesh.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import net.valvitec.mesh.R;

/**
 * A bottom-bar tab: icon above label. State 1 is selected (tinted in the main colour), 2 is
 * unselected and 3 is disabled; the screen decides what each state allows.
 */
public class MenuItemView extends LinearLayout {

    public ImageView ivImage;
    public TextView tvText;
    public int state;

    public MenuItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        LayoutInflater.from(context).inflate(R.layout.view_icon_text, this, true);
        ivImage = (ImageView) findViewById(R.id.iv_view_icon_text_image);
        tvText = (TextView) findViewById(R.id.tv_view_icon_text_text);
        // Every tab starts in state 2, tinted with the hint colour.
        setState(2);
    }

    public void setImageText(int imageRes, int textRes) {
        ivImage.setImageResource(imageRes);
        tvText.setText(textRes);
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
        // Only state 1 gets the main colour; 2, 3 and any other value share the hint colour, so a
        // disabled tab looks like an unselected one.
        int color = ContextCompat.getColor(getContext(), state == 1 ? R.color.app_main : R.color.text_color_hint);
        ivImage.setColorFilter(color);
        tvText.setTextColor(color);
    }
}
