/*
 * Bottom-anchored popup for room actions, with a room name label and edit, smart and delete
 * entries. Binding the content view sets tvName and routes each entry tap to the MenuRoomListener
 * before dismissing. It slides up from the bottom with a fade, over the popup background color.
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

@Deprecated
public class MenuRoomPopupWindow extends BasePopupWindow {

    public MenuRoomListener listener;

    /**
     * Filled by the binding. Nothing in this class sets its text.
     */
    @BindView(R.id.tv_pop_menu_room_name)
    public TextView tvName;

    public MenuRoomPopupWindow(Context context, MenuRoomListener listener) {
        super(context);

        this.listener = listener;

        // Uses the content view built from onCreateContentView, so it must run after super().
        ButterKnife.bind(this, getContentView());

        // popup gravity
        setPopupGravity(Gravity.BOTTOM);

        // background color
        setBackgroundColor(ContextCompat.getColor(getContext(), R.color.popupBackground));
    }
  
    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_menu_room);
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

    /**
     * Each method matches one entry in the binding class. None takes arguments, so the room in
     * question must be known by the caller.
     */
    public interface MenuRoomListener {

        void onRoomDelete();
        void onRoomEdit();
        void onRoomSmart();
    }
}
