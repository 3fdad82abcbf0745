/*
 * Shows a bottom-anchored picker with two grids: background gradients in seven columns and icons
 * in nine columns, plus cancel and confirm buttons. Each adapter item carries its own selected
 * flag. selectBackground and selectIcon set those flags to preselect the current choice. The
 * confirm handler in SceneIconPopupWindow_ViewBinding reads the flags back to build the SceneIcon
 * passed to OnIconSelectListener. The adapters are created and filled in the constructor, so the
 * select methods work only on a fully constructed popup.
 */
package net.valvitec.mesh.popupwindow;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

import net.valvitec.mesh.R;
import net.valvitec.mesh.entity.SceneIcon;
import net.valvitec.mesh.ui.adapter.SceneIconAdapter;
import net.valvitec.mesh.ui.adapter.SceneIconBgAdapter;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AlphaConfig;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.TranslationConfig;

public class SceneIconPopupWindow extends BasePopupWindow {

    /**
     * Holds the background color choices; its items list is flagged by selectBackground and
     * scanned by the confirm handler.
     */
    public SceneIconBgAdapter bgAdapter;
    /**
     * Holds the fixed icon list built in the constructor; its items are flagged by selectIcon and
     * scanned on confirm.
     */
    public SceneIconAdapter iconAdapter;

    @BindView(R.id.rv_pop_scene_icon_bg_colors)
    public RecyclerView rvBgColors;
    @BindView(R.id.rv_pop_scene_icon_icons)
    public RecyclerView rvIcons;

    /**
     * Read by the confirm handler in the binding class; when null, confirm only closes the popup.
     */
    public OnIconSelectListener listener;

    /**
     * The content view must exist before ButterKnife.bind runs, because the RecyclerViews are
     * looked up from getContentView(); each grid gets its layout manager and adapter before any
     * items are added.
     */
    public SceneIconPopupWindow(Context context, OnIconSelectListener listener) {
        super(context);
        this.listener = listener;

        // Fills rvBgColors and rvIcons and attaches the cancel and confirm handlers; every line
        // below depends on those fields being non-null.
        ButterKnife.bind(this, getContentView());

        setPopupGravity(Gravity.BOTTOM);
        setBackgroundColor(ContextCompat.getColor(getContext(), R.color.popupBackground));

        bgAdapter = new SceneIconBgAdapter(getContext());
        rvBgColors.setLayoutManager(new GridLayoutManager(getContext(), 7));
        rvBgColors.addItemDecoration(AppUtils.createHorizontalDividerWithSize(getContext(), 16));
        rvBgColors.setAdapter(bgAdapter);

        iconAdapter = new SceneIconAdapter(getContext());
        rvIcons.setLayoutManager(new GridLayoutManager(getContext(), 9));
        rvIcons.addItemDecoration(AppUtils.createHorizontalDividerWithSize(getContext(), 12));
        rvIcons.setAdapter(iconAdapter);

        // Background options come from AppUtils.createSceneIcons, while the icons are the literal
        // list below.
        bgAdapter.addItems(AppUtils.createSceneIcons());

        // Each entry holds only an icon string, and selectIcon matches on exact string equality,
        // so a caller's string must equal one of these to be highlighted; the 21 entries fill two
        // full rows of nine and three cells of a third.
        List<SceneIcon> items = new ArrayList<>();
        items.add(new SceneIcon("mq-icon-scene-child"));
        items.add(new SceneIcon("mq-icon-scene-clock"));
        items.add(new SceneIcon("mq-icon-scene-eat"));
        items.add(new SceneIcon("mq-icon-scene-firm"));
        items.add(new SceneIcon("mq-icon-scene-game"));
        items.add(new SceneIcon("mq-icon-scene-humidity"));
        items.add(new SceneIcon("mq-icon-scene-light"));
        items.add(new SceneIcon("mq-icon-scene-love"));
        items.add(new SceneIcon("mq-icon-scene-meeting"));
        items.add(new SceneIcon("mq-icon-scene-monitor"));
        items.add(new SceneIcon("mq-icon-scene-morning"));
        items.add(new SceneIcon("mq-icon-scene-music"));
        items.add(new SceneIcon("mq-icon-scene-night"));
        items.add(new SceneIcon("mq-icon-scene-out"));
        items.add(new SceneIcon("mq-icon-scene-read"));
        items.add(new SceneIcon("mq-icon-scene-remind"));
        items.add(new SceneIcon("mq-icon-scene-sing"));
        items.add(new SceneIcon("mq-icon-scene-tea"));
        items.add(new SceneIcon("mq-icon-scene-temp"));
        items.add(new SceneIcon("mq-icon-scene-welcome"));
        items.add(new SceneIcon("mq-icon-scene-oldman"));

        iconAdapter.addItems(items);
    }

    /**
     * Flags every background item whose start and end colors both equal those of icon and clears
     * all others, then redraws the whole grid. If nothing matches, every item ends unselected. If
     * two entries share both colors, both are flagged and confirm uses the first.
     */
    public void selectBackground(SceneIcon icon) {
        for (SceneIcon sceneIcon : bgAdapter.items) {
            if (sceneIcon.getBgColorStart() == icon.getBgColorStart()
                    && sceneIcon.getBgColorEnd() == icon.getBgColorEnd()) {
                sceneIcon.setSelect(true);
            } else {
                sceneIcon.setSelect(false);
            }
        }
        bgAdapter.notifyDataSetChanged();
    }

    /**
     * Flags the icon whose string equals icon's and clears the rest. An empty or null string
     * returns before any flag changes, so the previous selection stays as it was. A string that is
     * not in the list clears every flag.
     */
    public void selectIcon(SceneIcon icon) {
        if (TextUtils.isEmpty(icon.getIconStr())) {
            return;
        }
        for (SceneIcon sceneIcon : iconAdapter.items) {
            if (icon.getIconStr().equals(sceneIcon.getIconStr())) {
                sceneIcon.setSelect(true);
            } else {
                sceneIcon.setSelect(false);
            }
        }
        iconAdapter.notifyDataSetChanged();
    }

    /**
     * Inflates the layout holding both grids and the cancel and confirm views that the binding
     * looks up.
     */
    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_scene_icon);
    }

    /**
     * Fades in while sliding up from the bottom; the dismiss animation reverses it.
     */
    @Override
    public Animation onCreateShowAnimation() {
        AnimationHelper.AnimationBuilder animationHelper = AnimationHelper.asAnimation();
        animationHelper.withAlpha(AlphaConfig.IN);
        animationHelper.withTranslation(TranslationConfig.FROM_BOTTOM);
        return animationHelper.toShow();
    }

    @Override
    public Animation onCreateDismissAnimation() {
        AnimationHelper.AnimationBuilder animationHelper = AnimationHelper.asAnimation();
        animationHelper.withAlpha(AlphaConfig.OUT);
        animationHelper.withTranslation(TranslationConfig.TO_BOTTOM);
        return animationHelper.toDismiss();
    }

    /**
     * Receives a new SceneIcon combining the selected background colors and icon string; any part
     * with no selection is left as a new SceneIcon has it.
     */
    public interface OnIconSelectListener {
        void onIconSelected(SceneIcon icon);
    }
}
