/*
 * Shows the current hotel, user and last login time, hotel statistics, and menu rows that open
 * settings and management screens. The hotel id, hotel name and room choice live in
 * UserTokenPrefs; refreshInfo reads them again and sends a statistics request whose result arrives
 * in showStatistics. refreshInfo runs from initViews, onResume and on being shown again. Choosing
 * a room through MenuHotelDialog's listener stores the choice, refreshes the screen and requests
 * the hotel's grants.
 */
package net.valvitec.mesh.ui.menufragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import app.util.AppUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Date;

import app.device.control.GrantLoader;
import app.device.control.HotelStatisticsSubscriber;
import app.device.control.RoomPresenter;
import app.device.view.RoomOverviewView;
import app.http.RetrofitClient;
import app.prefs.LoginPrefs;
import app.prefs.UserTokenPrefs;
import app.util2.DateFormatter;

import net.valvitec.mesh.R;
import net.valvitec.mesh.dialog.MenuHotelDialog;
import net.valvitec.mesh.entity.Hotel;
import net.valvitec.mesh.entity.Room;
import net.valvitec.mesh.ui.ImmersionFragment;
import net.valvitec.mesh.ui.activity.AboutActivity;
import net.valvitec.mesh.ui.activity.AccountSafeActivity;
import net.valvitec.mesh.ui.activity.HotelManageActivity;
import net.valvitec.mesh.ui.activity.HotelMemberActivity;
import net.valvitec.mesh.ui.activity.RoomTypeManageActivity;
import net.valvitec.mesh.ui.activity.WebActivity;
import net.valvitec.mesh.web.api.HotelApi;

/**
 * 我的Fragment
 */
public class MenuMyFragment extends ImmersionFragment implements RoomOverviewView, MenuHotelDialog.Listener {
    @BindView(R.id.iv_fragment_menu_my_hotel_name)
    public ImageView       ivHotelName;
    @BindView(R.id.tv_fragment_menu_my_hotel_name)
    public TextView        tvHotelName;
    @BindView(R.id.tv_fragment_menu_my_user_name)
    public TextView        tvUserName;
    @BindView(R.id.tv_fragment_menu_my_last_login)
    public TextView        tvLastLogin;

    @BindView(R.id.iv_fragment_menu_my_hotel_manage)
    public ImageView       ivHotelManage;
    @BindView(R.id.iv_fragment_menu_my_member_manage)
    public ImageView       ivMemberManage;
    @BindView(R.id.iv_fragment_menu_my_room_type_manage)
    public ImageView       ivRoomTypeManage;

    @BindView(R.id.tv_fragment_menu_my_device_statistical)
    public TextView        tvDeviceStatistical;
    @BindView(R.id.tv_fragment_menu_my_room_statistical)
    public TextView        tvRoomStatistical;
    @BindView(R.id.tv_fragment_menu_my_scene_statistical)
    public TextView        tvSceneStatistical;

    /**
     * Created in onCreate with this fragment as its listener; it reports through onRoomChosen and
     * onCancelled.
     */
    public MenuHotelDialog hotelDialog;
    /**
     * Supplies the presenter and view that HotelStatisticsSubscriber reports to in refreshInfo.
     */
    public RoomPresenter   statisticsPresenter;
    public GrantLoader     roomPresenter;

