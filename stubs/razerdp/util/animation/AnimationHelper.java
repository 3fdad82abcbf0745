/*
 * Stand-in for BasePopup's razerdp.util.animation.AnimationHelper (not served by any registry
 * here): builds the show and dismiss animations of a popup from translation, alpha and scale
 * configs. Each config names the hidden end; toShow() animates from it, toDismiss() to it.
 */
package razerdp.util.animation;

import android.view.animation.Animation;
import android.view.animation.AnimationSet;

public class AnimationHelper {

    public static AnimationBuilder asAnimation() {
        return new AnimationBuilder();
    }

    public static class AnimationBuilder {
        private static final long DURATION = 300;

        private TranslationConfig translation;
        private AlphaConfig alpha;
        private ScaleConfig scale;

        public AnimationBuilder withTranslation(TranslationConfig config) {
            translation = config;
            return this;
        }

        public AnimationBuilder withAlpha(AlphaConfig config) {
            alpha = config;
            return this;
        }

        public AnimationBuilder withScale(ScaleConfig config) {
            scale = config;
            return this;
        }

        public Animation toShow() {
            return build(true);
        }

        public Animation toDismiss() {
            return build(false);
        }

        private Animation build(boolean show) {
            AnimationSet set = new AnimationSet(true);
            if (translation != null) {
                set.addAnimation(translation.create(show));
            }
            if (alpha != null) {
                set.addAnimation(alpha.create(show));
            }
            if (scale != null) {
                set.addAnimation(scale.create(show));
            }
            set.setDuration(DURATION);
            set.setFillAfter(!show);
            return set;
        }
    }
}
