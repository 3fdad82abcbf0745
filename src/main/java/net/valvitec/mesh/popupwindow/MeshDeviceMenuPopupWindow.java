/*
 * Bottom-anchored device menu popup showing a name label and six entries, all wired in the
 * generated binding. The constructor binds the content view so that tvName is set, then fixes
 * gravity and background color. The show and dismiss animations slide from and back to the bottom
 * edge with a fade.
 */
package net.valvitec.mesh.popupwindow;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import net.valvitec.mesh.R;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AlphaConfig;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.TranslationConfig;

/**
 * There is no listener. Every entry wired by MeshDeviceMenuPopupWindow_ViewBinding only calls dismiss(),
 * and callers fill tvName themselves.
 */
public class MeshDeviceMenuPopupWindow extends BasePopupWindow {

    @BindView(R.id.tv_pop_mesh_device_menu_name)
    public TextView tvName;

    public MeshDeviceMenuPopupWindow(Context context) {
        super(context);

        // Sets tvName and the entry click handlers. It must run after super() has built the
        // content view.
        ButterKnife.bind(this, getContentView());

        // popup gravity
        setPopupGravity(Gravity.BOTTOM);

        // background color
        setBackgroundColor(ContextCompat.getColor(getContext(), R.color.popupBackground));
    }

    /**
     * BasePopupWindow calls this to build the content view, which the constructor then binds.
     */
    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_mesh_device_menu);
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
}
