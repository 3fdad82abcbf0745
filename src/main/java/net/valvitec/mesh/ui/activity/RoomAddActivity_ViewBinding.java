/*
 * Wires the room add/edit screen's views into RoomAddActivity fields, attaches click handlers that
 * suppress quick repeat taps, and tears it all down in unbind. The constructor looks up each
 * required view in the source hierarchy and assigns the ones the activity uses. It also keeps each
 * clickable view in a field of its own so unbind can later detach its listener. Most handlers
 * forward to the activity or open another screen for a result. The save handler validates the form
 * through the activity's presenter and sends either an add or an update request. The constructor
 * must run before unbind, and unbind succeeds only once.
 */
package net.valvitec.mesh.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import app.device.control.HotelSaveObserver;
import app.device.control.RandomIdGenerator;
import app.http.RetrofitClient;

import java.util.List;
import java.util.Random;

import net.valvitec.mesh.R;
import net.valvitec.mesh.entity.RoomType;
import net.valvitec.mesh.web.api.RoomApi;
import net.valvitec.mesh.web.request.room.RoomAddRequest;
import net.valvitec.mesh.web.request.room.RoomSetRequest;

public class RoomAddActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value here marks the bindings as already cleared.
   */
  public RoomAddActivity target;

  /**
   * Each View field like this holds a view that was given a click listener, kept only so unbind
   * can remove that listener and drop the reference.
   */
  public View boxCodeDeleteView;

  public View roomCodeDeleteView;

  public View wifiNameView;

  public View floorChooseView;

  public View roomTypeChooseView;

  public View boxCodeView;

  public View roomCodeView;

  public View floorManageView;

  public View saveView;

  public View roomTypeManageView;

  public View speakerView;

  /**
   * Every lookup uses the required-view helpers, so a missing id or a view of the wrong class
   * fails here instead of leaving a null field. Every listener is a DebouncingOnClickListener,
   * which ignores a tap that arrives too soon after another.
   */
  public RoomAddActivity_ViewBinding(final RoomAddActivity target, View source) {
    this.target = target;

    View view;
    target.ivBoxCode = Utils.findRequiredViewAsType(source, R.id.iv_room_add_box_code, "field 'ivBoxCode'", ImageView.class);
    target.tvBoxCode = Utils.findRequiredViewAsType(source, R.id.tv_room_add_box_code, "field 'tvBoxCode'", TextView.class);
    // The same view object is cast into the activity field and also kept in boxCodeDeleteView for
    // unbind.
    view = Utils.findRequiredView(source, R.id.iv_room_add_box_code_delete, "field 'ivBoxCodeDelete' and method 'codeDelete'");
    target.ivBoxCodeDelete = Utils.castView(view, R.id.iv_room_add_box_code_delete, "field 'ivBoxCodeDelete'", ImageView.class);
    boxCodeDeleteView = view;
    // Both delete icons route to the same codeDelete method, which receives the tapped view and so
    // can tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.codeDelete(v);
      }
    });
    target.ivRoomCode = Utils.findRequiredViewAsType(source, R.id.iv_room_add_room_code, "field 'ivRoomCode'", ImageView.class);
    target.tvRoomCode = Utils.findRequiredViewAsType(source, R.id.tv_room_add_room_code, "field 'tvRoomCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_room_add_room_code_delete, "field 'ivRoomCodeDelete' and method 'codeDelete'");
    target.ivRoomCodeDelete = Utils.castView(view, R.id.iv_room_add_room_code_delete, "field 'ivRoomCodeDelete'", ImageView.class);
    roomCodeDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.codeDelete(v);
      }
    });
    target.etRoomNo = Utils.findRequiredViewAsType(source, R.id.et_room_add_room_no, "field 'etRoomNo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_room_add_wifi_name, "field 'ivWifiName' and method 'ivWifiName'");
    target.ivWifiName = Utils.castView(view, R.id.iv_room_add_wifi_name, "field 'ivWifiName'", ImageView.class);
    wifiNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Only open the Wi-Fi list when it has entries
        if (target.wifiSsidPopup.adapter.getItemCount() > 0) {
          // The arrow is rotated before the popup opens, anchored to the Wi-Fi name input.
          target.wifiPresenter.rotateArrow(target.ivWifiName, true);
          target.wifiSsidPopup.showPopupWindow(target.etWifiName);
        }
      }
    });
    target.etWifiName = Utils.findRequiredViewAsType(source, R.id.et_room_add_wifi_name, "field 'etWifiName'", EditText.class);
    target.etWifiPwd = Utils.findRequiredViewAsType(source, R.id.et_room_add_wifi_pwd, "field 'etWifiPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_room_add_floor_choose, "field 'tvFloorChoose' and method 'floorChoose'");
    target.tvFloorChoose = Utils.castView(view, R.id.tv_room_add_floor_choose, "field 'tvFloorChoose'", TextView.class);
    floorChooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // When the picker is null or the floor list is empty, a toast is shown instead of the
        // picker.
        if (target.floorPicker != null && target.floors.size() > 0) {
          target.floorPicker.show();
        } else {
          target.showToast(target.getString(R.string.floor_manage_add));
        }
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_room_add_room_type_choose, "field 'tvRoomTypeChoose' and method 'roomTypeChoose'");
    target.tvRoomTypeChoose = Utils.castView(view, R.id.tv_room_add_room_type_choose, "field 'tvRoomTypeChoose'", TextView.class);
    roomTypeChooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The list is read into a local once, so the null check, the size check and the decision
        // all use the same list.
        List<RoomType> roomTypes = target.roomTypes;
        if (roomTypes != null && roomTypes.size() > 0) {
          target.roomTypePicker.show();
        } else {
          target.showToast(target.getString(R.string.floor_manage_add));
        }
      }
    });
    target.etSpeaker = Utils.findRequiredViewAsType(source, R.id.et_room_add_speaker, "field 'etSpeaker'", EditText.class);
    view = Utils.findRequiredView(source, R.id.cl_room_add_box_code, "field 'clRoomAddBoxCode' and method 'scanCode'");
    // The cast result is discarded; it only asserts the view is a ConstraintLayout. Both code rows
    // call scanCode with the tapped view.
    Utils.castView(view, R.id.cl_room_add_box_code, "field 'clRoomAddBoxCode'", ConstraintLayout.class);
    boxCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.scanCode(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_room_add_room_code, "field 'clRoomAddRoomCode' and method 'scanCode'");
    Utils.castView(view, R.id.cl_room_add_room_code, "field 'clRoomAddRoomCode'", ConstraintLayout.class);
    roomCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.scanCode(v);
      }
    });
    // Only checks that the view exists; nothing keeps a reference to it and it gets no listener.
    Utils.findRequiredView(source, R.id.v_room_add_code_bottom, "field 'vRoomAddCodeBottom'");
    view = Utils.findRequiredView(source, R.id.tv_room_add_floor_manage, "field 'tvRoomAddFloorManage' and method 'floorManage'");
    Utils.castView(view, R.id.tv_room_add_floor_manage, "field 'tvRoomAddFloorManage'", TextView.class);
    floorManageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Opens floor management with the hotel id and for_result set to true; its answer comes
        // back to the activity's onActivityResult under request code 104.
        Intent intent = new Intent();
        intent.setClass(target, FloorManageActivity.class);
        intent.putExtra("hotel_id", target.getHotelId());
        intent.putExtra("for_result", true);
        target.startActivityForResult(intent, 104);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_room_add_save, "field 'btnRoomAddSave' and method 'save'");
    Utils.castView(view, R.id.btn_room_add_save, "field 'btnRoomAddSave'", Button.class);
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // A room id of -1 means the screen is adding a new room; any other id means editing an
        // existing one.
        if (target.getRoomId() == -1) {
          RandomIdGenerator presenter = target.roomPresenter;
          String boxCode = presenter.view.getBoxCode();
          String roomCode = presenter.view.getRoomCode();
          String roomNo = presenter.view.getRoomNo();
          String wifiName = presenter.view.getWifiName();
          String wifiPwd = presenter.view.getWifiPwd();
          int floorId = presenter.view.getFloorId();
          int roomTypeId = presenter.view.getRoomTypeId();
          // Checks run in the order room number, floor, room type, and only the first failure
          // shows a toast. For example, an empty room number with no floor chosen reports only the
          // room number. Box code, room code and Wi-Fi fields are sent as they are, even when
          // empty.
          if (TextUtils.isEmpty(roomNo)) {
            presenter.view.showToastRes(R.string.input_room_no);
          } else if (floorId == -1) {
            presenter.view.showToastRes(R.string.choose_floor);
          } else if (roomTypeId == -1) {
            presenter.view.showToastRes(R.string.room_type_please_choose);
          } else {
            // The loading indicator is shown only after all three checks passed.
            presenter.view.showLoading();
            RoomAddRequest request = new RoomAddRequest();
            request.setHotel_id(presenter.view.getHotelId());
            request.setBoxid(boxCode);
            request.setCode(roomCode);
            request.setName(roomNo);
            request.setStationSsid(wifiName);
            request.setStationPassword(wifiPwd);
            // The port comes from the presenter's generateRandomId, so a new room gets a generated
            // value instead of one read from the form.
            request.setPort(presenter.generateRandomId());
            // A new room gets channel 1, 6 or 11 at random
            int pick = new Random().nextInt(3);
            int channel = 1;
            // Traced: pick 0 keeps channel 1, pick 1 sets 6, pick 2 sets 11.
            if (pick != 1) {
              if (pick == 2) {
                channel = 11;
              }
            } else {
              channel = 6;
            }
            request.setChannel(channel);
            request.setFloor_id(floorId);
            request.setRtid(roomTypeId);
            request.setCuid(presenter.view.getCuid());
            // The hotel id goes in as a string first argument and also in the request body. The
            // call runs on the io scheduler, and HotelSaveObserver receives its result on the main
            // thread so it can touch the views.
            RetrofitClient.getRetrofit().create(RoomApi.class).add(String.valueOf(presenter.view.getHotelId()), request)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HotelSaveObserver(presenter, presenter, presenter.view));
          }
        } else if (target.room == null) {
          // In edit mode, while target.room is still null, no request is sent and only a fixed
          // toast appears.
          target.showToast("\u8bf7\u7a0d\u540e");
        } else {
          RandomIdGenerator presenter = target.roomPresenter;
          String boxCode = presenter.view.getBoxCode();
          String roomCode = presenter.view.getRoomCode();
          String roomNo = presenter.view.getRoomNo();
          String wifiName = presenter.view.getWifiName();
          String wifiPwd = presenter.view.getWifiPwd();
          int floorId = presenter.view.getFloorId();
          int roomTypeId = presenter.view.getRoomTypeId();
          if (TextUtils.isEmpty(roomNo)) {
            presenter.view.showToastRes(R.string.input_room_no);
          } else if (floorId == -1) {
            presenter.view.showToastRes(R.string.choose_floor);
          } else if (roomTypeId == -1) {
            presenter.view.showToastRes(R.string.room_type_please_choose);
          } else {
            // Unlike the add path, the update keeps the port and channel already held by the view,
            // and puts the room id in the body instead of the hotel id.
            presenter.view.showLoading();
            RoomSetRequest request = new RoomSetRequest();
            request.setRoom_id(presenter.view.getRoomId());
            request.setBoxid(boxCode);
            request.setCode(roomCode);
            request.setName(roomNo);
            request.setStationSsid(wifiName);
            request.setStationPassword(wifiPwd);
            request.setPort(presenter.view.getPort());
            request.setChannel(presenter.view.getChannel());
            request.setFloor_id(floorId);
            request.setRtid(roomTypeId);
            request.setCuid(presenter.view.getCuid());
            // Uses RoomApi's set call with the same threading and observer as the add path.
            RetrofitClient.getRetrofit().create(RoomApi.class).set(String.valueOf(presenter.view.getHotelId()), request)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HotelSaveObserver(presenter, presenter, presenter.view));
          }
        }
      }
    });
    // The result is dropped, but the lookup still requires the view to be present.
    Utils.findRequiredViewAsType(source, R.id.v_root, "field 'vRoot'", FrameLayout.class);
    target.tvMeshSsid = Utils.findRequiredViewAsType(source, R.id.tv_room_add_mesh_ssid, "field 'tvMeshSsid'", TextView.class);
    target.llMeshSsid = Utils.findRequiredViewAsType(source, R.id.ll_room_add_mesh_ssid, "field 'llMeshSsid'", LinearLayout.class);
    target.tvMeshPwd = Utils.findRequiredViewAsType(source, R.id.tv_room_add_mesh_pwd, "field 'tvMeshPwd'", TextView.class);
    target.llMeshPwd = Utils.findRequiredViewAsType(source, R.id.ll_room_add_mesh_pwd, "field 'llMeshPwd'", LinearLayout.class);
    target.tvMeshPort = Utils.findRequiredViewAsType(source, R.id.tv_room_add_mesh_port, "field 'tvMeshPort'", TextView.class);
    target.llMeshPort = Utils.findRequiredViewAsType(source, R.id.ll_room_add_mesh_port, "field 'llMeshPort'", LinearLayout.class);
    // This view and the speaker icon have no activity field, so only the stored listener view
    // refers to them.
    view = Utils.findRequiredView(source, R.id.tv_room_add_room_type_manage, "method 'roomTypeManage'");
    roomTypeManageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        Intent intent = new Intent();
        intent.setClass(target, RoomTypeManageActivity.class);
        intent.putExtra("hotel_id", target.getHotelId());
        intent.putExtra("for_result", true);
        target.startActivityForResult(intent, 105);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_room_add_speaker, "method 'scanSpeakerCode'");
    speakerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Starts ScanActivity with request code 103; the scan result comes back to the activity's
        // onActivityResult.
        target.startActivityForResult(new Intent(target, ScanActivity.class), 103);
      }
    });
  }

  /**
   * Clears target first, so a second call finds null and throws. Then it nulls every activity
   * field set in the constructor and removes each stored listener, whose closures capture the
   * activity.
   */
  @Override
  public void unbind() {
    RoomAddActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBoxCode = null;
    target.tvBoxCode = null;
    target.ivBoxCodeDelete = null;
    target.ivRoomCode = null;
    target.tvRoomCode = null;
    target.ivRoomCodeDelete = null;
    target.etRoomNo = null;
    target.ivWifiName = null;
    target.etWifiName = null;
    target.etWifiPwd = null;
    target.tvFloorChoose = null;
    target.tvRoomTypeChoose = null;
    target.etSpeaker = null;
    target.tvMeshSsid = null;
    target.llMeshSsid = null;
    target.tvMeshPwd = null;
    target.llMeshPwd = null;
    target.tvMeshPort = null;
    target.llMeshPort = null;

    // These calls need the constructor to have finished, since each stored view is set only during
    // a successful bind.
    boxCodeDeleteView.setOnClickListener(null);
    boxCodeDeleteView = null;
    roomCodeDeleteView.setOnClickListener(null);
    roomCodeDeleteView = null;
    wifiNameView.setOnClickListener(null);
    wifiNameView = null;
    floorChooseView.setOnClickListener(null);
    floorChooseView = null;
    roomTypeChooseView.setOnClickListener(null);
    roomTypeChooseView = null;
    boxCodeView.setOnClickListener(null);
    boxCodeView = null;
    roomCodeView.setOnClickListener(null);
    roomCodeView = null;
    floorManageView.setOnClickListener(null);
    floorManageView = null;
    saveView.setOnClickListener(null);
    saveView = null;
    roomTypeManageView.setOnClickListener(null);
    roomTypeManageView = null;
    speakerView.setOnClickListener(null);
    speakerView = null;
  }
}
