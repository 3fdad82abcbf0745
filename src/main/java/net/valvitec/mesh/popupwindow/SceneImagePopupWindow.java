package net.valvitec.mesh.popupwindow;

import android.content.Context;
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

/**
 * Bottom popup with a five-column grid of scene images. The sure button in the binding class
 * reports the selected image.
 */
public class SceneImagePopupWindow extends BasePopupWindow {

    public SceneImageAdapter adapter;

    @BindView(R.id.rv_pop_scene_images)
    public RecyclerView rvImages;

    public OnImageSelectListener listener;

    public SceneImagePopupWindow(Context context, OnImageSelectListener listener) {
        super(context);

        this.listener = listener;

        // This must precede the RecyclerView setup, because rvImages is assigned by the binding.
        ButterKnife.bind(this, h);

        // Gravity.BOTTOM
        c.D = 80;
        e(ContextCompat.getColor(d, R.color.popupBackground));

        // Nothing here adds items, so the grid shows only what is later added to adapter.
        adapter = new SceneImageAdapter(d);
        rvImages.setLayoutManager(new GridLayoutManager(d, 5));
        rvImages.addItemDecoration(AppUtils.createHorizontalDividerWithSize(d, 16));
        rvImages.setAdapter(adapter);
    }

    @Override
    public View c() {
        return c(R.layout.pop_scene_image);
    }

    @Override
    public Animation d() {
        o.d.e.c_2.a_2 animationHelper = new o.d.e.c_2.a_2();
        animationHelper.a(o.d.e.a_2.r);
        animationHelper.a(o.d.e.g_2.y);
        return animationHelper.a();
    }

    @Override
    public Animation f() {
        o.d.e.c_2.a_2 animationHelper = new o.d.e.c_2.a_2();
        animationHelper.a(o.d.e.a_2.q);
        animationHelper.a(o.d.e.g_2.w);
        return animationHelper.b();
    }

    /**
     * Called only when an image is selected. The argument is the adapter's own item.
     */
    public interface OnImageSelectListener {
        void onImageSelected(SceneImage image);
    }
}
