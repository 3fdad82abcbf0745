/*
 * Empty-state view with a placeholder image and a button; tapping the button calls whichever
 * callback was last passed to a setter. Each constructor inflates the layout into this frame and
 * looks up both views, so they are ready as soon as construction ends.
 */
package net.valvitec.mesh.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import net.valvitec.mesh.R;

public class DefaultAddView extends FrameLayout {

    public ImageView ivPlaceHolder;

    public Button btnText;

    public CallBack callBack;

    public interface CallBack {
        void defaultAdd();
    }

    public DefaultAddView(Context context) {
        super(context);
        init();
    }

    public DefaultAddView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DefaultAddView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public DefaultAddView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_default_add, this, true);
        ivPlaceHolder = (ImageView) findViewById(R.id.iv_view_default_add_place_holder);
        btnText = (Button) findViewById(R.id.tv_view_default_add_text);
        // Reads callBack at click time, so a later setter call takes effect without
        // re-registering; with no callback the tap does nothing.
        btnText.setOnClickListener(v -> {
            if (callBack != null) {
                callBack.defaultAdd();
            }
        });
    }

    /**
     * Sets the image, then hands the text and callback to setTextCallBack.
     */
    public void setPlaceHolderTextCallBack(int placeHolderDrawable, int stringRes, CallBack callBack) {
        ivPlaceHolder.setImageResource(placeHolderDrawable);
        setTextCallBack(stringRes, callBack);
    }

    /**
     * Replaces any earlier callback; passing null makes the button do nothing on tap.
     */
    public void setTextCallBack(int stringRes, CallBack callBack) {
        btnText.setText(stringRes);
        this.callBack = callBack;
    }
}
