/*
 * Edits the preset device list of the room type passed in the "room_type" extra, then sends the
 * result as an edit request. onCreate loads the available preset devices into the picker popup and
 * fills the list adapter and layout popup from the room type. Picker callbacks (onAdd, onSub) and
 * row callbacks (onItemClick, onSubClick, onLayoutSelected) all change presetAdapter.items, which
 * save() validates and copies into the request. selectedIndex carries the clicked row from
 * onItemClick to onLayoutSelected, and onDestroy disposes the presenter's and loader's
 * subscriptions.
 */
package net.valvitec.mesh.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import app.device.control.PresetDeviceLoader;
import app.device.control.RoomTypePresenter;

import app.device.view.PresetDeviceView;
import app.device.view.RoomTypeAddView;

import net.valvitec.mesh.R;
import net.valvitec.mesh.entity.PresetDevice;
import net.valvitec.mesh.entity.RoomType;
import net.valvitec.mesh.popupwindow.RoomTypeDevicePresetPopupWindow;
import net.valvitec.mesh.popupwindow.RoomTypeRoomLayoutPopupWindow;
import net.valvitec.mesh.ui.BaseActivity;
import net.valvitec.mesh.ui.adapter.RoomTypePresetDeviceAdapter;
import net.valvitec.mesh.web.request.roomtype.RoomTypeEditRequest;

