/*
 * Shows a bottom-anchored action menu for one scene, with a title and run, enable/disable and
 * delete entries. Before showing it, the caller sets the title and which entries appear through
 * updateMenu. SceneMenuPopupWindow_ViewBinding routes clicks to OnMenuActionListener after the
 * popup closes. The popup keeps no scene state of its own.
 */
package net.valvitec.mesh.popupwindow;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import androidx.core.content.ContextCompat;

import net.valvitec.mesh.R;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AlphaConfig;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.TranslationConfig;

public class SceneMenuPopupWindow extends BasePopupWindow {

    @BindView(R.id.tv_pop_menu_room_name)
    public TextView tvName;
    @BindView(R.id.tv_pop_scene_menu_run)
    public TextView tvRun;
    @BindView(R.id.v_pop_scene_menu_run_divider)
    public View vRunDivider;
    @BindView(R.id.tv_pop_scene_menu_enable)
    public TextView tvEnable;
    @BindView(R.id.v_pop_scene_menu_enable_divider)
    public View vEnableDivider;

    /**
     * May be null; a click then only closes the menu.
     */
    public OnMenuActionListener listener;

    public SceneMenuPopupWindow(Context context, OnMenuActionListener listener) {
        super(context);


        this.listener = listener;

        // Fills the five view fields that updateMenu uses, so updateMenu works only after
        // construction.
        ButterKnife.bind(this, getContentView());

        setPopupGravity(Gravity.BOTTOM);
        setBackgroundColor(ContextCompat.getColor(getContext(), R.color.popupBackground));
    }

    /**
     * A null argument hides that entry together with its divider. For showRun only null matters:
     * true and false both show the run entry. For isEnable the value picks the label, and the if
     * only unboxes it after the null check. For example, updateMenu(name, null, true) hides run
     * and shows enable with the true-case text. Delete is not touched here.
     */
    public void updateMenu(String name, Boolean showRun, Boolean isEnable) {
        tvName.setText(name);
        if (showRun == null) {
            tvRun.setVisibility(View.GONE);
            vRunDivider.setVisibility(View.GONE);
        } else {
            tvRun.setVisibility(View.VISIBLE);
            vRunDivider.setVisibility(View.VISIBLE);
        }
        if (isEnable == null) {
            vEnableDivider.setVisibility(View.GONE);
            tvEnable.setVisibility(View.GONE);
        } else {
            vEnableDivider.setVisibility(View.VISIBLE);
            tvEnable.setVisibility(View.VISIBLE);
            if (isEnable) {
                tvEnable.setText("禁用");
            } else {
                tvEnable.setText("启用");
            }
        }
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_scene_menu);
    }

    @Override
    public Animation onCreateShowAnimation() {
        AnimationHelper.AnimationBuilder animationHelper = AnimationHelper.asAnimation();
        animationHelper.withTranslation(TranslationConfig.FROM_BOTTOM);
        animationHelper.withAlpha(AlphaConfig.IN);
        return animationHelper.toShow();
    }

    @Override
    public Animation onCreateDismissAnimation() {
        AnimationHelper.AnimationBuilder animationHelper = AnimationHelper.asAnimation();
        animationHelper.withTranslation(TranslationConfig.TO_BOTTOM);
        animationHelper.withAlpha(AlphaConfig.OUT);
        return animationHelper.toDismiss();
    }

    /**
     * Each callback comes after the menu has closed and carries no arguments, so the caller must
     * keep track of which scene the menu was opened for.
     */
    public interface OnMenuActionListener {
        void onRunClicked();

        void onEnableClicked();

        void onDeleteClicked();
    }
}
