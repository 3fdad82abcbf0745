/*
 * Shows one room type passed in the intent. It has a header of counts and three tabbed pages: base
 * info, preset devices and scenes. Each time the screen resumes, it reloads the room type from the
 * server. showRoomType then fills the header and pushes the data into whichever page fragments
 * exist at that point. The page fields are set in one of two ways: lazily in the pager adapter, or
 * in onAttachFragment when the pager restores pages after recreation. A menu popup offers actions
 * through this activity, and one of them opens the scene editor.
 */
package net.valvitec.mesh.ui.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import app.mesh.core.grant.GrantStorage;
import app.device.control.RoomTypeDetailObserver;
import app.device.control.RoomTypeLoader;
import app.device.control.RoomTypePresetHolder;
import app.device.view.HotelScopedView;
import app.device.view.RoomTypeView;
import app.device.view.RoomTypeDetailView;
import app.http.RetrofitClient;
import app.util.AppUtils;
import io.reactivex.android.schedulers.AndroidSchedulers;

import net.valvitec.mesh.R;
import net.valvitec.mesh.entity.RoomType;
import net.valvitec.mesh.popupwindow.RoomTypeDetailMenuPopupWindow;
import net.valvitec.mesh.ui.BaseActivity;
import net.valvitec.mesh.ui.fragment.RoomTypeDetailBaseFragment;
import net.valvitec.mesh.ui.fragment.RoomTypeDetailDeviceFragment;
import net.valvitec.mesh.ui.fragment.RoomTypeDetailSceneFragment;
import net.valvitec.mesh.web.api.RoomTypeApi;

/**
 * 方案详情界面
 */
public class RoomTypeDetailActivity extends BaseActivity implements HotelScopedView, RoomTypeDetailView, RoomTypeView, RoomTypeDetailMenuPopupWindow.RoomTypeDetailMenuListener {
    @BindView(R.id.tv_room_type_detail_room_type_name)
    public TextView tvRoomTypeName;
    @BindView(R.id.tv_room_type_detail_layout_num)
    public TextView tvLayoutNum;
    @BindView(R.id.tv_room_type_detail_preset_device_num)
    public TextView tvPresetDeviceNum;
    @BindView(R.id.tv_room_type_detail_scene_num)
    public TextView tvSceneNum;
    @BindView(R.id.tv_room_type_detail_room_num)
    public TextView tvRoomNum;
    @BindView(R.id.tl_room_type_detail_title)
    public TabLayout tlTitle;
    @BindView(R.id.vp_room_type_detail_detail)
    public ViewPager2 vpDetail;
    /**
     * Taken from the intent's parcelable extra. It may be null, and then getRoomTypeId gives -1.
     */
    public RoomType roomType;
    public RoomTypeDetailBaseFragment baseFragment;
    public RoomTypeDetailDeviceFragment deviceFragment;
    public RoomTypeDetailSceneFragment sceneFragment;
    public RoomTypeLoader presenter;
    public RoomTypeDetailMenuPopupWindow menuPopup;

    /**
     * The scene editor opens only when GrantStorage reports the "f5_1" grant for this hotel.
     * Otherwise the user gets a toast and nothing starts. The editor receives the hotel id, the
     * room type id and a room_scene_type of 2.
     */
    @Override
    public void openSceneEdit() {
        if (!GrantStorage.hasGrant(getHotelId(), "f5_1")) {
            showToast(R.string.not_grant);
            return;
        }
        Intent intent = new Intent();
        intent.setClass(this, SceneEditActivity.class);
        intent.putExtra("hotel_id", getHotelId());
        intent.putExtra("room_type_id", getRoomTypeId());
        intent.putExtra("room_scene_type", 2);
        startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_room_type_detail;
    }

    @Override
    public boolean isDarkFontEnabled() {
        return false;
    }

