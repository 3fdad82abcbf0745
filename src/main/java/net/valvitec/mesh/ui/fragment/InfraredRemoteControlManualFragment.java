/*
 * Shows the infrared device types as a vertical list and opens a configuration screen for the
 * tapped type. The presenter loads the types on every resume and on pull-to-refresh, passes them
 * to showTypes and stops the spinner through hideLoading. A tap forwards the hotel id, room id,
 * bridge device and type id to the next screen, and one type id selects the analog TV screen
 * instead of the general one.
 */
package net.valvitec.mesh.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import java.util.List;

import app.device.control.InfraredTypePresenter;
import app.device.view.HotelRoomIdsProvider;
import app.device.view.HotelScopedView;
import app.device.view.InfraredTypeListView;

import net.valvitec.mesh.R;
import net.valvitec.mesh.entity.InfraredType;
import net.valvitec.mesh.entity.IotDevice;
import net.valvitec.mesh.ui.BaseFragment;
import net.valvitec.mesh.ui.activity.InfraredRemoteControlConfigActivity;
import net.valvitec.mesh.ui.activity.InfraredRemoteControlConfigAnalogTVActivity;
import net.valvitec.mesh.ui.adapter.BaseAdapter;
import net.valvitec.mesh.ui.adapter.InfraredRemoteControlManualAdapter;

public class InfraredRemoteControlManualFragment extends BaseFragment
        implements InfraredTypeListView, HotelScopedView, HotelRoomIdsProvider, BaseAdapter.OnItemClickListener {

    @BindView(R.id.srl_fragment_infrared_remote_control_manual_devices)
    public SwipeRefreshLayout srlDevices;

    @BindView(R.id.rv_fragment_infrared_remote_control_manual_devices)
    public RecyclerView rvDevices;

    /**
     * Read from the "iot_device" argument in onCreate; while it is null, every tap in onItemClick
     * is refused.
     */
    public IotDevice device;

    /**
     * Created in initViews with this fragment as its click listener.
     */
    public InfraredRemoteControlManualAdapter adapter;

    public InfraredTypePresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_infrared_remote_control_manual;
    }

    @Override
    public void initViews(View root) {
        srlDevices.setColorSchemeColors(ContextCompat.getColor(getContext(), R.color.app_main));
        srlDevices.setOnRefreshListener(() -> presenter.loadInfraredTypes());

        adapter = new InfraredRemoteControlManualAdapter(getContext(), this);
        rvDevices.setLayoutManager(new LinearLayoutManager(getContext()));
        rvDevices.setAdapter(adapter);
    }

    @Override
    public int getHotelId() {
        // Returns -1 only when there are no arguments; a missing "hotel_id" key gives 0.
        return getArguments() != null ? getArguments().getInt("hotel_id") : -1;
    }

    @Override
    public int getRoomId() {
        return getArguments() != null ? getArguments().getInt("room_id") : -1;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        device = getArguments() != null ? (IotDevice) getArguments().getParcelable("iot_device") : null;

        presenter = new InfraredTypePresenter(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume reloads, so the list is also filled on first show.
        presenter.loadInfraredTypes();
    }

    @Override
    public void showTypes(List<InfraredType> types) {
        // A null result leaves the current list in place instead of clearing it.
        if (types == null) {
            return;
        }
        adapter.setItems(types);
    }

    @Override
    public void hideLoading() {
        // Called every time; setting false on a spinner that is not running changes nothing.
        srlDevices.setRefreshing(false);
    }

    @Override
    public void onItemClick(int position) {
        // Without a bridge device no screen opens, and the user only sees a message.
        if (device == null) {
            showMessage("没有找到桥设备");
            return;
        }
        Intent intent = new Intent();
        // These ids come from getHotelId and getRoomId, so they can arrive as -1 or 0 under the
        // rules above.
        intent.putExtra("hotel_id", getHotelId());
        intent.putExtra("room_id", getRoomId());
        intent.putExtra("iot_device", device);
        intent.putExtra("infrared_type_id", adapter.items.get(position).getId());
        // type 23 has its own analog TV configuration screen
        if (adapter.items.get(position).getId() != 23) {
            intent.setClass(getContext(), InfraredRemoteControlConfigActivity.class);
        } else {
            intent.setClass(getContext(), InfraredRemoteControlConfigAnalogTVActivity.class);
        }
        if (intent.getComponent() != null) {
            startActivity(intent);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.disposables.dispose();
    }
}
