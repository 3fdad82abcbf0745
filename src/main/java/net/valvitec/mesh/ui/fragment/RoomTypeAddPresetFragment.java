/*
 * Runs the second step of adding a room type. The fragment lists the chosen preset devices, lets
 * the user add or remove them through a device popup and name each one through a layout popup, and
 * hands Previous and Save to a NavigationListener. A PresetDeviceLoader created in onCreate starts
 * loading presets in initViews, and showPresetDevices passes the results to the device popup's
 * list. The fragment's own rows live in presetDeviceAdapter, whose items the popup callbacks and
 * row buttons change directly; selectedPosition links a row click to the later layout choice.
 */
package net.valvitec.mesh.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import java.util.List;

import app.device.control.PresetDeviceLoader;
import app.device.view.PresetDeviceView;

import net.valvitec.mesh.R;
import net.valvitec.mesh.entity.PresetDevice;
import net.valvitec.mesh.entity.RoomLayout;
import net.valvitec.mesh.popupwindow.RoomTypeDevicePresetPopupWindow;
import net.valvitec.mesh.popupwindow.RoomTypeRoomLayoutPopupWindow;
import net.valvitec.mesh.ui.BaseFragment;
import net.valvitec.mesh.ui.adapter.RoomTypePresetDeviceAdapter;

