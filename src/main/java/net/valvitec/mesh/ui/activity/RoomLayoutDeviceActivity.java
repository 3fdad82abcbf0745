/*
 * Shows the devices of one room layout in two two-column grids, one for the current layout and one
 * for the rest. onCreate sets the title and layout name, builds a MeshSettingPresenter on this
 * activity and both adapters, then requests two device lists at once. The merged result goes to
 * DeviceLoadObserver, and showDevices, the MeshSettingView callback, fills both grids. The
 * presenter's disposables are disposed when the activity is destroyed.
 */
package net.valvitec.mesh.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import app.device.control.DeviceListMerger;
import app.device.control.DeviceLoadObserver;
import app.device.control.MeshSettingPresenter;
import app.device.view.MeshSettingView;
import app.http.RetrofitClient;
import app.prefs.UserTokenPrefs;

import net.valvitec.mesh.R;
import net.valvitec.mesh.entity.RoomLayoutIotDevice;
import net.valvitec.mesh.ui.BaseActivity;
import net.valvitec.mesh.ui.adapter.RoomLayoutDeviceAdapter;
import net.valvitec.mesh.web.api.DeviceApi;

public class RoomLayoutDeviceActivity extends BaseActivity implements MeshSettingView, RoomLayoutDeviceAdapter.DeviceActionListener {

  @BindView(R.id.tv_room_layout_device_current)
  public TextView tvCurrent;

  @BindView(R.id.rv_room_layout_device_current)
  public RecyclerView rvCurrent;

  @BindView(R.id.rv_room_layout_device_other)
  public RecyclerView rvOther;

  public RoomLayoutDeviceAdapter currentAdapter;
  public RoomLayoutDeviceAdapter otherAdapter;

  public MeshSettingPresenter presenter;


  @Override
  public int getLayoutId() {
    return R.layout.activity_room_layout_device;
  }

  @Override
  public int getRoomId() {
    // Falls back to -1 when the starting intent carries no room_id.
    return getIntent().getIntExtra("room_id", -1);
  }

  @Override
  public Integer getOptionalId() {
    // Returning null means the second list request below also goes out with a null optional id.
    return null;
  }

  @Override
  public void showDevices(RoomLayoutIotDevice roomLayoutIotDevice) {
    // If either list is missing, both grids keep their previous items, so one grid never changes
    // without the other.
    if (roomLayoutIotDevice.getRoomLayoutIotDeviceCurrent() == null ||
        roomLayoutIotDevice.getRoomLayoutIotDeviceOther() == null) {
      return;
    }

    currentAdapter.setItems(roomLayoutIotDevice.getRoomLayoutIotDeviceCurrent());
    otherAdapter.setItems(roomLayoutIotDevice.getRoomLayoutIotDeviceOther());
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setTitleResId(R.string.room_layout_device);

    tvCurrent.setText(getIntent().getStringExtra("room_layout_name"));

    presenter = new MeshSettingPresenter(this);

    // Nested scrolling is off for both grids, so neither runs nested scrolling of its own.
    rvCurrent.setNestedScrollingEnabled(false);
    rvOther.setNestedScrollingEnabled(false);

    rvCurrent.setLayoutManager(new GridLayoutManager(this, 2));
    // The current grid's adapter gets true and the other grid's gets false; the activity is passed
    // as the add/remove listener.
    currentAdapter = new RoomLayoutDeviceAdapter(this, true, this);
    rvCurrent.setAdapter(currentAdapter);

    rvOther.setLayoutManager(new GridLayoutManager(this, 2));
    otherAdapter = new RoomLayoutDeviceAdapter(this, false, this);
    rvOther.setAdapter(otherAdapter);

    // Load both device lists in parallel and merge them into one result
    Observable.zip(
        RetrofitClient.getRetrofit().create(DeviceApi.class)
            .list(String.valueOf(UserTokenPrefs.getHotelId()), UserTokenPrefs.getHotelId(), presenter.view.getRoomId(), null)
            .subscribeOn(Schedulers.io()),
        RetrofitClient.getRetrofit().create(DeviceApi.class)
            .list(String.valueOf(UserTokenPrefs.getHotelId()), UserTokenPrefs.getHotelId(), presenter.view.getRoomId(), presenter.view.getOptionalId())
            .subscribeOn(Schedulers.io()),
        new DeviceListMerger(presenter))
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new DeviceLoadObserver(presenter));
  }

  @Override
  public void onAdd(int position) {

  }

  @Override
  public void onRemove(int position) {

  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Disposing the presenter's disposables stops the work they hold once the screen is gone.
    presenter.disposables.dispose();
  }
}
