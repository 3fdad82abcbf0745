/*
 * Lists a room type's main preset devices and opens RoomTypeDeviceLinkActivity for the one tapped.
 * A RoomTypePresetHolder created in onCreate receives this fragment as its PresetDeviceView, the
 * interface that declares showPresetDevices; that method replaces the adapter's items. The
 * presenter's disposables are released in onDestroy.
 */
package net.valvitec.mesh.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import java.util.List;

import app.mesh.core.grant.GrantStorage;
import app.device.control.RoomTypePresetHolder;
import app.device.view.PresetDeviceView;
import app.device.view.HotelScopedView;

import net.valvitec.mesh.R;
import net.valvitec.mesh.entity.PresetDevice;
import net.valvitec.mesh.entity.RoomType;
import net.valvitec.mesh.ui.BaseFragment;
import net.valvitec.mesh.ui.activity.RoomTypeDeviceLinkActivity;
import net.valvitec.mesh.ui.adapter.RoomTypeDetailDeviceMainDeviceAdapter;

public class RoomTypeDetailDeviceFragment extends BaseFragment implements HotelScopedView, PresetDeviceView,
  RoomTypeDetailDeviceMainDeviceAdapter.OnItemClickListener
{
  @BindView(R.id.rv_fragment_room_type_detail_device_main_device)
  public RecyclerView rvMainDevice;

  public RoomType roomType;

  public RoomTypeDetailDeviceMainDeviceAdapter mainDeviceAdapter;

  public RoomTypePresetHolder presenter;

  @Override
  public int getLayoutId()
  {
    return R.layout.fragment_room_type_detail_device;
  }

  @Override
  public void initViews(View view)
  {
    mainDeviceAdapter = new RoomTypeDetailDeviceMainDeviceAdapter(getContext(), this);
    rvMainDevice.setLayoutManager(new LinearLayoutManager(getContext()));
    rvMainDevice.setAdapter(mainDeviceAdapter);
  }

  @Override
  public void onDestroy()
  {
    super.onDestroy();
    presenter.disposables.dispose();
  }

  @Override
  public int getHotelId()
  {
    // Returns -1 when the arguments or the hotel_id entry are absent, and that value is passed on
    // as the activity's hotel_id extra.
    return getArguments() != null ? getArguments().getInt("hotel_id", -1) : -1;
  }

  @Override
  public void onItemClick(int position)
  {
    // roomType is read without a null check, so it has to be assigned before rows can be tapped;
    // the grant is checked against its hotel id.
    if (!GrantStorage.hasGrant(roomType.getHotelId(), "f6_1"))
    {
      return;
    }
    Intent intent = new Intent();
    intent.setClass(getContext(), RoomTypeDeviceLinkActivity.class);
    intent.putExtra("hotel_id", getHotelId());
    intent.putExtra("room_type", roomType);
    // The device is taken from the adapter's items at the tapped position, so that position must
    // match the current list.
    intent.putExtra("preset_device", mainDeviceAdapter.items.get(position));
    startActivity(intent);
  }

  @Override
  public void showPresetDevices(List<PresetDevice> devices)
  {
    // The list is handed to the adapter as given, with no null check.
    mainDeviceAdapter.setItems(devices);
  }

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    presenter = new RoomTypePresetHolder(this);
  }
}
