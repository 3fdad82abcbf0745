/*
 * Form for adding a hotel, or for editing the one passed in as the 'hotel' Parcelable extra. When
 * editing, onCreate fills the fields and the stored coordinates from that hotel. Coordinates are
 * not typed in. Tapping the coordinate text or its icon requests location, phone-state and storage
 * permissions, then opens the map activity with the current latitude and longitude, and
 * onActivityResult writes the picked values back. The getters expose the form as a ResultView,
 * onRequestSuccess closes the screen, and presenter6 collects the permission subscription and is
 * disposed in onDestroy.
 */
package net.valvitec.mesh.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.tbruyelle.rxpermissions2.RxPermissions;

import app.device.control.ContextHolder;
import app.device.view.ResultView;

import net.valvitec.mesh.R;
import net.valvitec.mesh.entity.Hotel;
import net.valvitec.mesh.ui.BaseActivity;

public class HotelEditActivity extends BaseActivity implements ResultView {

    /**
     * Created at the end of onCreate; both the permission subscription in longLat and the
     * binding's save handler dereference it.
     */
    public ContextHolder presenter6;

    @BindView(R.id.et_hotel_edit_hotel_name)
    public EditText etHotelName;
    @BindView(R.id.et_hotel_edit_contact)
    public EditText etContact;
    @BindView(R.id.et_hotel_edit_phone)
    public EditText etPhone;
    @BindView(R.id.tv_hotel_edit_hotel_long_lat)
    public TextView tvHotelLongLat;
    @BindView(R.id.et_hotel_edit_hotel_distance)
    public EditText etDistance;
    @BindView(R.id.et_hotel_edit_hotel_address)
    public EditText etHotelAddress;

    /**
     * Null means add mode; the binding's save handler chooses between add and set on this same
     * null check.
     */
    public Hotel hotel;

    /**
     * Stays 0.0 until set from the hotel or the map; the save handler treats 0.0 in either
     * coordinate as no point chosen.
     */
    public double latitude;

    public double longitude;

    @Override
    public double getLongitude() {
        return longitude;
    }

    @Override
    public String getPhone() {
        return etPhone.getText().toString().trim();
    }

    @Override
    public String getContact() {
        return etContact.getText().toString().trim();
    }

    @Override
    public double getLatitude() {
        return latitude;
    }

    @Override
    public String getAddress() {
        return etHotelAddress.getText().toString().trim();
    }

    @Override
    public double getDistance() {
        try {
            // Parses the trimmed text. Empty or non-numeric input such as '5km' throws, the stack
            // trace is printed, and 0.00 is returned, which the save handler reports as a missing
            // distance.
            return Double.valueOf(etDistance.getText().toString().trim());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0.00d;
    }

    @Override
    public String getName() {
        return etHotelName.getText().toString().trim();
    }

    @OnClick({R.id.tv_hotel_edit_hotel_long_lat, R.id.iv_hotel_edit_hotel_long_lat})
    public void longLat(View view) {
        // The subscription is added to presenter6 so it is disposed with the activity.
        // RxPermissions' request emits true only when every listed permission is granted; on false
        // nothing happens.
        presenter6.addDisposable(new RxPermissions(this).request(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(result -> {
                    if (result) {
                        Intent intent = new Intent();
                        intent.setClass(HotelEditActivity.this, TencentMapActivity.class);
                        // The current coordinates go to the map under the same keys the result is
                        // read back from.
                        intent.putExtra("TENTCENT_MAP_LATITUDE", latitude);
                        intent.putExtra("TENTCENT_MAP_LONGITUDE", longitude);
                        startActivityForResult(intent, 2434);
                    }
                }));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 2434 matches the request code used in longLat; results with other request codes are
        // ignored here.
        if (requestCode == 2434) {
            if (data == null) {
                return;
            }

            // Only resultCode 5353 carries coordinates, and a missing extra reads as 0. Any other
            // result code leaves the previous values and text in place.
            if (resultCode == 5353) {
                longitude = data.getDoubleExtra("TENTCENT_MAP_LONGITUDE", 0);
                latitude = data.getDoubleExtra("TENTCENT_MAP_LATITUDE", 0);
                tvHotelLongLat.setText(new StringBuilder("经度:").append(longitude)
                        .append("  纬度:")
                        .append(latitude)
                        .toString());
            }
        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getParcelableExtra returns null when the extra is absent, which selects add mode.
        hotel = getIntent().getParcelableExtra("hotel");
        if (hotel == null) {
            setTitleResId(R.string.hotel_add);
        } else {
            setTitleResId(R.string.hotel_edit);
            etHotelName.setText(hotel.getName());
            etContact.setText(hotel.getContact());
            etPhone.setText(hotel.getTel());

            // The coordinates are copied into fields, so a later map pick overwrites them while
            // the hotel object keeps the values it was passed with.
            latitude = hotel.getLat();
            longitude = hotel.getLon();
            tvHotelLongLat.setText(new StringBuilder("经度:").append(longitude)
                    .append("  纬度:")
                    .append(latitude)
                    .toString());
            // String.valueOf shows a distance of 2 as 2.0, which getDistance parses back to 2.0.
            etDistance.setText(String.valueOf(hotel.getDistance()));
            etHotelAddress.setText(hotel.getAddress());
        }
        presenter6 = new ContextHolder(this, this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter6.disposables.dispose();
    }

    @Override
    public void onRequestSuccess() {
        // No result is set. HotelManageActivity reloads its list in onResume, which picks up the
        // change after this screen finishes.
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_hotel_edit;
    }
}
