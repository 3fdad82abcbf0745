/*
 * Lists the infrared remotes saved at hotel level in a three-column grid, and lets the user copy
 * one onto the bridge device passed in the arguments or delete one. The list presenter fills the
 * grid through showControls and stops the pull-to-refresh spinner through finishRefresh. It
 * reloads on every resume, on pull and when refreshDevices is called. Tapping an item opens a name
 * dialog that posts a copy request, and long-pressing opens a delete dialog; both calls go through
 * the add presenter. Both presenters are created in onCreate and disposed in onDestroy.
 */
package net.valvitec.mesh.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import app.device.control.InfraredAddPresenter;
import app.device.control.MessageResponseObserver;
import app.device.control.ActionResponseObserver;
import app.device.control.InfraredHotelPresenter;
import app.device.view.DeviceStateView;
import app.device.view.HotelRoomIdsProvider;
import app.device.view.HotelScopedView;
import app.device.view.InfraredHotelListView;
import app.http.RetrofitClient;

import net.valvitec.mesh.R;
import net.valvitec.mesh.dialog.DeleteDialog;
import net.valvitec.mesh.dialog.TextInputDialog;
import net.valvitec.mesh.entity.InfraredHotelControl;
import net.valvitec.mesh.entity.IotDevice;
import net.valvitec.mesh.ui.BaseFragment;
import net.valvitec.mesh.ui.adapter.InfraredRemoteControlHotelAdapter;
import net.valvitec.mesh.view.DefaultMsgView;
import net.valvitec.mesh.web.api.InfraredApi;
import net.valvitec.mesh.web.request.infrared.InfraredCopyRequest;

