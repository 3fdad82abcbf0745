/*
 * Shows a tall bottom sheet for adjusting how many of each preset device are added. A vertical
 * list shows the devices with add and subtract controls, and above it a horizontal strip holds the
 * devices whose count is positive, under a header giving the total. The added list's adapter
 * reports each tap back through OnCountChangeListener, which refreshes header and strip via
 * updateTitle and then forwards the device to the PresetCallback. decreaseDeviceNum lets outside
 * code lower one device's count and refresh the same views.
 */
package net.valvitec.mesh.popupwindow;

import android.content.Context;
import android.graphics.Point;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.util.AppUtils;

import java.util.ArrayList;

import net.valvitec.mesh.R;
import net.valvitec.mesh.entity.PresetDevice;
import net.valvitec.mesh.ui.adapter.RoomTypePresetDeviceAddedAdapter;
import net.valvitec.mesh.ui.adapter.RoomTypePresetDeviceTitleAdapter;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AlphaConfig;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.TranslationConfig;

public class RoomTypeDevicePresetPopupWindow extends BasePopupWindow implements RoomTypePresetDeviceAddedAdapter.OnCountChangeListener {

    @BindView(R.id.tv_pop_room_type_device_preset_title_added)
    public TextView tvTitleAdded;

    @BindView(R.id.rv_pop_room_type_device_preset_title_preset_devices)
    public RecyclerView rvTitlePresetDevices;

    @BindView(R.id.rv_pop_room_type_device_preset_added_preset_devices)
    public RecyclerView rvAddedPresetDevices;

    public RoomTypePresetDeviceTitleAdapter titleAdapter;
    public RoomTypePresetDeviceAddedAdapter addedAdapter;
    /**
     * May be null; the add and subtract handlers then only refresh the title.
     */
    public PresetCallback callback;

    public RoomTypeDevicePresetPopupWindow(Context context, PresetCallback callback) {
        super(context);
        this.callback = callback;
        ButterKnife.bind(this, getContentView());
        setPopupGravity(Gravity.BOTTOM);
        setBackgroundColor(androidx.core.content.ContextCompat.getColor(getContext(), R.color.popupBackground));
        // Popup height is four fifths of the screen height
        Point point = new Point();
        getContext().getWindowManager().getDefaultDisplay().getSize(point);
        // For example, a 2400-pixel-high display gives 2400 * 4 / 5 = 1920, with integer division
        // rounding down.
        int height = point.y * 4 / 5;
        // A zero result leaves the popup's default height in place instead of forcing a
        // zero-height window.
        if (height != 0) {
            setHeight(height);
        }

        titleAdapter = new RoomTypePresetDeviceTitleAdapter(getContext());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvTitlePresetDevices.setLayoutManager(layoutManager);
        rvTitlePresetDevices.setAdapter(titleAdapter);

        // Passing this as the listener is what routes the adapter's add and subtract taps to
        // onAddClick and onSubClick.
        addedAdapter = new RoomTypePresetDeviceAddedAdapter(getContext(), this);
        rvAddedPresetDevices.setLayoutManager(new LinearLayoutManager(getContext()));
        rvAddedPresetDevices.addItemDecoration(AppUtils.createHorizontalDividerWithSize(getContext(), 4));
        rvAddedPresetDevices.setAdapter(addedAdapter);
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
        return createPopupById(R.layout.pop_room_type_device_preset);
    }

    public void popCancel() {
        dismiss();
    }

    @Override
    public void onAddClick(int position) {
        // The title is rebuilt before the callback, so the header already shows current counts
        // when the callback runs. position indexes addedAdapter.items.
        updateTitle();
        if (this.callback != null) {
            this.callback.onAdd(addedAdapter.items.get(position));
        }
    }

    @Override
    public void onSubClick(int position) {
        updateTitle();
        if (this.callback != null) {
            this.callback.onSub(addedAdapter.items.get(position));
        }
    }

    public void decreaseDeviceNum(PresetDevice device) {
        // A null device or a null facilitiesId does nothing. Otherwise the argument's facilitiesId
        // is compared with each row's id.
        if (device == null || device.getFacilitiesId() == null) return;
        for (int i = 0; i < addedAdapter.getItemCount(); i++) {
            PresetDevice device1 = addedAdapter.getItem(i);
            if (device.getFacilitiesId().equals(device1.getId())) {
                // Only the first matching row changes, and by exactly one. For example, a count of
                // 3 becomes 2, that row is redrawn, and the header total drops by one.
                device1.setNum(device1.getNum() - 1);
                addedAdapter.notifyItemChanged(i);
                updateTitle();
                return;
            }
        }
    }

    public void updateTitle() {
        int num = 0;
        ArrayList<PresetDevice> items = new ArrayList<>();
        // Rows with a count of zero or less are left out of both the total and the strip. For
        // example, counts 2, 0 and 3 give a total of 5 and a strip of two devices.
        for (PresetDevice device : addedAdapter.items) {
            if (device.getNum() > 0) {
                num += device.getNum();
                items.add(device);
            }
        }
        titleAdapter.setItems(items);
        tvTitleAdded.setText("已添加(" + num + ")");
    }

    public interface PresetCallback {

        void onAdd(PresetDevice device);

        void onSub(PresetDevice device);
    }
}
