/*
 * Android screen for adding a room or editing an existing one. It gathers a room code and a box
 * code from scan results, plus a room number, a floor, a room type, a station Wi-Fi name and
 * password, and a speaker id, and hands them to presenters through the getters of the view
 * interfaces it implements. onCreate picks add or edit mode from the "room_id" extra. In edit mode
 * it requests the room over Retrofit, and fillRoom copies the result into the form. onResume
 * reloads the floors and room types that feed the two option pickers, and onDestroy disposes each
 * presenter's subscriptions.
 */
package net.valvitec.mesh.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import app.device.control.FloorPresenter;
import app.device.control.RandomIdGenerator;
import app.device.control.RoomInfoObserver;
import app.device.control.RoomTypeController;
import app.device.control.RoomTypeListObserver;
import app.device.control.WifiScanPresenter;

import app.http.RetrofitClient;

import app.util2.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import app.device.view.FloorListView;
import app.device.view.RoomTypeListView;
import app.device.view.RoomView;
import app.device.view.WifiListView;

import net.valvitec.mesh.R;
import net.valvitec.mesh.entity.BoxQrCode;
import net.valvitec.mesh.entity.Floor;
import net.valvitec.mesh.entity.Room;
import net.valvitec.mesh.entity.RoomType;
import net.valvitec.mesh.popupwindow.WifiSsidPopupWindow;
import net.valvitec.mesh.ui.BaseActivity;
import net.valvitec.mesh.web.api.RoomApi;
import net.valvitec.mesh.web.api.RoomTypeApi;

/**
 * Acts as the view for four presenters and as the listener for the Wi-Fi SSID popup, so all form
 * state lives in this activity's widgets and fields.
 */
