/*
 * Shows a centered dialog where the user names a device and picks one room layout from a list,
 * then reports the name, layout id and layout name to a RoomLayoutCallback. Layouts come in
 * through the constructor or setRoomLayouts, which copies them into fresh selectable items with
 * the first one preselected. setDeviceName fills the text box and its hint, and showPopupWindow
 * focuses the box. The confirm tap, wired in the companion binding, runs sure, which checks the
 * input before closing.
 */
package net.valvitec.mesh.popupwindow;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.util.AppUtils;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

import net.valvitec.mesh.R;
import net.valvitec.mesh.entity.RoomLayout;
import net.valvitec.mesh.ui.adapter.DevicePositionAdapter;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AlphaConfig;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.ScaleConfig;

public class RoomTypeRoomLayoutPopupWindow extends BasePopupWindow {

    @BindView(R.id.et_pop_room_type_room_layout_device_name)
    public EditText etDeviceName;

    @BindView(R.id.rv_pop_room_type_room_layout_positions)
    public RecyclerView rvPositions;

    public DevicePositionAdapter adapter;

    public RoomLayoutCallback callback;

    public RoomTypeRoomLayoutPopupWindow(Context context, RoomLayoutCallback callback, List<RoomLayout> roomLayouts) {
        super(context);
        this.callback = callback;
        ButterKnife.bind(this, getContentView());
        setPopupGravity(Gravity.CENTER);
        setBackgroundColor(androidx.core.content.ContextCompat.getColor(getContext(), R.color.popupBackground));

        // Caps the dialog width at 400 dp, converted to pixels for the current screen.
        int maxWidth = AppUtils.dpToPx(getContext(), 400.0F);
        setMaxWidth(maxWidth);

        adapter = new DevicePositionAdapter(getContext());
        rvPositions.setLayoutManager(new LinearLayoutManager(getContext()));
        rvPositions.setAdapter(adapter);

        // setRoomLayouts needs the adapter created above. A null list skips the call and leaves
        // the adapter as constructed.
        if (roomLayouts != null) {
            setRoomLayouts(roomLayouts);
        }
    }

    public void setRoomLayouts(List<RoomLayout> roomLayouts) {
        // A null list is treated as empty, so the adapter receives an empty item list.
        if (roomLayouts == null) {
            roomLayouts = new ArrayList<>();
        }
        ArrayList<RoomLayout> items = new ArrayList<>();
        for (RoomLayout layout : roomLayouts) {
            // Each entry is rebuilt with only its id and name copied. Selection changes in the
            // adapter therefore never touch the caller's objects, and any select flag passed in is
            // ignored.
            RoomLayout item = new RoomLayout();
            item.setSelect(false);
            item.setId(layout.getId());
            item.setName(layout.getName());
            items.add(item);
        }
        // The first layout is selected by default
        if (items.size() > 0) {
            items.get(0).setSelect(true);
        }
        adapter.setItems(items);
    }

    @Override
    public Animation onCreateShowAnimation() {
        AnimationHelper.AnimationBuilder builder = AnimationHelper.asAnimation();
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
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_room_type_room_layout);
    }

    @Override
    public void showPopupWindow() {
        super.showPopupWindow();
        // Focus is requested after super has shown the window, so the name field is focused once
        // the popup is up.
        etDeviceName.requestFocus();
    }

    public void setDeviceName(String deviceName, String modelName) {
        etDeviceName.setText(deviceName);
        // An empty or null model name falls back to the generic input hint string.
        etDeviceName.setHint(TextUtils.isEmpty(modelName) ? getContext().getString(R.string.device_name_input) : modelName);
        try {
            // Moves the cursor to the end of the filled-in name. Any exception here is printed and
            // ignored, so the text and hint set above stay in place.
            etDeviceName.setSelection(etDeviceName.getText().length());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void cancel() {
        dismiss();
    }

    /**
     * A blank name shows a prompt. With a name, no selected layout, or a selected layout whose
     * name is empty, shows "请选择布局". Either failure returns without calling dismiss(). Only the first
     * selected layout counts. With no callback set, dismiss() still runs.
     */
    public void sure() {
        String deviceName = etDeviceName.getText().toString();
        if (!TextUtils.isEmpty(deviceName)) {
            // The -1 is never delivered, because the callback is reached only after a selected
            // layout with a non-empty name has set both values.
            int layoutId = -1;
            String layoutName = null;
            List<RoomLayout> items = adapter.items;
            for (RoomLayout layout : items) {
                if (layout.isSelect()) {
                    layoutId = layout.getId();
                    layoutName = layout.getName();
                    break;
                }
            }
            if (TextUtils.isEmpty(layoutName)) {
                Toasty.normal(getContext(), "请选择布局", Toast.LENGTH_SHORT).show();
                return;
            }
            if (callback != null) {
                callback.onLayoutSelected(deviceName, layoutId, layoutName);
            }
            dismiss();
        } else {
            Toasty.normal(getContext(), getContext().getString(R.string.device_name_please_input), Toast.LENGTH_SHORT).show();
        }
    }

    public interface RoomLayoutCallback {
        void onLayoutSelected(String deviceName, int layoutId, String layoutName);
    }
}
