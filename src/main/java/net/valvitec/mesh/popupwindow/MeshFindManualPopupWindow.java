/*
 * Centered popup that lists IotDevice entries and hands the chosen one to a
 * MeshFindManualListener. The popup is itself the adapter's item click listener, so a row tap
 * lands in onItemClick. That method closes the popup, then reads the device at the tapped
 * position. The popup scales in and out from the center with a fade.
 */
package net.valvitec.mesh.popupwindow;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.util.AppUtils;

import net.valvitec.mesh.R;
import net.valvitec.mesh.entity.IotDevice;
import net.valvitec.mesh.ui.adapter.BaseAdapter;
import net.valvitec.mesh.ui.adapter.MeshFindManualAdapter;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AlphaConfig;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.ScaleConfig;

public class MeshFindManualPopupWindow extends BasePopupWindow implements BaseAdapter.OnItemClickListener {

    /**
     * The constructor never sets this field, so callers must assign it. While it is null, a tap
     * only calls dismiss().
     */
    public MeshFindManualListener listener;

    /**
     * Owns the device list. Callers fill it, and onItemClick indexes its items by tap position.
     */
    public MeshFindManualAdapter adapter;

    @BindView(R.id.rv_pop_mesh_find_manual_devices)
    public RecyclerView rvDevices;

    public MeshFindManualPopupWindow(Context context) {
        super(context);

        // Sets rvDevices, which the adapter setup below needs. It must come after super().
        ButterKnife.bind(this, getContentView());

        // popup gravity
        setPopupGravity(Gravity.CENTER);

        // background color
        setBackgroundColor(ContextCompat.getColor(getContext(), R.color.popupBackground));

        // Passing this makes onItemClick below the handler for every row tap.
        adapter = new MeshFindManualAdapter(getContext(), this);

        rvDevices.setLayoutManager(new LinearLayoutManager(getContext()));
        rvDevices.addItemDecoration(AppUtils.createHorizontalDivider(getContext()));
        rvDevices.setAdapter(adapter);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_mesh_find_manual);
    }

    @Override
    public Animation onCreateShowAnimation() {
        AnimationHelper.AnimationBuilder builder = AnimationHelper.asAnimation();
        // Grows from and shrinks to the center, matching the centered gravity.
        builder.withScale(ScaleConfig.CENTER);
        builder.withAlpha(AlphaConfig.IN);
        return builder.toShow();
    }

    @Override
    public Animation onCreateDismissAnimation() {
        AnimationHelper.AnimationBuilder builder = AnimationHelper.asAnimation();
        builder.withScale(ScaleConfig.CENTER);
        builder.withAlpha(AlphaConfig.OUT);
        return builder.toDismiss();
    }

    @Override
    public void onItemClick(int position) {
        // dismiss() runs before the device is read. The position must be a valid index into
        // adapter.items.
        dismiss();

        if (listener != null) {
            listener.onDeviceSelected(adapter.items.get(position));
        }
    }

    /**
     * onDeviceSelected receives the IotDevice the adapter holds at the tapped position.
     */
    public interface MeshFindManualListener {

        void onDeviceSelected(IotDevice device);
    }
}
