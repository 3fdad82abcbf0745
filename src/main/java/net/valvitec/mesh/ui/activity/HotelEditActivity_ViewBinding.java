/*
 * Binds the hotel form's views into HotelEditActivity and holds its save logic. The coordinate
 * text and its icon both forward to longLat. The save button validates the name, the coordinates
 * and the distance, then sends a HotelEditRequest through HotelApi: add when the activity's hotel
 * is null, and set with the hotel's id otherwise. Requests run on the io scheduler and are
 * observed on the main thread by RefreshResponseObserver. unbind clears the activity's fields and
 * this binding's listeners, and throws if called a second time.
 */
package net.valvitec.mesh.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import app.device.control.ContextHolder;
import app.device.control.RefreshResponseObserver;
import app.http.RetrofitClient;

import net.valvitec.mesh.R;
import net.valvitec.mesh.entity.Hotel;
import net.valvitec.mesh.web.api.HotelApi;
import net.valvitec.mesh.web.request.hotel.HotelEditRequest;

public class HotelEditActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind, which uses null to detect a repeated call.
   */
  public HotelEditActivity target;

  /**
   * The three clickable views are kept only so unbind can remove their listeners.
   */
  public View view1760;

  public View view1959;

  public View view1924;

  @UiThread
  public HotelEditActivity_ViewBinding(final HotelEditActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails at once if the id is missing or the view has another type.
    target.etHotelName = Utils.findRequiredViewAsType(source, R.id.et_hotel_edit_hotel_name, "field 'etHotelName'", EditText.class);
    target.etContact = Utils.findRequiredViewAsType(source, R.id.et_hotel_edit_contact, "field 'etContact'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_hotel_edit_phone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_hotel_edit_hotel_long_lat, "field 'tvHotelLongLat' and method 'longLat'");
    target.tvHotelLongLat = Utils.castView(view, R.id.tv_hotel_edit_hotel_long_lat, "field 'tvHotelLongLat'", TextView.class);
    view1760 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.longLat(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_hotel_edit_hotel_long_lat, "field 'ivHotelLongLat' and method 'longLat'");
    // The icon is cast only for the type check; it is never stored in the activity, only in
    // view1959 for unbind.
    ImageView ivHotelLongLat = Utils.castView(view, R.id.iv_hotel_edit_hotel_long_lat, "field 'ivHotelLongLat'", ImageView.class);
    view1959 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.longLat(p0);
      }
    });
    target.etDistance = Utils.findRequiredViewAsType(source, R.id.et_hotel_edit_hotel_distance, "field 'etDistance'", EditText.class);
    target.etHotelAddress = Utils.findRequiredViewAsType(source, R.id.et_hotel_edit_hotel_address, "field 'etHotelAddress'", EditText.class);
    // Only a click listener is bound here, with no field; the save logic runs inside this handler.
    view = Utils.findRequiredView(source, R.id.btn_hotel_edit_sure, "method 'sure'");
    view1924 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        HotelEditActivity activity = target;
        Hotel hotel = activity.hotel;
        // Both branches run the same checks; they differ only in the API call and in the edit
        // branch setting hotelId.
        if (hotel == null) {
          // no hotel passed in: add a new one
          ContextHolder presenter = activity.presenter6;
          String name = presenter.view.getName();
          String contact = presenter.view.getContact();
          String phone = presenter.view.getPhone();
          double longitude = presenter.view.getLongitude();
          double latitude = presenter.view.getLatitude();
          double distance = presenter.view.getDistance();
          String address = presenter.view.getAddress();
          // Checks stop at the first failure: empty name, then a zero coordinate, then a zero
          // distance. For example, a filled name with longitude 113.2 and latitude 0.0 shows
          // choose_lon_lat.
          if (TextUtils.isEmpty(name)) {
            presenter.view.showToast(presenter.context.getString(R.string.input_hotel_name));
          } else if (longitude != 0.0 && latitude != 0.0) {
            // getDistance returns 0 for empty or unparseable text, so both of those cases land
            // here as well.
            if (distance == 0.0) {
              presenter.view.showToastRes(R.string.input_distance);
            } else {
              // showLoading is called only once every check has passed.
              presenter.view.showLoading();
              HotelEditRequest request = new HotelEditRequest();
              request.setName(name);
              request.setContact(contact);
              request.setTel(phone);
              request.setLon(longitude);
              request.setLat(latitude);
              request.setDistance(distance);
              request.setAddress(address);
              // Network work runs on the io scheduler, and observeOn moves the observer's
              // callbacks to the main thread.
              RetrofitClient.getRetrofit().create(HotelApi.class).add(request).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                  .observeOn(AndroidSchedulers.mainThread())
                  .subscribe(new RefreshResponseObserver(presenter, presenter, presenter.view));
            }
          } else {
            presenter.view.showToast(presenter.context.getString(R.string.choose_lon_lat));
          }
        } else {
          // edit the existing hotel
          ContextHolder presenter = activity.presenter6;
          // The id comes from the hotel passed in, while every other value is read fresh from the
          // form, so the edited field values replace the old ones.
          int id = hotel.getId();
          String name = presenter.view.getName();
          String contact = presenter.view.getContact();
          String phone = presenter.view.getPhone();
          double longitude = presenter.view.getLongitude();
          double latitude = presenter.view.getLatitude();
          double distance = presenter.view.getDistance();
          String address = presenter.view.getAddress();
          if (TextUtils.isEmpty(name)) {
            presenter.view.showToast(presenter.context.getString(R.string.input_hotel_name));
          } else if (longitude != 0.0 && latitude != 0.0) {
            if (distance == 0.0) {
              presenter.view.showToastRes(R.string.input_distance);
            } else {
              presenter.view.showLoading();
              HotelEditRequest request = new HotelEditRequest();
              // hotelId is what separates this request from the add request, which leaves it
              // unset.
              request.setHotelId(id);
              request.setName(name);
              request.setContact(contact);
              request.setTel(phone);
              request.setLon(longitude);
              request.setLat(latitude);
              request.setDistance(distance);
              request.setAddress(address);
              RetrofitClient.getRetrofit().create(HotelApi.class).set(request).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                  .observeOn(AndroidSchedulers.mainThread())
                  .subscribe(new RefreshResponseObserver(presenter, presenter, presenter.view));
            }
          } else {
            presenter.view.showToast(presenter.context.getString(R.string.choose_lon_lat));
          }
        }
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the method finish with target while the field already reads null for any
    // repeat call.
    HotelEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the fields the constructor assigned are cleared; the icon never had a field.
    target.etHotelName = null;
    target.etContact = null;
    target.etPhone = null;
    target.tvHotelLongLat = null;
    target.etDistance = null;
    target.etHotelAddress = null;

    // Removing the listeners drops the anonymous handlers that reference target.
    view1760.setOnClickListener(null);
    view1760 = null;
    view1959.setOnClickListener(null);
    view1959 = null;
    view1924.setOnClickListener(null);
    view1924 = null;
  }
}
