/*
 * Round device toggle drawn as two stacked images, a background and an icon, each tinted by an
 * on/off state. setActionOn applies the tints at once, while setActionAnimation animates to the
 * new state and does nothing if the state is unchanged. The four colour fields hold colour
 * resource ids, resolved against the context each time a state is applied; setColor only stores
 * new ids, so they show on the next state call.
 */
package net.valvitec.mesh.view;

import androidx.core.content.ContextCompat;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.util.AppUtils;

import net.valvitec.mesh.R;

public class DeviceActionButton extends FrameLayout {

    public ImageView ivBackground;
    public ImageView ivImage;

    public boolean isActionOn = false;

    /**
     * Colour resource ids, not colour values, resolved with ContextCompat.getColor when used.
     */
    public int onBackgroundColor = R.color.app_main;
    public int offBackgroundColor = R.color.device_action_off;

    /**
     * Both icon colours default to white, so by default only the background changes with state.
     */
    public int onButtonColor = R.color.white;
    public int offButtonColor = R.color.white;

    public DeviceActionButton(Context context) {
        super(context);
        init();
    }

    public DeviceActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DeviceActionButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public DeviceActionButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_button_device_action, this, true);
        ivBackground = (ImageView) findViewById(R.id.iv_button_device_action_background);
        ivImage = (ImageView) findViewById(R.id.iv_button_device_action_image);
    }

    public boolean getActionOn() {
        return isActionOn;
    }

    public void setActionAnimation(boolean actionOn) {
        // Skipping equal states avoids replaying the colour animation when the same state is set
        // again.
        if (isActionOn == actionOn) {
            return;
        }
        isActionOn = actionOn;
        AppUtils.animateImageColor(ivBackground, actionOn, ContextCompat.getColor(getContext(), onBackgroundColor), ContextCompat.getColor(getContext(), offBackgroundColor));
        AppUtils.animateImageColor(ivImage, actionOn, ContextCompat.getColor(getContext(), onButtonColor), ContextCompat.getColor(getContext(), offButtonColor));
    }

    public void setActionOn(boolean actionOn) {
        // Sets the state and tints without comparing to the old state and without animation.
        isActionOn = actionOn;
        if (isActionOn) {
            ivBackground.setColorFilter(ContextCompat.getColor(getContext(), onBackgroundColor));
            ivImage.setColorFilter(ContextCompat.getColor(getContext(), onButtonColor));
        } else {
            ivBackground.setColorFilter(ContextCompat.getColor(getContext(), offBackgroundColor));
            ivImage.setColorFilter(ContextCompat.getColor(getContext(), offButtonColor));
        }
    }

    /**
     * Only stores the ids; the current tint stays until setActionOn or setActionAnimation runs.
     */
    public void setColor(int onBackgroundColor, int offBackgroundColor, int onButtonColor, int offButtonColor) {
        this.onBackgroundColor = onBackgroundColor;
        this.offBackgroundColor = offBackgroundColor;
        this.onButtonColor = onButtonColor;
        this.offButtonColor = offButtonColor;
    }

    public void setContentAlpha(float alpha) {
        // Only the icon fades; the background keeps its alpha.
        ivImage.setAlpha(alpha);
    }

    public void setImageDrawable(Drawable drawable) {
        ivImage.setImageDrawable(drawable);
    }

    public void setImageResource(int id) {
        // The id is resolved to a drawable against this view's context before it is set on the
        // icon.
        ivImage.setImageDrawable(ContextCompat.getDrawable(getContext(), id));
    }
}
