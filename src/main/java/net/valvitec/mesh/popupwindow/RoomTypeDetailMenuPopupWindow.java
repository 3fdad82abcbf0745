/*
 * Bottom-anchored popup with one scene entry. Tapping it closes the popup and asks the
 * RoomTypeDetailMenuListener to open scene editing. The entry's handler lives in the generated
 * binding that the constructor's bind call creates. The popup slides from and back to the top with
 * a fade, over the background color.
 */
package net.valvitec.mesh.popupwindow;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;

import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import net.valvitec.mesh.R;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AlphaConfig;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.TranslationConfig;

public class RoomTypeDetailMenuPopupWindow extends BasePopupWindow {

    /**
     * Read by the binding's handler on each tap, so it can be swapped after construction.
     */
    public RoomTypeDetailMenuListener listener;

    public RoomTypeDetailMenuPopupWindow(Context context, RoomTypeDetailMenuListener listener) {
        super(context);

        this.listener = listener;

        // No fields are bound here. The call is still needed because it creates the binding that
        // wires the scene entry's click.
        ButterKnife.bind(this, getContentView());

        // popup gravity
        setPopupGravity(Gravity.BOTTOM);

        // background color
        setBackgroundColor(ContextCompat.getColor(getContext(), R.color.popupBackground));
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_room_type_detail_menu);
    }

    @Override
    public Animation onCreateShowAnimation() {
        AnimationHelper.AnimationBuilder builder = AnimationHelper.asAnimation();
        builder.withTranslation(TranslationConfig.FROM_TOP);
        builder.withAlpha(AlphaConfig.IN);
        return builder.toShow();
    }

    @Override
    public Animation onCreateDismissAnimation() {
        AnimationHelper.AnimationBuilder builder = AnimationHelper.asAnimation();
        builder.withTranslation(TranslationConfig.TO_TOP);
        builder.withAlpha(AlphaConfig.OUT);
        return builder.toDismiss();
    }

    public interface RoomTypeDetailMenuListener {

        void openSceneEdit();
    }
}
