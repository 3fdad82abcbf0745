/*
 * Shows a bottom sheet with two choices, a timing condition and a device condition, and reports
 * the tapped one to a ConditionCallback after closing. The companion binding wires the taps to
 * conditionTiming and conditionDevice. The scene type passed to the constructor decides whether
 * the timing choice is shown.
 */
package net.valvitec.mesh.popupwindow;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;

import butterknife.ButterKnife;

import net.valvitec.mesh.R;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AlphaConfig;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.TranslationConfig;

public class SceneConditionPopWindow extends BasePopupWindow {

    public ConditionCallback callback;

    public SceneConditionPopWindow(Context context, int sceneType, ConditionCallback callback) {
        super(context);
        this.callback = callback;
        // Binding runs before the sceneType check. The views hidden there are fetched with
        // findViewById rather than through bound fields.
        ButterKnife.bind(this, getContentView());
        setPopupGravity(Gravity.BOTTOM);
        // For this scene type only the device condition is offered
        if (sceneType == -1) {
            findViewById(R.id.tv_pop_scene_condition_timing).setVisibility(View.GONE);
            findViewById(R.id.v_pop_scene_condition_timing).setVisibility(View.GONE);
        }
    }

    @Override
    public Animation onCreateShowAnimation() {
        AnimationHelper.AnimationBuilder builder = AnimationHelper.asAnimation();
        builder.withTranslation(TranslationConfig.FROM_BOTTOM);
        builder.withAlpha(AlphaConfig.IN);
        return builder.toShow();
    }

    @Override
    public Animation onCreateDismissAnimation() {
        AnimationHelper.AnimationBuilder builder = AnimationHelper.asAnimation();
        builder.withTranslation(TranslationConfig.TO_BOTTOM);
        builder.withAlpha(AlphaConfig.OUT);
        return builder.toDismiss();
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_scene_condition);
    }

    /**
     * dismiss() runs before the callback, whether or not a callback is set. The same holds for
     * conditionDevice.
     */
    public void conditionTiming() {
        dismiss();
        if (callback != null) {
            callback.onConditionTiming();
        }
    }

    public void conditionDevice() {
        dismiss();
        if (callback != null) {
            callback.onConditionDevice();
        }
    }

    public interface ConditionCallback {
        void onConditionDevice();
        void onConditionTiming();
    }
}