public class RoomAddActivity extends BaseActivity implements FloorListView, WifiListView, RoomTypeListView, RoomView
        , WifiSsidPopupWindow.OnSsidSelectListener {

    @BindView(R.id.iv_room_add_room_code)
    public ImageView ivRoomCode;

    @BindView(R.id.tv_room_add_room_code)
    public TextView tvRoomCode;

    @BindView(R.id.iv_room_add_room_code_delete)
    public ImageView ivRoomCodeDelete;

    @BindView(R.id.iv_room_add_box_code)
    public ImageView ivBoxCode;

    @BindView(R.id.tv_room_add_box_code)
    public TextView tvBoxCode;

    @BindView(R.id.iv_room_add_box_code_delete)
    public ImageView ivBoxCodeDelete;

    @BindView(R.id.et_room_add_room_no)
    public EditText etRoomNo;

    @BindView(R.id.tv_room_add_floor_choose)
    public TextView tvFloorChoose;

    /**
     * Backing list for floorPicker. setPicker receives this same list, so a picker index always
     * addresses this list; showFloors refills it in place and never replaces it.
     */
    public List<Floor> floors = new ArrayList<>();

    /**
     * -1 means no floor has been chosen. The value is set from the intent extra, the picker,
     * result 104 or fillRoom, and is read by getFloorId.
     */
    public int floorId = -1;

    @BindView(R.id.et_room_add_wifi_name)
    public EditText etWifiName;

    @BindView(R.id.iv_room_add_wifi_name)
    public ImageView ivWifiName;

    @BindView(R.id.et_room_add_wifi_pwd)
    public EditText etWifiPwd;

    @BindView(R.id.et_room_add_speaker)
    public EditText etSpeaker;

    @BindView(R.id.tv_room_add_room_type_choose)
    public TextView tvRoomTypeChoose;

    /**
     * Backing list for roomTypePicker, kept in step with it the same way as floors.
     */
    public List<RoomType> roomTypes = new ArrayList<>();

    /**
     * -1 means no room type has been chosen; getRoomTypeId returns it unchanged.
     */
    public int roomTypeId = -1;

    @BindView(R.id.tv_room_add_mesh_ssid)
    public TextView tvMeshSsid;

    @BindView(R.id.ll_room_add_mesh_ssid)
    public LinearLayout llMeshSsid;

    @BindView(R.id.tv_room_add_mesh_pwd)
    public TextView tvMeshPwd;

    @BindView(R.id.ll_room_add_mesh_pwd)
    public LinearLayout llMeshPwd;

    @BindView(R.id.tv_room_add_mesh_port)
    public TextView tvMeshPort;

    @BindView(R.id.ll_room_add_mesh_port)
    public LinearLayout llMeshPort;

    /**
     * Stays null until fillRoom receives a room, so in add mode getChannel and getPort return -1.
     */
    public Room room;

    public OptionsPickerView<Floor> floorPicker;

    public OptionsPickerView<RoomType> roomTypePicker;

    public Point screenSize = new Point();

    public RandomIdGenerator roomPresenter;

    public FloorPresenter meshPresenter;

    public RoomTypeController roomTypePresenter;

    public WifiScanPresenter wifiPresenter;

    public WifiSsidPopupWindow wifiSsidPopup;

    @Override
    public int getLayoutId() {
        return R.layout.activity_room_add;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Fills screenSize before the popup width is derived from it further down in this method.
        getWindowManager().getDefaultDisplay().getSize(screenSize);

        roomPresenter = new RandomIdGenerator(this);
        meshPresenter = new FloorPresenter(this);
        roomTypePresenter = new RoomTypeController(this);
        wifiPresenter = new WifiScanPresenter(this);

        // A missing "room_id" extra also yields -1, so only an explicit id switches to edit mode.
        if (getRoomId() == -1) {
            setTitleResId(R.string.room_add);
        } else {
            setTitleResId(R.string.room_edit);
            // The request runs on the io scheduler and its result is observed on the main thread,
            // so RoomInfoObserver can touch views.
            RetrofitClient.getRetrofit().create(RoomApi.class)
                    .info(String.valueOf(roomPresenter.view.getHotelId()), roomPresenter.view.getRoomId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new RoomInfoObserver(roomPresenter, roomPresenter, roomPresenter.view));
            // The mesh SSID, password and port rows are made visible only in edit mode.
            llMeshSsid.setVisibility(View.VISIBLE);
            llMeshPwd.setVisibility(View.VISIBLE);
            llMeshPort.setVisibility(View.VISIBLE);
        }

        // A "floor_id" extra preselects the floor; if it is absent or -1, floorId stays -1.
        if (getIntent().getIntExtra("floor_id", -1) != -1) {
            floorId = getIntent().getIntExtra("floor_id", -1);
        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra("floor_name"))) {
            tvFloorChoose.setText(getIntent().getStringExtra("floor_name"));
        }

        // The bounds check rejects an index outside floors. For example, confirming the picker
        // while floors is still empty gives options1 0 against size 0, and nothing is set.
        OnOptionsSelectListener optionsSelectListener = (options1, option2, options3, v) -> {
            if (floors != null && options1 < floors.size() && options1 >= 0) {

                String optionValue = floors.get(options1).getPickerViewText();

                tvFloorChoose.setText(optionValue);
                floorId = floors.get(options1).getId();
            }
        };
        // Both pickers share this setup: an empty title and labels, no cycling, index 0 selected
        // at first, and attachment to the view with id v_root.
        PickerOptions pickerOptions = new PickerOptions(1);
        pickerOptions.context = this;
        pickerOptions.optionsSelectListener = optionsSelectListener;
        pickerOptions.textContentConfirm = getString(R.string.sure);
        pickerOptions.textContentCancel = getString(R.string.cancel);
        pickerOptions.textContentTitle = "";
        pickerOptions.textColorTitle = Color.BLACK;
        pickerOptions.textColorConfirm = ContextCompat.getColor(this, R.color.select);
        pickerOptions.textColorCancel = ContextCompat.getColor(this, R.color.select);

        pickerOptions.label1 = "";
        pickerOptions.label2 = "";
        pickerOptions.label3 = "";

        pickerOptions.isCenterLabel = true;
        pickerOptions.cyclic1 = false;
        pickerOptions.cyclic2 = false;
        pickerOptions.cyclic3 = false;
        pickerOptions.isDialog = false;

        pickerOptions.option1 = 0;
        pickerOptions.option2 = 0;
        pickerOptions.option3 = 0;

        pickerOptions.cancelable = true;
        pickerOptions.decorView = findViewById(R.id.v_root);

        floorPicker = new OptionsPickerView<>(pickerOptions);

        // Shows the room type's getName here, while result 105 shows getPickerViewText.
        OnOptionsSelectListener optionsSelectListener2 = (options1, option2, options3, v) -> {
            if (roomTypes != null && options1 < roomTypes.size() && options1 >= 0) {

                String optionValue = roomTypes.get(options1).getName();

                tvRoomTypeChoose.setText(optionValue);
                roomTypeId = roomTypes.get(options1).getId();
            }
        };

        PickerOptions pickerOptions2 = new PickerOptions(1);
        pickerOptions2.context = this;
        pickerOptions2.optionsSelectListener = optionsSelectListener2;
        pickerOptions2.textContentConfirm = getString(R.string.sure);
        pickerOptions2.textContentCancel = getString(R.string.cancel);
        pickerOptions2.textContentTitle = "";
        pickerOptions2.textColorTitle = Color.BLACK;
        pickerOptions2.textColorConfirm = ContextCompat.getColor(this, R.color.select);
        pickerOptions2.textColorCancel = ContextCompat.getColor(this, R.color.select);

        pickerOptions2.label1 = "";
        pickerOptions2.label2 = "";
        pickerOptions2.label3 = "";

        pickerOptions2.isCenterLabel = true;
        pickerOptions2.cyclic1 = false;
        pickerOptions2.cyclic2 = false;
        pickerOptions2.cyclic3 = false;
        pickerOptions2.isDialog = false;

        pickerOptions2.option1 = 0;
        pickerOptions2.option2 = 0;
        pickerOptions2.option3 = 0;

        pickerOptions2.cancelable = true;
        pickerOptions2.decorView = findViewById(R.id.v_root);

        roomTypePicker = new OptionsPickerView<>(pickerOptions2);

        // The popup is the screen width minus dp_120 in pixels. For example, 1080 minus 360 gives
        // 720 px; intValue truncates any fraction.
        double wifiNamePopupWidth = screenSize.x - getResources().getDimensionPixelSize(R.dimen.dp_120);
        wifiPresenter = new WifiScanPresenter(this);
        wifiSsidPopup = new WifiSsidPopupWindow(this, Double.valueOf(wifiNamePopupWidth).intValue(), this);
        // The Wi-Fi scan starts as soon as the screen is created.
        wifiPresenter.scanWifiNetworks();
    }

    /**
     * Both rows open ScanActivity; request code 102 marks a room code and 101 a box code, and
     * onActivityResult dispatches on these codes.
     */
    @OnClick({R.id.cl_room_add_room_code, R.id.cl_room_add_box_code})
    public void scanCode(View v) {
        switch (v.getId()) {
            case R.id.cl_room_add_room_code:
                Intent toRoomQrCodeScan = new Intent(this, ScanActivity.class);
                startActivityForResult(toRoomQrCodeScan, 102);
                break;
            case R.id.cl_room_add_box_code:
                Intent toBoxCodeScan = new Intent(this, ScanActivity.class);
                startActivityForResult(toBoxCodeScan, 101);
                break;
        }
    }

    /**
     * Puts one code row back into its unscanned state; its delete icon stays hidden until a new
     * code arrives.
     */
    @OnClick({R.id.iv_room_add_room_code_delete, R.id.iv_room_add_box_code_delete})
    public void codeDelete(View v) {
        switch (v.getId()) {
            case R.id.iv_room_add_room_code_delete:
                // Clearing restores the unchosen icon and empties the text, so getRoomCode() then
                // returns "".
                ivRoomCode.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.room_code_unchoose));
                tvRoomCode.setText("");
                ivRoomCodeDelete.setVisibility(View.GONE);
                break;
            case R.id.iv_room_add_box_code_delete:
                // The box row is cleared the same way, so getBoxCode then returns "".
                ivBoxCode.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.box_code_unchoose));
                tvBoxCode.setText("");
                ivBoxCodeDelete.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK, so a cancelled scan or one without data changes nothing.
        if (resultCode != -1 || data == null) return;

        String scanResult = data.getStringExtra("scan_result");

        switch (requestCode) {
            // For the input "...qrcode?a=1&code=R42", the split on "?" leaves "a=1&code=R42", and
            // the split on "&" gives "a=1" and "code=R42". The second pair sets R42. A pair like
            // "code=a=b" splits into three parts and is skipped.
            case 102:
                if (TextUtils.isEmpty(scanResult)) return;
                // zl turns true only once a code parameter has been written. The finally block
                // shows the error message whenever it is still false, including after an
                // exception.
                boolean zl = false;
                try {
                    // The room code is the "code" query parameter of the scanned URL
                    if (scanResult.startsWith("https://iot.company.example/qrcode")) {
                        final String[] queryArr = scanResult.split("\\?");
                        if (queryArr.length >= 1) {
                            final String[] paramArr = queryArr[queryArr.length - 1].split("&");
                            for (String p : paramArr) {
                                final String[] pv = p.split("=");
                                if (pv.length == 2) {
                                    if ("code".equals(pv[0])) {
                                        zl = true;
                                        tvRoomCode.setText(pv[1]);
                                        break;
                                    }
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (!zl) showMessage("不能识别此二维码，请确认此码由示例科技官方提供");
                }
                ivRoomCode.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.room_code_choose));
                ivRoomCodeDelete.setVisibility(View.VISIBLE);
                break;
            // The box QR text is parsed as JSON into BoxQrCode. The room number is copied only
            // when the field is blank, so it never overwrites typed input.
            case 101:
                if (TextUtils.isEmpty(scanResult)) return;
                try {
                    final BoxQrCode boxQrCode = JsonUtils.fromJson(scanResult, BoxQrCode.class);
                    tvBoxCode.setText(boxQrCode.getBoxCode());
                    if (TextUtils.isEmpty(etRoomNo.getText().toString().trim())) {
                        etRoomNo.setText(boxQrCode.getRoom());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // If parsing fails, the raw scan text becomes the box code after the message
                    // is shown.
                    showMessage("请保证盒子码的正确性");
                    tvBoxCode.setText(scanResult);
                }
                ivBoxCode.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.box_code_choose));
                ivBoxCodeDelete.setVisibility(View.VISIBLE);
                break;
            // The raw scan text becomes the speaker id that getCuid returns.
            case 103:
                if (TextUtils.isEmpty(scanResult)) return;
                etSpeaker.setText(scanResult);
                break;
            // A floor returned as the "floor" parcelable replaces both the label and floorId; a
            // null parcelable leaves them unchanged.
            case 104:
                try {
                    final Floor floor = data.getParcelableExtra("floor");
                    if (floor != null) {
                        tvFloorChoose.setText(floor.getPickerViewText());
                        floorId = floor.getId();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // Same as 104 for a room type sent under "room_type".
            case 105:
                try {
                    final RoomType roomType = data.getParcelableExtra("room_type");
                    if (roomType != null) {
                        tvRoomTypeChoose.setText(roomType.getPickerViewText());
                        roomTypeId = roomType.getId();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the foreground, so the picker lists are fetched again each time
        // the screen resumes.
        meshPresenter.loadFloors();
        RetrofitClient.getRetrofit().create(RoomTypeApi.class)
                .listSimple(String.valueOf(roomTypePresenter.view.getHotelId()), roomTypePresenter.view.getHotelId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RoomTypeListObserver(roomTypePresenter, roomTypePresenter, roomTypePresenter.view));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases each presenter's subscriptions when the activity is destroyed.
        roomPresenter.disposables.dispose();
        meshPresenter.disposables.dispose();
        roomTypePresenter.disposables.dispose();
        wifiPresenter.disposables.dispose();
    }

    @Override
    public int getHotelId() {
        // Returns -1 when the "hotel_id" extra is missing.
        return getIntent().getIntExtra("hotel_id", -1);
    }

    @Override
    public int getRoomId() {
        return getIntent().getIntExtra("room_id", -1);
    }

    /**
     * The text getters trim whitespace, so " A1 " reads as "A1" and a blank field reads as "".
     */
    @Override
    public String getBoxCode() {
        return tvBoxCode.getText().toString().trim();
    }

    @Override
    public String getRoomCode() {
        return tvRoomCode.getText().toString().trim();
    }

    @Override
    public String getRoomNo() {
        return etRoomNo.getText().toString().trim();
    }

    @Override
    public int getFloorId() {
        return floorId;
    }

    @Override
    public String getWifiName() {
        return etWifiName.getText().toString().trim();
    }

    @Override
    public String getWifiPwd() {
        return etWifiPwd.getText().toString().trim();
    }

    @Override
    public String getCuid() {
        return etSpeaker.getText().toString().trim();
    }

    @Override
    public int getRoomTypeId() {
        return roomTypeId;
    }

    /**
     * Channel and port come only from the loaded room and cannot be edited on this screen.
     */
    @Override
    public int getChannel() {
        return room != null ? room.getChannel() : -1;
    }

    @Override
    public int getPort() {
        return room != null ? room.getPort() : -1;
    }

    /**
     * A null list keeps the previous floors. Refilling in place keeps the picker and its listener
     * indexing the same list.
     */
    @Override
    public void showFloors(List<Floor> floors) {
        if (floors != null) {
            this.floors.clear();
            this.floors.addAll(floors);
            floorPicker.setPicker(this.floors, null, null);
        }
    }

    /**
     * Same in-place refill for room types; null is ignored.
     */
    @Override
    public void showRoomTypes(List<RoomType> roomTypes) {
        if (roomTypes != null) {
            this.roomTypes.clear();
            this.roomTypes.addAll(roomTypes);
            roomTypePicker.setPicker(this.roomTypes, null, null);
        }
    }

    /**
     * A null room is ignored. Box and room codes switch their rows to the scanned state only when
     * non-empty, while the remaining fields are overwritten unconditionally, including any floor
     * preset from the intent.
     */
    @Override
    public void fillRoom(Room room) {
        if (room == null) return;
        this.room = room;

        if (!TextUtils.isEmpty(this.room.getBoxid())) {
            ivBoxCode.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.box_code_choose));
            tvBoxCode.setText(this.room.getBoxid());
            ivBoxCodeDelete.setVisibility(View.VISIBLE);
        }

        if (!TextUtils.isEmpty(this.room.getCode())) {
            ivRoomCode.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.room_code_choose));
            tvRoomCode.setText(this.room.getCode());
            ivRoomCodeDelete.setVisibility(View.VISIBLE);
        }

        etRoomNo.setText(this.room.getName());
        etWifiName.setText(this.room.getStationSsid());
        etWifiPwd.setText(this.room.getStationPassword());
        tvFloorChoose.setText(this.room.getFloorName());
        floorId = this.room.getFloorId();
        etSpeaker.setText(this.room.getCuid());
        tvRoomTypeChoose.setText(this.room.getRoomTypeName());
        roomTypeId = this.room.getRtid();

        tvMeshSsid.setText(this.room.getSsid());
        tvMeshPwd.setText(this.room.getPassword());
        // The port is an int and is shown through String.valueOf.
        tvMeshPort.setText(String.valueOf(this.room.getPort()));
    }

    /**
     * A null list leaves the popup's current items unchanged.
     */
    @Override
    public void showWifiSsids(List<String> ssids) {
        if (ssids != null) {
            wifiSsidPopup.adapter.setItems(ssids);
        }
    }

    @Override
    public void finishActivity() {
        finish();
    }

    /**
     * Empty; a close request has no effect on this screen.
     */
    @Override
    public void close() {

    }

    /**
     * An empty selection leaves the Wi-Fi name field unchanged.
     */
    @Override
    public void onSsidSelected(String ssid) {
        if (TextUtils.isEmpty(ssid)) return;
        etWifiName.setText(ssid);
    }

    /**
     * When the popup closes, the Wi-Fi name arrow icon is passed to wifiPresenter.rotateArrow with
     * false.
     */
    @Override
    public void onPopupDismissed() {
        wifiPresenter.rotateArrow(ivWifiName, false);
    }
}
