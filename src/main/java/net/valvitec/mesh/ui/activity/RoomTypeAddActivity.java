/*
 * Runs a two-page wizard that creates a room type from a name, a set of room layouts and a list of
 * preset devices. Page 0 is the base fragment and page 1 is the preset-device fragment, both shown
 * in a pager. The base fragment reports layout selections through onLayoutsSelected, and the
 * activity forwards them into the preset fragment. The preset fragment drives navigation and
 * saving through onPrevious, onSelectionReset and onSave. onSave reads both pages directly, checks
 * every preset row, then posts one add request.
 */
package net.valvitec.mesh.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import app.device.control.RoomTypePresenter;
import app.device.control.RoomTypeSavePresenter;
import app.device.view.HotelScopedView;
import app.device.view.RoomTypeAddView;
import app.http.RetrofitClient;
import io.reactivex.android.schedulers.AndroidSchedulers;

import net.valvitec.mesh.R;
import net.valvitec.mesh.entity.PresetDevice;
import net.valvitec.mesh.entity.RoomLayout;
import net.valvitec.mesh.popupwindow.RoomTypeRoomLayoutPopupWindow;
import net.valvitec.mesh.ui.BaseActivity;
import net.valvitec.mesh.ui.fragment.RoomTypeAddBaseFragment;
import net.valvitec.mesh.ui.fragment.RoomTypeAddPresetFragment;
import net.valvitec.mesh.web.api.RoomTypeApi;
import net.valvitec.mesh.web.request.roomtype.RoomTypeAddRequest;

/**
 * 添加方案界面
 */
public class RoomTypeAddActivity extends BaseActivity implements HotelScopedView, RoomTypeAddView, RoomTypeAddBaseFragment.RoomLayoutSelectListener, RoomTypeAddPresetFragment.NavigationListener {
    /**
     * The index label shows the current step as a 1-based number, so page 0 shows "1".
     */
    @BindView(R.id.tv_room_type_add_index)
    public TextView tvIndex;
    @BindView(R.id.tv_room_type_add_item_title)
    public TextView tvItemTitle;
    @BindView(R.id.vp_room_type_add_presets)
    public ViewPager2 vpPresets;
    /**
     * Both pages are built once here, or taken back from the fragment manager after recreation,
     * and the pager returns these same instances. onSave reads
     * their views and adapters directly, so both pages must have their views created before save
     * runs.
     */
    public RoomTypeAddBaseFragment baseFragment;
    public RoomTypeAddPresetFragment presetFragment;
    /**
     * The presenter is built with this activity as its view, and onSave uses it for the loading
     * state and for handling the save result.
     */
    public RoomTypePresenter presenter;

    /**
     * Called back by the preset fragment to smooth-scroll back to the base page.
     */
    @Override
    public void onPrevious() {
        vpPresets.setCurrentItem(0, true);
    }