    /**
     * One handler for all seven menu rows; the clicked view's id picks the target activity.
     */
    @OnClick({ R.id.ll_fragment_menu_my_hotel_manage, R.id.ll_fragment_menu_my_member_manage,
            R.id.ll_fragment_menu_my_room_type_manage, R.id.ll_fragment_menu_my_account_safe,
            R.id.ll_fragment_menu_my_general_set, R.id.ll_fragment_menu_my_use_help,
            R.id.ll_fragment_menu_my_about_app})
    public void itemClick(View view) {
        Intent intent = new Intent();
        // Every target gets the stored hotel id, even rows that ignore it.
        intent.putExtra("hotel_id", UserTokenPrefs.getHotelId());
        switch (view.getId()) {
            case R.id.ll_fragment_menu_my_hotel_manage:
                intent.setClass(getActivity(), HotelManageActivity.class);
                break;
            case R.id.ll_fragment_menu_my_member_manage:
                intent.setClass(getActivity(), HotelMemberActivity.class);
                break;
            case R.id.ll_fragment_menu_my_room_type_manage:
                intent.setClass(getActivity(), RoomTypeManageActivity.class);
                break;
            case R.id.ll_fragment_menu_my_account_safe:
                intent.setClass(getActivity(), AccountSafeActivity.class);
                break;
            case R.id.ll_fragment_menu_my_general_set:
                // No class is set here, so the check below skips startActivity and only the toast
                // appears.
                showToast("暂未开放");
                break;
            case R.id.ll_fragment_menu_my_use_help:
                intent.setClass(getActivity(), WebActivity.class);
                // The extra type 1 is sent only on the help row.
                intent.putExtra("type", 1);
                break;
            case R.id.ll_fragment_menu_my_about_app:
                intent.setClass(getActivity(), AboutActivity.class);
                break;
        }
        // Starts an activity only when a case set a class; an unknown id opens nothing.
        if (intent.getComponent() != null) startActivity(intent);
    }

    @Override
    public void initViews(View view) {
        // 初始化图标颜色
        ivHotelName.setColorFilter(ContextCompat.getColor(getContext(), R.color.white));
        // Fixed ARGB colours tint the three management icons.
        ivHotelManage.setColorFilter(Color.parseColor("#4686FF"));
        ivMemberManage.setColorFilter(Color.parseColor("#FF5132"));
        ivRoomTypeManage.setColorFilter(Color.parseColor("#47E4BF"));
        // 初始化用户信息
        refreshInfo();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hotelDialog = new MenuHotelDialog();
        hotelDialog.listener = this;
        statisticsPresenter = new RoomPresenter(this);
        roomPresenter = new GrantLoader(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        statisticsPresenter.disposables.dispose();
        roomPresenter.disposables.dispose();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) refreshInfo();
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshInfo();
    }

    @Override
    public void onRoomChosen(Hotel hotel, Room room) {
        // Ignores a choice missing either the hotel or the room, leaving the stored selection
        // unchanged.
        if (hotel == null || room == null) return;
        // Stores the selection before refreshInfo, which reads the hotel id and name back from
        // prefs.
        UserTokenPrefs.setHotelId(hotel.getId());
        UserTokenPrefs.setHotelName(hotel.getName());
        UserTokenPrefs.setHotelNo(hotel.getHotelNo());
        UserTokenPrefs.setRoomId(room.getId());
        UserTokenPrefs.setRoomName(room.getName());
        refreshInfo();
        roomPresenter.requestGrants(hotel.getId());
    }

    @Override
    public void onCancelled() {
        // Rotates the hotel icon by -180 degrees when the dialog is cancelled.
        AppUtils.animateRotation(ivHotelName, false, -180);
    }

    @Override
    public boolean isStatusBarDark() {
        return false;
    }

    @Override
    public void showStatistics(int deviceStatistics, int roomCount, int sceneCount, int autoCount, int noticeCount) {
        tvDeviceStatistical.setText(String.valueOf(deviceStatistics));
        tvRoomStatistical.setText(String.valueOf(roomCount));
        tvSceneStatistical.setText(String.valueOf(sceneCount));
    }

    /**
     * Sends the statistics request off the main thread, then fills the name and login texts at
     * once from prefs, so they do not wait for the network.
     */
    public final void refreshInfo() {
        RetrofitClient.getRetrofit().create(HotelApi.class)
                .statistics(String.valueOf(UserTokenPrefs.getHotelId()), UserTokenPrefs.getHotelId())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HotelStatisticsSubscriber(statisticsPresenter, statisticsPresenter, statisticsPresenter.view));
        // With no stored name the hotel label is empty.
        tvHotelName.setText(UserTokenPrefs.getPrefs().getString("hotel_name", ""));
        tvUserName.setText(LoginPrefs.getAccount());
        // With no stored login_time the value is 0, so the label shows the epoch start in the
        // device's time zone.
        tvLastLogin.setText("上次登录时间 " + DateFormatter.formatDate(new Date(LoginPrefs.getPrefs().getLong("login_time", 0)),
                "yyyy-MM-dd HH:mm"));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_menu_my;
    }
}
