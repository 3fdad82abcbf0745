/*
 * Stand-in for BasePopup's razerdp.util.animation.AlphaConfig (not served by any registry here):
 * fading. IN and OUT both name the transparent end; the builder's toShow()/toDismiss() decides the
 * direction.
 */
package razerdp.util.animation;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

public class AlphaConfig {
    public static final AlphaConfig IN = new AlphaConfig();
    public static final AlphaConfig OUT = new AlphaConfig();

    Animation create(boolean show) {
        return show ? new AlphaAnimation(0f, 1f) : new AlphaAnimation(1f, 0f);
    }
}