public class InfraredRemoteControlHotelFragment extends BaseFragment
        implements HotelScopedView, HotelRoomIdsProvider, InfraredHotelListView, DeviceStateView,
        InfraredRemoteControlHotelAdapter.ItemListener {

    @BindView(R.id.srl_fragment_infrared_remote_control_hotel_devices)
    public SwipeRefreshLayout srlDevices;

    @BindView(R.id.rv_fragment_infrared_remote_control_hotel_devices)
    public RecyclerView rvDevices;

    @BindView(R.id.dav_fragment_infrared_remote_control_hotel_msg)
    public DefaultMsgView davDeviceMsg;

    /**
     * Bridge device read from the "iot_device" argument in onCreate; it stays null when there are
     * no arguments, and getDevId then returns null.
     */
    public IotDevice device;

    /**
     * Created in initViews; onItemClick and onItemLongClick read items from it by adapter
     * position.
     */
    public InfraredRemoteControlHotelAdapter adapter;

    /**
     * Loads the hotel remote list; its disposables are released in onDestroy.
     */
    public InfraredHotelPresenter presenter;

    /**
     * Supplies the view and the observer targets for the copy and delete calls made from the
     * dialogs.
     */
    public InfraredAddPresenter controlPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        device = getArguments() != null ? (IotDevice) getArguments().getParcelable("iot_device") : null;

        presenter = new InfraredHotelPresenter(this);

        controlPresenter = new InfraredAddPresenter(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both presenters were built in onCreate, so each has its own disposables to release here.
        presenter.disposables.dispose();
        controlPresenter.disposables.dispose();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_infrared_remote_control_hotel;
    }

    @Override
    public void initViews(View root) {
        // The placeholder is made visible only by showControls, when the list comes back null or
        // empty.
        davDeviceMsg.setPlaceHolderText(R.drawable.place_holder_image_default, "该酒店没有可复制的红外设备");

        srlDevices.setColorSchemeColors(ContextCompat.getColor(getContext(), R.color.app_main));
        // A pull calls the same load as onResume and refreshDevices, and finishRefresh turns the
        // spinner off afterwards.
        srlDevices.setOnRefreshListener(() -> presenter.loadHotelInfrared());

        adapter = new InfraredRemoteControlHotelAdapter(getContext());
        // Set before the adapter is attached so that taps and long-presses reach onItemClick and
        // onItemLongClick.
        adapter.itemListener = this;
        rvDevices.setLayoutManager(new GridLayoutManager(getContext(), 3));
        rvDevices.setAdapter(adapter);
    }

    @Override
    public int getHotelId() {
        // With arguments present but no "hotel_id" key, Bundle.getInt returns 0, not -1; -1
        // appears only when there are no arguments at all.
        return getArguments() != null ? getArguments().getInt("hotel_id") : -1;
    }

    @Override
    public int getRoomId() {
        // Same rule as getHotelId: a missing key gives 0, and no arguments gives -1.
        return getArguments() != null ? getArguments().getInt("room_id") : -1;
    }

    @Override
    public void refreshDevices() {
        presenter.loadHotelInfrared();
    }

    /**
     * Null when no device was passed, and the copy request then carries a null device id.
     */
    public String getDevId() {
        return device != null ? device.getDevId() : null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads every time the fragment resumes, including the first show, so initViews makes no
        // separate first load.
        presenter.loadHotelInfrared();
    }

    @Override
    public void showControls(List<InfraredHotelControl> controls) {
        // Null and empty lists are handled alike: the old items are cleared so that no stale grid
        // stays behind the placeholder.
        if (controls == null || controls.isEmpty()) {
            adapter.clear();
            davDeviceMsg.setVisibility(View.VISIBLE);
            return;
        }
        davDeviceMsg.setVisibility(View.GONE);
        adapter.setItems(controls);
    }

    @Override
    public void finishRefresh() {
        // Only a running spinner is stopped; loads started from onResume or refreshDevices can
        // finish without one.
        if (srlDevices.isRefreshing()) {
            srlDevices.setRefreshing(false);
        }
    }

    @Override
    public void onItemClick(int position) {
        // c is captured by the callback, so the remote copied is the one tapped when the dialog
        // opened, even if the list reloads before confirm.
        InfraredHotelControl c = adapter.items.get(position);
        String title = "复制遥控器";
        TextInputDialog dialog = new TextInputDialog(getContext());
        TextView tvTitle = dialog.tvTitle;
        // The title goes both to the title view, when it is present, and to the dialog's title
        // field.
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
        dialog.title = title;
        // The remote's current name is only a hint, so confirming an untouched field sends no
        // name.
        dialog.setHint(c.getName());
        dialog.callback = new TextInputDialog.TextInputCallback() {
            @Override
            public void onConfirm(String name) {
                InfraredAddPresenter addPresenter = controlPresenter;
                String devId = getDevId();
                int id = c.getId();
                // Example: confirming "" sends name null, while confirming "Lobby TV" sends that
                // text unchanged.
                if (TextUtils.isEmpty(name)) {
                    name = null;
                }
                InfraredCopyRequest request = new InfraredCopyRequest();
                request.setDevId(devId);
                request.setHotelIrremotesId(id);
                request.setName(name);
                // The hotel id goes in the path as a string. The body names the target device and
                // the source remote. The result is delivered to MessageResponseObserver on the main
                // thread.
                RetrofitClient.getRetrofit().create(InfraredApi.class)
                        .copy(String.valueOf(addPresenter.view.getHotelId()), request)
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new MessageResponseObserver(addPresenter, addPresenter, addPresenter.view));
            }

            @Override
            public void onCancel() {

            }
        };
        dialog.show();
    }

    @Override
    public void onItemLongClick(int position) {
        String title = "删除可复制的遥控器";
        // The id is read now and captured, so confirm deletes this remote even if positions shift
        // afterwards.
        final int id = adapter.getItem(position).getId();
        DeleteDialog dialog = new DeleteDialog(getContext());
        TextView tvTitle = dialog.tvTitle;
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
        dialog.title = title;
        dialog.listener = new DeleteDialog.ConfirmListener() {
            @Override
            public void confirm() {
                InfraredAddPresenter addPresenter = controlPresenter;
                // The remote is the one long-pressed, taken when the dialog opened.
                RetrofitClient.getRetrofit().create(InfraredApi.class)
                        .delete(String.valueOf(addPresenter.view.getHotelId()), id)
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ActionResponseObserver(addPresenter, addPresenter, addPresenter.view));
            }

            @Override
            public void cancel() {

            }
        };
        dialog.show();
    }
}
