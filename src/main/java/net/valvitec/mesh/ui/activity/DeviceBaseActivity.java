/*
 * Provides shared behaviour for device detail screens. onCreate reads an optional "device"
 * parcelable and the hotel and room ids from the launching Intent, fills the title and id labels,
 * and creates the event presenter, the delete controller and the settings popup menu. The settings
 * icon opens that menu after hiding the entries that the subclass's can* methods turn off. Menu
 * callbacks either open the device log or confirm and send a delete request. onDestroy releases
 * the presenter registration and the pending delete subscriptions.
 */
package net.valvitec.mesh.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.device.control.DeviceEventPresenter;
import app.device.control.ToastResponseObserver;
import app.device.control.ConfigHolder;
import app.main.core.device.view.DeviceRoomView;
import app.device.view.DeviceEventView;
import app.device.view.DeviceDeleteView;
import app.device.view.DeviceDetailView;
import app.device.view.HotelScopedView;

import app.http.RetrofitClient;

import net.valvitec.mesh.R;
import net.valvitec.mesh.dialog.DeleteDialog;
import net.valvitec.mesh.entity.Device;
import net.valvitec.mesh.popupwindow.DeviceDetailMenuPopupWindow;
import net.valvitec.mesh.ui.BaseActivity;
import net.valvitec.mesh.web.api.DeviceApi;

public abstract class DeviceBaseActivity extends BaseActivity implements HotelScopedView, DeviceDetailView, DeviceEventView, DeviceDeleteView, DeviceRoomView, DeviceDetailMenuPopupWindow.Listener {

    public ImageView deviceImage;
    public TextView deviceIndexView;
    /**
     * Created at the end of onCreate. The settings click handler reads it only when clicked, so
     * the menu exists by then.
     */
    public DeviceDetailMenuPopupWindow detailMenu;

    public DeviceEventPresenter devicePresenter;
    public ConfigHolder deleteController;
    public Device device;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        deviceImage = findViewById(R.id.iv_dev_image);
        deviceIndexView = findViewById(R.id.tv_dev_index);

        TextView deviceIdView = findViewById(R.id.tv_dev_id);
        TextView layoutView = findViewById(R.id.tv_layout);


        // Layouts without a settings icon simply get no menu trigger.
        if (findViewById(R.id.iv_setting) != null) {
            findViewById(R.id.iv_setting)
                .setOnClickListener(anchor -> {
                    // Hide the menu entries this device type does not support
                    if (!canCopyToHotel()) {
                        // Both the menu entry and its paired separator view are hidden, and they
                        // stay hidden for later openings of the same popup.
                        detailMenu.findViewById(R.id.tv_pop_device_detail_copy_to_hotel).setVisibility(View.GONE);
                        detailMenu.findViewById(R.id.v_pop_device_detail_copy_to_hotel).setVisibility(View.GONE);
                    }
                    if (!canEdit()) {
                        detailMenu.findViewById(R.id.tv_pop_device_detail_edit).setVisibility(View.GONE);
                        detailMenu.findViewById(R.id.v_pop_device_detail_edit).setVisibility(View.GONE);
                    }
                    if (!canSetDefault()) {
                        detailMenu.findViewById(R.id.tv_pop_device_detail_default).setVisibility(View.GONE);
                        detailMenu.findViewById(R.id.v_pop_device_detail_default).setVisibility(View.GONE);
                    }
                    detailMenu.showPopupWindow(anchor);
                });
        }

        // When the extra is missing, the title and labels are left unset, getDevId returns null
        // and getDeviceId returns -1.
        device = getIntent().getParcelableExtra("device");
        if (device != null) {
            setTitleText(device.getName());
            if (deviceIdView != null)
                deviceIdView.setText(String.valueOf(device.getDevId()));
            if (layoutView != null)
                layoutView.setText(device.getLayoutName());
        }
        devicePresenter = new DeviceEventPresenter(this);
        deleteController = new ConfigHolder(this);

        detailMenu = new DeviceDetailMenuPopupWindow(this, this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both objects are created unconditionally in onCreate, so they are non-null here after a
        // normal start.
        devicePresenter.unregister();
        deleteController.disposables.dispose();
    }

    @Override
    public int getRoomId() {
        // Falls back to -1 when the Intent carries no room id.
        return getIntent().getIntExtra("room_id", -1);
    }

    @Override
    public void setSendSeq(long seq) {
        // Records the sequence number of the last command sent in the presenter.
        devicePresenter.lastSeq = seq;
    }

    @Override
    public Device getDevice() {
        return device;
    }

    @Override
    public String getDevId() {
        return device != null
            ? device.getDevId()
            : null;
    }

    @Override
    public int getDeviceId() {
        // Returns -1 both when there is no device and when the device has no database id.
        return device != null && device.getId() != null
            ? device.getId()
            : -1;
    }

    @Override
    public void finishPage() {
        finish();
    }

    @Override
    public int getHotelId() {
        return getIntent().getIntExtra("hotel_id", -1);
    }


    /**
     * All three capability checks default to false, so their menu entries stay hidden unless a
     * subclass overrides the check.
     */
    public boolean canCopyToHotel() {
        return false;
    }

    public boolean canSetDefault() {
        return false;
    }

    public boolean canEdit() {
        return false;
    }

    @Override
    public void onCopyToHotel() {

    }

    @Override
    public void onDeviceDefault() {

    }

    @Override
    public void onDeviceDelete() {
        DeleteDialog dialog = new DeleteDialog(this, R.style.dialog);
        dialog.listener = new DeleteDialog.ConfirmListener() {
            @Override
            public void confirm() {
                ConfigHolder controller = deleteController;
                // The hotel id is sent as a string. The request runs on the IO scheduler and its
                // result is delivered on the main thread to a ToastResponseObserver built from the
                // controller.
                RetrofitClient.getRetrofit().create(DeviceApi.class)
                    .delete(String.valueOf(controller.holder.getHotelId()), controller.holder.getDeviceId())
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new ToastResponseObserver(controller, controller, controller.holder));
            }

            @Override
            public void cancel() {
            }
        };
        dialog.show();
    }

    @Override
    public void onDeviceEdit() {

    }

    @Override
    public void onDeviceLog() {
        Intent intent = new Intent();
        intent.setClass(this, DeviceLogActivity.class);
        // Passes the same hotel id and device object that this screen received on to the log
        // screen.
        intent.putExtra("hotel_id",getHotelId());
        intent.putExtra("device",device);
        startActivity(intent);
    }


    public void setIndexText(String text) {
        // Does nothing in layouts that lack the index label.
        if (deviceIndexView == null) return;
        deviceIndexView.setText(text);
    }
}
