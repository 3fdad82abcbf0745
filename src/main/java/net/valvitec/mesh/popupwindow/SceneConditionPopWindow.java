package net.valvitec.mesh.popupwindow;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;

import butterknife.ButterKnife;

import net.valvitec.mesh.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * Popup offering a timing condition and a device condition. No view fields are bound, so it uses
 * only click handlers.
 */
public class SceneConditionPopWindow extends BasePopupWindow {

    public ConditionCallback callback;

    public SceneConditionPopWindow(Context context, int sceneType, ConditionCallback callback) {
        super(context);
        this.callback = callback;
        ButterKnife.bind(this, h);
        c.D = Gravity.BOTTOM;
        // For this scene type only the device condition is offered
        if (sceneType == -1) {
            // The timing label and its companion view are hidden together. Any other sceneType
            // shows both options.
            d(R.id.tv_pop_scene_condition_timing).setVisibility(View.GONE);
            d(R.id.v_pop_scene_condition_timing).setVisibility(View.GONE);
        }
    }

    @Override
    public Animation d() {
        o.d.e.c_2.a_2 builder = new o.d.e.c_2.a_2();
        builder.a(o.d.e.g_2.y);
        builder.a(o.d.e.a_2.r);
        return builder.a();
    }

    @Override
    public Animation f() {
        o.d.e.c_2.a_2 builder = new o.d.e.c_2.a_2();
        builder.a(o.d.e.g_2.w);
        builder.a(o.d.e.a_2.q);
        return builder.b();
    }

    @Override
    public View c() {
        return c(R.layout.pop_scene_condition);
    }

    /**
     * a() runs before the callback, whether or not a callback is set. The same holds for
     * conditionDevice.
     */
    public void conditionTiming() {
        a();
        if (callback != null) {
            callback.onConditionTiming();
        }
    }

    public void conditionDevice() {
        a();
        if (callback != null) {
            callback.onConditionDevice();
        }
    }

    public interface ConditionCallback {
        void onConditionDevice();
        void onConditionTiming();
    }
}
