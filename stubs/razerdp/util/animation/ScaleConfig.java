/*
 * Stand-in for BasePopup's razerdp.util.animation.ScaleConfig (not served by any registry here):
 * growing from / shrinking to the content's centre.
 */
package razerdp.util.animation;

import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

public class ScaleConfig {
    public static final ScaleConfig CENTER = new ScaleConfig();

    Animation create(boolean show) {
        float from = show ? 0f : 1f;
        float to = show ? 1f : 0f;
        return new ScaleAnimation(from, to, from, to, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
    }
}
