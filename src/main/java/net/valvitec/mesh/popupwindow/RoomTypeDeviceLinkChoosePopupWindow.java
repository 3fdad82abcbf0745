/*
 * Shows a bottom sheet that lists preset devices, lets the user mark some as selected, and hands
 * the chosen ones to a ChooseCallback. The constructor binds the list view through ButterKnife and
 * attaches the adapter. The cancel and confirm taps wired in the companion _ViewBinding class
 * reach popCancel and popSure. popSure reads the selection flags straight from the adapter's
 * items, so whatever fills the adapter decides what is offered. The window fades in while sliding
 * up from the bottom, and reverses that on dismiss.
 */
package net.valvitec.mesh.popupwindow;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

import net.valvitec.mesh.R;
import net.valvitec.mesh.entity.PresetDevice;
import net.valvitec.mesh.ui.adapter.RoomTypeDeviceLinkChooseAdapter;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AlphaConfig;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.TranslationConfig;

public class RoomTypeDeviceLinkChoosePopupWindow extends BasePopupWindow {

    @BindView(R.id.rv_pop_room_type_device_link_choose_link)
    public RecyclerView rvLink;

    public RoomTypeDeviceLinkChooseAdapter adapter;

    /**
     * Receives either the confirmed list or the limit error. It may be null, in which case
     * confirming only closes the popup.
     */
    public ChooseCallback callback;

    public RoomTypeDeviceLinkChoosePopupWindow(Context context, ChooseCallback callback) {
        super(context);
        this.callback = callback;
        // Binding has to come before the adapter setup below, because rvLink stays null until
        // ButterKnife fills it from the content view.
        ButterKnife.bind(this, getContentView());
        setPopupGravity(Gravity.BOTTOM);
        setBackgroundColor(androidx.core.content.ContextCompat.getColor(getContext(), R.color.popupBackground));

        adapter = new RoomTypeDeviceLinkChooseAdapter(getContext());
        rvLink.setLayoutManager(new LinearLayoutManager(getContext()));
        // Adds a horizontal divider of size 4 between rows.
        rvLink.addItemDecoration(AppUtils.createHorizontalDividerWithSize(getContext(), 4));
        rvLink.setAdapter(adapter);
    }

    @Override
    public Animation onCreateShowAnimation() {
        AnimationHelper.AnimationBuilder builder = AnimationHelper.asAnimation();
        builder.withAlpha(AlphaConfig.IN);
        builder.withTranslation(TranslationConfig.FROM_BOTTOM);
        return builder.toShow();
    }

    @Override
    public Animation onCreateDismissAnimation() {
        AnimationHelper.AnimationBuilder builder = AnimationHelper.asAnimation();
        builder.withAlpha(AlphaConfig.OUT);
        builder.withTranslation(TranslationConfig.TO_BOTTOM);
        return builder.toDismiss();
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_room_type_device_link_choose);
    }

    public void popCancel() {
        dismiss();
    }

    /**
     * Collects the selected items in adapter order. More than 8 reports an error and skips dismiss(), so
     * the user can deselect some and confirm again. Zero to 8 are delivered, an empty list
     * included, and then dismiss() runs. With no callback, dismiss() runs and nothing is collected.
     */
    public void popSure() {
        if (callback == null) {
            dismiss();
        } else {
            ArrayList<PresetDevice> deviceList = new ArrayList<>();
            // Walks the adapter's own item list, so the result keeps adapter order and reflects
            // the selection flags as they stand at the moment of the tap.
            for (PresetDevice device : adapter.items) {
                if (device.isSelect()) {
                    deviceList.add(device);
                }
            }
            if (deviceList.size() > 8) {
                callback.onError("超过最大可联动数量8");
            } else {
                callback.onDevicesSelected(deviceList);
                dismiss();
            }
        }
    }

    public interface ChooseCallback {
        void onError(String msg);
        void onDevicesSelected(List<PresetDevice> deviceList);
    }
}
