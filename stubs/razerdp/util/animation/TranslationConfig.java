/*
 * Stand-in for BasePopup's razerdp.util.animation.TranslationConfig (not served by any registry
 * here): sliding the content in from / out to one side by its own height. FROM_x and TO_x name the
 * same hidden side; the builder's toShow()/toDismiss() decides the direction.
 */
package razerdp.util.animation;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

public class TranslationConfig {
    public static final TranslationConfig FROM_BOTTOM = new TranslationConfig(1f);
    public static final TranslationConfig TO_BOTTOM = new TranslationConfig(1f);
    public static final TranslationConfig FROM_TOP = new TranslationConfig(-1f);
    public static final TranslationConfig TO_TOP = new TranslationConfig(-1f);

    private final float hiddenY;

    private TranslationConfig(float hiddenY) {
        this.hiddenY = hiddenY;
    }

    Animation create(boolean show) {
        return new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, show ? hiddenY : 0f, Animation.RELATIVE_TO_SELF, show ? 0f : hiddenY);
    }
}
