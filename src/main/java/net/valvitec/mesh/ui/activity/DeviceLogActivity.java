/*
 * Shows a device's logs as a paged list that loads more on scroll and restarts at page one on
 * pull-to-refresh. The activity reads the device from its intent, builds a DeviceLogPresenter over
 * itself and starts the first load. The presenter reads the hotel and device ids back through the
 * DeviceLogView getters and answers with showLogs and finishRefresh. Paging state lives in the
 * presenter's public page field, which the refresh and scroll listeners each write before calling
 * loadLogs.
 */
package net.valvitec.mesh.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import java.util.List;

import app.device.control.DeviceLogPresenter;
import app.device.view.DeviceLogView;

import net.valvitec.mesh.R;
import net.valvitec.mesh.entity.Device;
import net.valvitec.mesh.entity.Log;
import net.valvitec.mesh.ui.BaseActivity;
import net.valvitec.mesh.ui.adapter.LogAdapter;
import net.valvitec.mesh.view.DefaultMsgView;

public class DeviceLogActivity extends BaseActivity implements DeviceLogView {

    @BindView(R.id.rv_device_log_logs)
    public RecyclerView rvDeviceLogLogs;
    @BindView(R.id.srl_device_log_logs)
    public SwipeRefreshLayout srlDeviceLogLogs;
    @BindView(R.id.dmv_device_log_msg)
    public DefaultMsgView dmvMsg;
    /**
     * Read from the "device" extra in onCreate and stays null when the extra is missing, which the
     * id getters turn into -1 and null.
     */
    public Device device;
    public LogAdapter logAdapter;
    public DeviceLogPresenter logPresenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_device_log;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The bound views are used right after this call, so they must already be set when
        // super.onCreate returns.
        super.onCreate(savedInstanceState);

        dmvMsg.setPlaceHolderText(R.drawable.place_holder_image_data_find, R.string.scene_log_no_have);
        srlDeviceLogLogs.setColorSchemeColors(androidx.core.content.ContextCompat.getColor(this, R.color.app_main));
        // The listeners reference logPresenter, which is only assigned further down. This works
        // because the callbacks fire only after onCreate has finished.
        srlDeviceLogLogs.setOnRefreshListener(() -> {
            // Refresh start.
            logPresenter.page = 1;
            logPresenter.loadLogs();
        });
        rvDeviceLogLogs.addOnScrollListener(new RecyclerView.OnScrollListener() {

            // Starts at the listener's creation time, so no page can advance during the first 500
            // ms.
            public long lastScrollTime = System.currentTimeMillis();

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                try {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    int last = linearLayoutManager.findLastVisibleItemPosition();
                    // Fires once last is within three of getItemCount(). For example, with 20 items, any last
                    // of 17 or more advances the page.
                    if (last >= (linearLayoutManager.getItemCount() - 3)) {
                        // Limits paging to one advance per 500 ms, because onScrolled keeps firing
                        // while the end of the list stays in view.
                        if (System.currentTimeMillis() - lastScrollTime < 500) {
                            return;
                        }
                        this.lastScrollTime = System.currentTimeMillis();
                        // Loading start.
                        logPresenter.page += 1;
                        logPresenter.loadLogs();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            }
        });

        Intent intent = getIntent();
        device = intent.getParcelableExtra("device");
        if (device != null) {
            setTitleText(device.getName() + "的日志");
        }
        logPresenter = new DeviceLogPresenter(this);
        logAdapter = new LogAdapter(this);
        rvDeviceLogLogs.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvDeviceLogLogs.setAdapter(logAdapter);
        logPresenter.loadLogs();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        logPresenter.disposables.dispose();
    }

    @Override
    public int getHotelId() {
        // -1 when the caller passed no "hotel_id" extra.
        return getIntent().getIntExtra("hotel_id", -1);
    }

    @Override
    public int getDeviceId() {
        // Falls back to -1 when the device or its id is null, so callers always get an int.
        return device != null && device.getId() != null ? device.getId() : -1;
    }

    @Override
    public String getDevId() {
        return device != null && device.getDevId() != null ? device.getDevId() : null;
    }

    @Override
    public void finishRefresh() {
        if (srlDeviceLogLogs.isRefreshing()) {
            srlDeviceLogLogs.setRefreshing(false);
        }
    }

    @Override
    public void showLogs(List<Log> logs) {
        // A null or empty list clears the adapter and swaps the refresh layout for the placeholder
        // message; a non-empty list does the reverse.
        if (logs != null && !logs.isEmpty()) {
            srlDeviceLogLogs.setVisibility(View.VISIBLE);
            dmvMsg.setVisibility(View.GONE);
            logAdapter.setItems(logs);
        } else {
            logAdapter.clear();
            srlDeviceLogLogs.setVisibility(View.GONE);
            dmvMsg.setVisibility(View.VISIBLE);
        }
    }
}