    /**
     * Called back by the preset fragment to bring the preset page, index 1, back into view with a
     * smooth scroll.
     */
    @Override
    public void onSelectionReset() {
        vpPresets.setCurrentItem(1, true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_room_type_add;
    }

    @Override
    public boolean isTransparentBar() {
        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitleResId(R.string.room_type_add);

        presenter = new RoomTypePresenter(this);

        // Both references are reset on every create, so values from a destroyed instance are never
        // reused.
        baseFragment = null;
        presetFragment = null;
        // ViewPager2's FragmentStateAdapter tags pages "f" plus the item id, and the item id
        // defaults to the position. After recreation this finds the restored pages so the pager
        // and these fields share the same instances.
        if (savedInstanceState != null) {
            baseFragment = (RoomTypeAddBaseFragment) getSupportFragmentManager().findFragmentByTag("f0");
            presetFragment = (RoomTypeAddPresetFragment) getSupportFragmentManager().findFragmentByTag("f1");
        }
        if (baseFragment == null) {
            baseFragment = new RoomTypeAddBaseFragment();
        }
        // Listeners are set again even on restored fragments, because the old activity they
        // pointed to is gone.
        baseFragment.listener = this;
        // Only a newly built preset fragment gets arguments, and it carries the hotel id. A
        // restored fragment keeps the arguments it already had.
        if (presetFragment == null) {
            presetFragment = new RoomTypeAddPresetFragment();
            Bundle args = new Bundle();
            args.putInt("hotel_id", getHotelId());
            presetFragment.setArguments(args);
        }
        presetFragment.listener = this;

        vpPresets.setAdapter(new RoomTypeAddPagerAdapter(this));
        // A limit of 2 with only two pages keeps both pages created off-screen, which onSave needs
        // because it reads views and adapters from both.
        vpPresets.setOffscreenPageLimit(2);

        vpPresets.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                tvIndex.setText(String.valueOf(position + 1));

                // Positions other than 0 and 1 leave the title unchanged. The adapter only has
                // these two pages.
                if (position == 0) {
                    tvItemTitle.setText(R.string.room_type_name_and_room_layout);
                } else if (position == 1) {
                    tvItemTitle.setText(R.string.room_type_preset_device);
                }
            }
        });
    }

    @Override
    public void onLayoutsSelected(List<RoomLayout> roomLayouts) {
        // The preset fragment keeps the latest selection. If its layout popup has already been
        // built, that popup is updated at once so it lists the new layouts.
        presetFragment.roomLayouts = roomLayouts;
        RoomTypeRoomLayoutPopupWindow popupWindow = presetFragment.roomLayoutPopup;
        if (popupWindow != null) {
            popupWindow.setRoomLayouts(roomLayouts);
        }
    }

    @Override
    public void close() {
        finish();
    }

    @Override
    public int getHotelId() {
        // Returns -1 when the launching intent carries no hotel id.
        return getIntent().getIntExtra("hotel_id", -1);
    }

    @Override
    public void onSave() {
        // 方案名
        String name = baseFragment.tvRoomTypeName.getText().toString().trim();
        // 选择的房间布局集合
        ArrayList<String> selectedLayouts = new ArrayList<>();
        // Only layouts marked as selected are sent, by name, in the order of the adapter's items.
        for (RoomLayout roomLayout : baseFragment.layoutAdapter.items) {
            if (roomLayout.isSelect()) {
                selectedLayouts.add(roomLayout.getName());
            }
        }

        // 预置设备集合
        List<PresetDevice> presetDevices = presetFragment.presetDeviceAdapter.items;
        // The rows are checked in order, and the check stops at the first bad row. For example, if
        // the third row has no name, i is 2 and the message names row 3. canLink is cleared on
        // each row as it is reached, so rows before a failing row have already been changed when
        // the method returns.
        for (int i = 0; i < presetDevices.size(); i++) {
            PresetDevice presetDevice = presetDevices.get(i);
            presetDevice.setCanLink(null);
            if (TextUtils.isEmpty(presetDevice.getName())) {
                showMessage(new StringBuilder("第 ").append(i + 1).append(" 行输入预置设备名称").toString());
                return;
            }
            if (TextUtils.isEmpty(presetDevice.getLayoutName())) {
                showMessage(new StringBuilder("第 ").append(i + 1).append(" 行选择预置设备位置").toString());
                return;
            }
        }

        // The device list sent is the adapter's own item list, not a copy.
        RoomTypeAddRequest request = new RoomTypeAddRequest();
        request.setHotelId(getHotelId());
        request.setName(name);
        request.setLayouts(selectedLayouts);
        request.setPresetDevices(presetDevices);
        presenter.view.showLoading();
        // The hotel id goes both in the request body and, as a string, as the call's path
        // argument. The call runs on the IO scheduler, and a RoomTypeSavePresenter receives the
        // result on the main thread.
        RetrofitClient.getRetrofit().create(RoomTypeApi.class).add(String.valueOf(presenter.view.getHotelId()), request)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RoomTypeSavePresenter(presenter, presenter, presenter.view));
    }

    /**
     * Fragment 适配器
     */
    public class RoomTypeAddPagerAdapter extends FragmentStateAdapter {
        /**
         * FragmentStateAdapter needs the host activity so it can use that activity's fragment
         * manager and lifecycle.
         */
        public RoomTypeAddPagerAdapter(@NonNull FragmentActivity fragmentActivity) {
            super(fragmentActivity);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            // Returns the prebuilt instances. Position 0 is the base page, and any other position
            // gives the preset page.
            return position != 0 ? presetFragment : baseFragment;
        }

        @Override
        public int getItemCount() {
            return 2;
        }
    }
}