public class RoomTypeEditPresetActivity extends BaseActivity
		implements RoomTypeAddView, PresetDeviceView,
		RoomTypeDevicePresetPopupWindow.PresetCallback, RoomTypePresetDeviceAdapter.PresetDeviceActionListener,
		RoomTypeRoomLayoutPopupWindow.RoomLayoutCallback {

	@BindView(R.id.rv_room_type_edit_preset_devices)
	public RecyclerView rvPresetDevices;

	public RoomTypePresetDeviceAdapter presetAdapter;

	public RoomTypePresenter editPresenter;
	public PresetDeviceLoader deviceLoader;

	public RoomType roomType;
	public RoomTypeDevicePresetPopupWindow devicePresetPopup;
	public RoomTypeRoomLayoutPopupWindow layoutPopup;

	/**
	 * Row last clicked in the list; -1 until onItemClick runs, and onLayoutSelected ignores any
	 * selection while it is out of the adapter's range.
	 */
	public int selectedIndex = -1;

	@Override
	public int getLayoutId() {
		return R.layout.activity_room_type_edit_preset;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setTitleResId(R.string.room_type_edit);

		roomType = getIntent().getParcelableExtra("room_type");

		editPresenter = new RoomTypePresenter(this);
		deviceLoader = new PresetDeviceLoader(this);

		devicePresetPopup = new RoomTypeDevicePresetPopupWindow(this, this);
		layoutPopup = new RoomTypeRoomLayoutPopupWindow(this, this, null);

		presetAdapter = new RoomTypePresetDeviceAdapter(this, this);
		rvPresetDevices.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
		rvPresetDevices.setAdapter(presetAdapter);

		deviceLoader.loadPresetDevices();

		// Without a room type the list stays empty and save() returns at once.
		if (roomType != null) {
			layoutPopup.setRoomLayouts(roomType.getRoomLayouts());
			presetAdapter.setItems(roomType.getPresetDevices());
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		editPresenter.disposables.dispose();
		deviceLoader.disposables.dispose();
	}

	@Override
	public void close() {
		finish();
	}

	@Override
	public int getHotelId() {
		return getIntent().getIntExtra("hotel_id", -1);
	}

	public void add() {
		if (!devicePresetPopup.isShowing()) {
			devicePresetPopup.showPopupWindow();
		}
	}

	public void save() {
		if (roomType == null) {
			return;
		}

		// Rows are checked in order, and the first empty name stops the save; the toast uses a
		// 1-based row, so index 0 reports "第 1 行".
		List<PresetDevice> devices = presetAdapter.items;
		for (int i = 0; i < devices.size(); i++) {
			if (TextUtils.isEmpty(devices.get(i).getName())) {
				showToast("第 " + (i + 1) + " 行输入预置设备名称");
				return;
			}
		}

		ArrayList<PresetDevice> deviceList = new ArrayList<>();
		for (PresetDevice device : devices) {
			// Each entry sent is the value reset() returns, with its layout name and pin list set
			// to null before it goes into the request.
			PresetDevice temp = device.reset();
			temp.setLayoutName(null);
			temp.setPresetDevicePins(null);
			deviceList.add(temp);
		}
		RoomTypeEditRequest request = new RoomTypeEditRequest();
		request.setHotelId(roomType.getHotelId());
		request.setRtid(roomType.getId());
		request.setPresetDevices(deviceList);
		editPresenter.editRoomType(request);
	}

	@Override
	public void onItemClick(int position) {
		// The index is recorded even while the layout popup is already open, so a later selection
		// applies to the last clicked row.
		selectedIndex = position;
		if (!layoutPopup.isShowing()) {
			layoutPopup.setDeviceName(presetAdapter.items.get(position).getName(),
					presetAdapter.items.get(position).getNameHint());
			layoutPopup.showPopupWindow();
		}
	}

	@Override
	public void onSubClick(int position) {
		try {
			// The picker's counter is lowered before the row is removed so its count stays in step
			// with the list; a bad position throws, and the exception is printed and ignored.
			devicePresetPopup.decreaseDeviceNum(presetAdapter.items.get(position));
			presetAdapter.items.remove(position);
			presetAdapter.notifyDataSetChanged();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onLayoutSelected(String deviceName, int ltid, String label) {
		if (selectedIndex < 0 || selectedIndex >= presetAdapter.getItemCount()) {
			return;
		}
		if (TextUtils.isEmpty(deviceName)) {
			return;
		}
		// The new name is compared with every other row's name hint, skipping rows with an empty
		// hint; with hints ["A", "B"], selectedIndex 0 and name "B", the toast reads "与第 2 行名字重复"
		// and nothing changes.
		for (int i = 0; i < presetAdapter.getItemCount(); i++) {
			// 相同的位置不判断
			if (selectedIndex == i) {
				continue;
			}
			if (TextUtils.isEmpty(presetAdapter.getItem(i).getNameHint())) {
				continue;
			}
			if (deviceName.equals(presetAdapter.getItem(i).getNameHint())) {
				showToast("与第 " + (i + 1) + " 行名字重复");
				return;
			}
		}
		presetAdapter.getItem(selectedIndex).setName(deviceName);
		// A layout id of -1 means no layout and is stored as null.
		presetAdapter.getItem(selectedIndex).setLtid(ltid != -1 ? ltid : null);
		presetAdapter.getItem(selectedIndex).setLayoutName(label);
		presetAdapter.notifyItemChanged(selectedIndex);
	}

	@Override
	public void showPresetDevices(List<PresetDevice> devices) {
		if (devices == null) {
			return;
		}
		// For each available device, num counts the room type's devices whose facilities id equals
		// that device's id; two existing rows with facilities id 5 give device 5 a num of 2.
		if (roomType != null && roomType.getPresetDevices() != null) {
			// 填充已有数据
			for (PresetDevice device : devices) {
				int num = 0;
				for (PresetDevice temp : roomType.getPresetDevices()) {
					if (temp.getFacilitiesId() != null &&
							temp.getFacilitiesId().equals(device.getId())) {
						num++;
					}
				}
				device.setNum(num);
			}
		}
		devicePresetPopup.addedAdapter.setItems(devices);
		devicePresetPopup.updateTitle();
	}

	@Override
	public void onSub(PresetDevice device) {
		// A device whose id is 0 removes nothing from the list.
		if (device.getId() == 0) {
			return;
		}
		try {
			// The scan runs from the end and stops after the first match, so one call removes only
			// the last row with that facilities id.
			for (int i = presetAdapter.getItemCount() - 1; i >= 0; i--) {
				if (device.getId() != null &&
						device.getId().equals(presetAdapter.getItem(i).getFacilitiesId())) {
					presetAdapter.items.remove(i);
					presetAdapter.notifyDataSetChanged();
					break;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onAdd(PresetDevice device) {
		// The list gets the object returned by device.get(), not the picker's own item.
		presetAdapter.addItem(device.get());
	}
}
