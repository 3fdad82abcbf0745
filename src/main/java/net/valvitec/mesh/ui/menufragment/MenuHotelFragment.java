/*
 * Shows the user's hotels as tabs over a ViewPager2 with one room page per hotel, or an add-hotel
 * placeholder when there are none. onCreate builds the two loaders and onResume asks
 * HotelListLoader for hotels; the list then arrives in showHotels, the HotelManageView callback.
 * showHotels rebuilds the adapter, tab mediator and tab listener on each call. Selecting a tab
 * restyles it and asks GrantLoader for that hotel's grants. The loaders' disposables are disposed
 * in onDestroy.
 */
package net.valvitec.mesh.ui.menufragment;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import app.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

import app.device.control.GrantLoader;
import app.device.control.HotelListLoader;
import app.device.view.HotelManageView;

import net.valvitec.mesh.R;
import net.valvitec.mesh.entity.Hotel;
import net.valvitec.mesh.ui.ImmersionFragment;
import net.valvitec.mesh.ui.activity.HotelEditActivity;
import net.valvitec.mesh.ui.fragment.FloorRoomFragment;
import net.valvitec.mesh.view.DefaultAddView;

/**
 * 房控Fragment
 */
public class MenuHotelFragment extends ImmersionFragment implements HotelManageView {
    /**
     * Placeholder shown only when the hotel list is null or empty; its callback opens
     * HotelEditActivity.
     */
    @BindView(R.id.dav_fragment_menu_hotel_hotel_add)
    public DefaultAddView       davHotelAdd;
    @BindView(R.id.tl_fragment_menu_hotel_hotels)
    public TabLayout            tlHotels;
    @BindView(R.id.vp_fragment_menu_hotel_rooms)
    public ViewPager2           vpRooms;
    /**
     * Sent the selected hotel's id through requestGrants on each tab change and for the first tab
     * after a rebuild.
     */
    public GrantLoader          roomPresenter;
    public HotelListLoader      hotelPresenter;
    /**
     * Handed unchanged to each FloorRoomFragment the pager creates.
     */
    public FloorRoomFragment.RoomSelectListener roomSelector;
    /**
     * Kept so the next showHotels can detach the old mediator before linking a new adapter;
     * otherwise the old one stays attached to the same TabLayout and ViewPager2.
     */
    private TabLayoutMediator hotelTabMediator;
    /**
     * Kept so the next showHotels can remove it first; without that, each reload would add another
     * listener and send one grant request per listener on every tab change.
     */
    private TabLayout.OnTabSelectedListener hotelTabListener;

    /**
     * Copies the given list into its own, so later changes to the caller's list do not change the
     * page count; a null list gives zero pages.
     */
    public class HotelRoomPagerAdapter extends FragmentStateAdapter {
        public List<Hotel> hotels = new ArrayList<>();

        public HotelRoomPagerAdapter(Fragment fragment, List<Hotel> hotels) {
            super(fragment);
            if (hotels != null) this.hotels.addAll(hotels);
        }

        @Override
        public int getItemCount() {
            return hotels.size();
        }

        @Override
        public Fragment createFragment(int position) {
            // Position indexes the copied list, so page N always belongs to hotel N of the list
            // given to the constructor.
            return FloorRoomFragment.newInstance(hotels.get(position), roomSelector, true);
        }
    }

    @Override
    public void initViews(View view) {
        // 初始化状态栏
        if (view.findViewById(R.id.fl_bar_view) != null)
            view.findViewById(R.id.fl_bar_view).setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
        // 初始化添加位置设置
        davHotelAdd.setPlaceHolderTextCallBack(R.drawable.place_holder_image_hotel_add, R.string.hotel_add_go,
                () -> {
                    Intent intent = new Intent();
                    intent.setClass(getContext(), HotelEditActivity.class);
                    startActivity(intent);
                });
    }

    @Override
    public void showHotels(List<Hotel> hotels) {
        // Returns early and leaves any tabs and pages from an earlier call in place; only the
        // placeholder is shown.
        if (hotels == null || hotels.isEmpty()) { // 无位置
            davHotelAdd.setVisibility(View.VISIBLE);
            return;
        }
        davHotelAdd.setVisibility(View.GONE);
        if (hotelTabListener != null) tlHotels.removeOnTabSelectedListener(hotelTabListener);
        if (hotelTabMediator != null) hotelTabMediator.detach();

        vpRooms.setAdapter(new HotelRoomPagerAdapter(this, hotels));
        // Keeps every page alive rather than rebuilding it on swipe; with 3 hotels the limit is 3,
        // so all three room pages stay created.
        vpRooms.setOffscreenPageLimit(hotels.size());
        // Each tab gets a bold TextView with the hotel name in the hint colour; the selected look
        // is applied later by the listener and the tab-0 block.
        TabLayoutMediator mediator = new TabLayoutMediator(tlHotels, vpRooms, true, (tab, position) -> {
            TextView titleView = new TextView(getContext());
            titleView.setText(hotels.get(position).getName());
            titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            titleView.setPadding(16, 0, 16, 0);
            titleView.setTextColor(ContextCompat.getColor(getContext(), R.color.text_color_hint));
            tab.setCustomView(titleView);
            // Widens the custom view to its text; if its layout params cannot be read, the
            // exception is logged and the tab keeps its default width.
            try {
                ViewGroup.LayoutParams params = titleView.getLayoutParams();
                params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                titleView.setLayoutParams(params);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        mediator.attach();
        hotelTabMediator = mediator;
        TabLayout.OnTabSelectedListener listener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // The scale factor 1.12 matches onTabSelected, so the tab shrinks back to the size
                // it grew from.
                AppUtils.animateScale(tab.getCustomView(), false, 1.12f);
                if (tab.getCustomView() instanceof TextView)
                    ((TextView) tab.getCustomView()).setTextColor(ContextCompat.getColor(getContext(), R.color.text_color_hint));
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                AppUtils.animateScale(tab.getCustomView(), true, 1.12f);
                if (tab.getCustomView() instanceof TextView)
                    ((TextView) tab.getCustomView()).setTextColor(ContextCompat.getColor(getContext(), R.color.text_color));
                // Any failure in the grant request is logged and ignored, so a tab change never
                // crashes the screen.
                try {
                    roomPresenter.requestGrants(hotels.get(tab.getPosition()).getId());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        };
        tlHotels.addOnTabSelectedListener(listener);
        hotelTabListener = listener;
        // Tab 0 is already selected before the listener is added, so onTabSelected never runs for
        // it; its styling and grant request are done here by hand.
        try { // 手动设置第一个标签的选中样式
            if (hotels.size() > 0 && tlHotels.getTabAt(0) != null) {
                AppUtils.animateScale(tlHotels.getTabAt(0).getCustomView(), true, 1.12f);
                if (tlHotels.getTabAt(0).getCustomView() instanceof TextView)
                    ((TextView) tlHotels.getTabAt(0).getCustomView()).setTextColor(ContextCompat.getColor(getContext(), R.color.text_color));
            }
            // The early return above means the list has at least one hotel, so index 0 exists.
            roomPresenter.requestGrants(hotels.get(0).getId());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Loaders are built before any view exists and dispose their subscriptions in onDestroy.
        hotelPresenter = new HotelListLoader(this);
        roomPresenter = new GrantLoader(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        hotelPresenter.disposables.dispose();
        roomPresenter.disposables.dispose();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so a hotel added in HotelEditActivity shows up on return.
        hotelPresenter.loadHotels();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_menu_hotel;
    }
}