    /**
     * The popup is anchored at the tapped icon. A tap while it is already showing does nothing, so
     * it is never shown twice.
     */
    @OnClick(R.id.iv_menu)
    public void menu(View view) {
        if (!menuPopup.isShowing()) {
            menuPopup.showPopupWindow(view);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        roomType = getIntent().getParcelableExtra("room_type");

        ((ImageView) findViewById(R.id.iv_back)).setColorFilter(ContextCompat.getColor(this, R.color.white));
        ((ImageView) findViewById(R.id.iv_menu)).setColorFilter(ContextCompat.getColor(this, R.color.white));

        menuPopup = new RoomTypeDetailMenuPopupWindow(this, this);

        presenter = new RoomTypeLoader(this);

        vpDetail.setAdapter(new RoomTypeDetailPagerAdapter(this));
        // A limit of 3 with three pages keeps every page created, so showRoomType can usually
        // reach all three fragments.
        vpDetail.setOffscreenPageLimit(3);

        // Each tab gets a bold custom TextView, 16 in size, in the hint color. The mediator's
        // labels must follow the adapter's positions: 1 is devices, and any position other than 0
        // or 1 is scenes.
        new TabLayoutMediator(tlTitle, vpDetail, true, (tab, position) -> {
            TextView tabText = new TextView(this);
            switch (position) {
                case 0:
                    tabText.setText("基础信息");
                    break;
                case 1:
                    tabText.setText("主控设备");
                    break;
                default:
                    tabText.setText("场景管理");
            }
            tabText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tabText.setTextSize(16);
            tabText.setPadding(20, 0, 20, 0);
            tabText.setTextColor(ContextCompat.getColor(this, R.color.text_color_hint));

            tab.setCustomView(tabText);

            // Any exception while forcing the label to wrap its content is printed and ignored,
            // and the tab keeps its default width.
            try {
                ViewGroup.LayoutParams params = tabText.getLayoutParams();
                params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                tabText.setLayoutParams(params);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }).attach();
        tlTitle.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // The unselected tab shrinks back from a scale of 1.12 and returns to the hint
                // color. The selected tab grows to 1.12 and uses the normal text color.
                AppUtils.animateScale(tab.getCustomView(), false, 1.12f);
                if (tab.getCustomView() instanceof TextView) {
                    TextView tabText = (TextView) tab.getCustomView();
                    tabText.setTextColor(ContextCompat.getColor(RoomTypeDetailActivity.this, R.color.text_color_hint));
                }
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                AppUtils.animateScale(tab.getCustomView(), true, 1.12f);
                if (tab.getCustomView() instanceof TextView) {
                    TextView tabText = (TextView) tab.getCustomView();
                    tabText.setTextColor(ContextCompat.getColor(RoomTypeDetailActivity.this, R.color.text_color));
                }
            }
        });
        // The listener is added only after attach has selected the first tab, so tab 0 never
        // passes through onTabSelected. It gets the selected scale and color here by hand. A
        // missing tab or view only prints the exception.
        try {
            AppUtils.animateScale(tlTitle.getTabAt(0).getCustomView(), true, 1.12f);
            if (tlTitle.getTabAt(0).getCustomView() instanceof TextView) {
                TextView tv = (TextView) tlTitle.getTabAt(0).getCustomView();
                tv.setTextColor(ContextCompat.getColor(this, R.color.text_color));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAttachFragment(@NonNull Fragment fragment) {
        super.onAttachFragment(fragment);

        // Pages restored by the pager after recreation skip createFragment, so cache them here.
        if (fragment instanceof RoomTypeDetailBaseFragment) {
            baseFragment = (RoomTypeDetailBaseFragment) fragment;
        } else if (fragment instanceof RoomTypeDetailDeviceFragment) {
            deviceFragment = (RoomTypeDetailDeviceFragment) fragment;
        } else if (fragment instanceof RoomTypeDetailSceneFragment) {
            sceneFragment = (RoomTypeDetailSceneFragment) fragment;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Disposes whatever the loader has collected, once the activity is destroyed.
        presenter.disposables.dispose();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, not only on create, so the screen refreshes after returning from
        // screens such as the scene editor. The call runs on the IO scheduler, and a
        // RoomTypeDetailObserver built from the loader and its view gets the result on the main
        // thread.
        RetrofitClient.getRetrofit().create(RoomTypeApi.class).get(String.valueOf(presenter.view.getHotelId()), getRoomTypeId())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RoomTypeDetailObserver(presenter, presenter, presenter.view));
    }

    @Override
    public int getHotelId() {
        return getIntent().getIntExtra("hotel_id", -1);
    }

    @Override
    public int getRoomTypeId() {
        // Returns -1 when the intent carried no room type.
        return roomType != null ? roomType.getId() : -1;
    }

    @Override
    public void showRoomType(RoomType roomType) {
        // A null result is ignored, and the screen keeps its previous values.
        if (roomType == null) return;

        tvRoomTypeName.setText(roomType.getName());

        // A null layout list counts as 0. For example, three layouts show as "布局:" followed by 3,
        // and the preset device count is built the same way.
        String layoutNumInfo = new StringBuilder("布局:").append(roomType.getRoomLayouts() != null ? roomType.getRoomLayouts().size() : 0).toString();
        tvLayoutNum.setText(layoutNumInfo);

        String presetDeviceNumInfo = new StringBuilder("预置设备:").append(roomType.getPresetDevices() != null ? roomType.getPresetDevices().size() : 0).toString();
        tvPresetDeviceNum.setText(presetDeviceNumInfo);

        String sceneNumInfo = new StringBuilder("场景:").append(roomType.getRoomtypeSceneCount()).toString();
        tvSceneNum.setText(sceneNumInfo);

        tvRoomNum.setText(roomType.getRoomCount() + "个房间");

        // Fragments not yet created are skipped, and a null list leaves that fragment's previous
        // data in place. The layouts list is cleared and refilled in place, not replaced, before
        // the layout adapter is notified.
        if (baseFragment != null) {
            baseFragment.roomType = roomType;
            baseFragment.tvName.setText(roomType.getName());
            if (roomType.getRoomLayouts() != null) {
                baseFragment.layouts.clear();
                baseFragment.layouts.addAll(roomType.getRoomLayouts());
                baseFragment.layoutAdapter.notifyDataChanged();
            }
            if (roomType.getPresetDevices() != null) {
                baseFragment.presetDeviceAdapter.setItems(roomType.getPresetDevices());
            }
        }
        if (deviceFragment != null) {
            deviceFragment.roomType = roomType;
            RoomTypePresetHolder presetHolder = deviceFragment.presenter;
            // An empty or null preset list starts no background work and leaves the device page as
            // it was.
            if (roomType.getPresetDevices() != null && !roomType.getPresetDevices().isEmpty()) {
                // 后台整理预置设备后回调刷新
                presetHolder.execute(() -> RoomTypePresetHolder.presetDevicesOf(roomType), result -> presetHolder.setPresetDevices(result));
            }
        }
    }

    /**
     * Fragment 适配器
     */
    public class RoomTypeDetailPagerAdapter extends FragmentStateAdapter {
        public RoomTypeDetailPagerAdapter(@NonNull FragmentActivity fragmentActivity) {
            super(fragmentActivity);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            // If onAttachFragment has already cached a page, that instance is returned. Otherwise
            // a new one is built and remembered. The default branch sits above case 0, and it
            // covers every position except 0 and 1, which is in practice position 2, the scene
            // page.
            switch (position) {
                case 1:
                    if (deviceFragment == null) {
                        RoomTypeDetailDeviceFragment fragment = new RoomTypeDetailDeviceFragment();
                        Bundle args = new Bundle();
                        args.putInt("hotel_id", getHotelId());
                        fragment.setArguments(args);
                        deviceFragment = fragment;
                    }
                    return deviceFragment;
                default:
                    if (sceneFragment == null) {
                        RoomTypeDetailSceneFragment fragment = new RoomTypeDetailSceneFragment();
                        Bundle args = new Bundle();
                        // The scene page is the only one that also gets the room type id, and it
                        // is -1 if the intent had no room type.
                        args.putInt("hotel_id", getHotelId());
                        args.putInt("room_type_id", getRoomTypeId());
                        fragment.setArguments(args);
                        sceneFragment = fragment;
                    }
                    return sceneFragment;
                case 0:
                    if (baseFragment == null) {
                        RoomTypeDetailBaseFragment fragment = new RoomTypeDetailBaseFragment();
                        Bundle args = new Bundle();
                        args.putInt("hotel_id", getHotelId());
                        fragment.setArguments(args);
                        baseFragment = fragment;
                    }
                    return baseFragment;
            }
        }

        @Override
        public int getItemCount() {
            // Three pages, which must match the three tab labels set in the mediator.
            return 3;
        }
    }
}