public class RoomTypeAddPresetFragment extends BaseFragment implements PresetDeviceView,
                                                                       RoomTypeDevicePresetPopupWindow.PresetCallback,
                                                                       RoomTypePresetDeviceAdapter.PresetDeviceActionListener,
                                                                       RoomTypeRoomLayoutPopupWindow.RoomLayoutCallback
{
  @BindView(R.id.rv_fragment_room_type_add_preset_devices)
  public RecyclerView rvPresetDevices;

  public RoomTypeDevicePresetPopupWindow devicePresetPopup;

  public RoomTypeRoomLayoutPopupWindow roomLayoutPopup;

  public PresetDeviceLoader presenter;

  public RoomTypePresetDeviceAdapter presetDeviceAdapter;

  /**
   * -1 means no row is chosen. The value is checked against the current row count before use,
   * because later removals can leave it past the end.
   */
  public int selectedPosition = -1;

  public NavigationListener listener;

  public List<RoomLayout> roomLayouts;

  @Override
  public int getLayoutId()
  {
    return R.layout.fragment_room_type_add_preset;
  }

  @Override
  public void initViews(View view)
  {
    devicePresetPopup = new RoomTypeDevicePresetPopupWindow(getContext(), this);
    // roomLayouts is passed as it stands at this point; assigning the field later does not change
    // the reference this popup received.
    roomLayoutPopup = new RoomTypeRoomLayoutPopupWindow(getContext(), this, roomLayouts);
    presetDeviceAdapter = new RoomTypePresetDeviceAdapter(getContext(), this);

    rvPresetDevices.setLayoutManager(new LinearLayoutManager(getContext()));
    rvPresetDevices.setAdapter(presetDeviceAdapter);

    // Depends on onCreate having created presenter before initViews runs.
    presenter.loadPresetDevices();
  }

  @Override
  public void onDestroy()
  {
    super.onDestroy();
    // Releases the presenter's disposables when the fragment is destroyed.
    presenter.disposables.dispose();
  }

  @Override
  public int getHotelId()
  {
    // Returns -1 when the fragment has no arguments or no hotel_id entry.
    return getArguments() != null ? getArguments().getInt("hotel_id", -1) : -1;
  }

  @Override
  public void onAdd(PresetDevice presetDevice)
  {
    // Each call adds a row from presetDevice.get(). onSub later matches rows to a preset by
    // facilities id and removes one per call.
    presetDeviceAdapter.addItem(presetDevice.get());
  }

  @Override
  public void onSub(PresetDevice presetDevice)
  {
    // A preset with no id, or with id 0, cannot be matched to a row, so nothing is removed.
    if (presetDevice.getId() == null || presetDevice.getId() == 0)
    {
      return;
    }

    try
    {
      // 从末尾查找，移除最后添加的同一设备
      for (int i = presetDeviceAdapter.getItemCount() - 1; i >= 0; i--)
      {
        // Compares the preset's id with each row's facilities id. For example, rows with
        // facilities ids [5, 7, 5] and a preset with id 5 lose index 2, leaving [5, 7].
        if (presetDevice.getId() != null &&
            presetDevice.getId().equals(presetDeviceAdapter.getItem(i).getFacilitiesId()))
        {
          presetDeviceAdapter.items.remove(i);
          // A full refresh is needed because the row was removed from items directly, not through
          // an adapter method.
          presetDeviceAdapter.notifyDataSetChanged();
          return;
        }
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  @Override
  public void onSubClick(int position)
  {
    try
    {
      // The popup's count is lowered using the row object before that row leaves the list. An
      // out-of-range position throws at get, before anything changes, and is only printed.
      devicePresetPopup.decreaseDeviceNum(presetDeviceAdapter.items.get(position));
      presetDeviceAdapter.items.remove(position);
      presetDeviceAdapter.notifyDataSetChanged();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  @Override
  public void onItemClick(int position)
  {
    // The position is recorded even when the popup is already open, so the next onLayoutSelected
    // applies to the row clicked last.
    selectedPosition = position;
    if (!roomLayoutPopup.isShowing())
    {
      roomLayoutPopup.setDeviceName(presetDeviceAdapter.items.get(position).getName(), presetDeviceAdapter.items.get(position).getNameHint());
      roomLayoutPopup.showPopupWindow();
    }
  }

  @Override
  public void onLayoutSelected(String deviceName, int deviceLayoutId, String deviceNameLayoutName)
  {
    // Drops a stale choice. For example, with three rows and selectedPosition 2, removing row 0
    // leaves two rows, so the range check fails and nothing changes; an empty deviceName is
    // ignored as well.
    if (selectedPosition >= 0 && selectedPosition < presetDeviceAdapter.getItemCount())
    {
      if (!TextUtils.isEmpty(deviceName))
      {
        // 判断是否有与已选择设备名称相同的情况
        for (int j = 0; j < presetDeviceAdapter.getItemCount(); j++)
        {
          // Any other row whose name hint equals the new name blocks it. For example, with row 0
          // selected and row 2's hint matching, the toast names row 3 (j + 1) and nothing is
          // written.
          if (selectedPosition != j && !TextUtils.isEmpty(presetDeviceAdapter.getItem(j).getNameHint()))
          {
            if (deviceName.equals(presetDeviceAdapter.getItem(j).getNameHint()))
            {
              showToast("与第 " + (j + 1) + " 行名字重复");
              return;
            }
          }
        }

        // Both the name and its layout name are written before the single row refresh.
        presetDeviceAdapter.getItem(selectedPosition).setName(deviceName);
        presetDeviceAdapter.getItem(selectedPosition).setLayoutName(deviceNameLayoutName);
        presetDeviceAdapter.notifyItemChanged(selectedPosition);
      }
    }
  }

  @Override
  public void showPresetDevices(List<PresetDevice> presetDevices)
  {
    if (presetDevices == null)
    {
      return;
    }

    // Loaded presets go to the device popup's list, not to presetDeviceAdapter; a null result is
    // ignored.
    devicePresetPopup.addedAdapter.setItems(presetDevices);
  }

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    // Created here so it exists before initViews calls loadPresetDevices and before onDestroy
    // disposes it.
    presenter = new PresetDeviceLoader(this);
  }

  /**
   * Implemented by the host to move between steps. The binding calls it from the Previous and Save
   * buttons and skips the call when listener is null.
   */
  public interface NavigationListener
  {
    void onPrevious();

    void onSave();
  }
}
