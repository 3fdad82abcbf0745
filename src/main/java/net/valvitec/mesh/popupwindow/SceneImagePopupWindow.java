/*
 * Shows a bottom-anchored five-column grid of scene images to pick from. The adapter is created
 * empty here, so the caller must fill it. The confirm handler in SceneImagePopupWindow_ViewBinding
 * passes the first item whose selected flag is set to OnImageSelectListener, and passes nothing if
 * no item is flagged. No method here preselects an item.
 */
package net.valvitec.mesh.popupwindow;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.util.AppUtils;

import net.valvitec.mesh.R;
import net.valvitec.mesh.entity.SceneImage;
import net.valvitec.mesh.ui.adapter.SceneImageAdapter;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AlphaConfig;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.TranslationConfig;

public class SceneImagePopupWindow extends BasePopupWindow {

    /**
     * Starts with no items; callers populate it, and confirm scans its items list for a selected
     * entry.
     */
    public SceneImageAdapter adapter;

    @BindView(R.id.rv_pop_scene_images)
    public RecyclerView rvImages;

    /**
     * May be null; then confirm only closes the popup.
     */
    public OnImageSelectListener listener;

    public SceneImagePopupWindow(Context context, OnImageSelectListener listener) {
        super(context);

        this.listener = listener;

        // Binding reads the content view, so it has to follow super(context), which creates that
        // view.
        ButterKnife.bind(this, getContentView());

        setPopupGravity(Gravity.BOTTOM);
        setBackgroundColor(ContextCompat.getColor(getContext(), R.color.popupBackground));

        adapter = new SceneImageAdapter(getContext());
        rvImages.setLayoutManager(new GridLayoutManager(getContext(), 5));
        rvImages.addItemDecoration(AppUtils.createHorizontalDividerWithSize(getContext(), 16));
        rvImages.setAdapter(adapter);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_scene_image);
    }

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
     * Called with the adapter's own selected SceneImage object, and only when one is selected.
     */
    public interface OnImageSelectListener {
        void onImageSelected(SceneImage image);
    }
}
