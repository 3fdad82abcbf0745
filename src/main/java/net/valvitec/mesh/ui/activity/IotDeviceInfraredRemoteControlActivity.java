/*
 * Shows three infrared remote setup pages in a ViewPager2 linked to a tab strip whose tabs are
 * custom bold TextViews. onCreate reads the device and bridge id from the intent before installing
 * the adapter, because the inner adapter reads those activity fields each time it builds a page.
 * Each page gets the hotel and room ids from the preferences at that moment. A tab listener
 * restyles tabs on selection; since it is added after the mediator attaches, the first tab is
 * styled by hand.
 */
package net.valvitec.mesh.ui.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import app.util.AppUtils;

import app.device.view.HotelRoomIdsProvider;
import app.device.view.HotelScopedView;
import app.prefs.UserTokenPrefs;

import net.valvitec.mesh.R;
import net.valvitec.mesh.entity.IotDevice;
import net.valvitec.mesh.ui.BaseActivity;
import net.valvitec.mesh.ui.fragment.InfraredRemoteControlAutoFragment;
import net.valvitec.mesh.ui.fragment.InfraredRemoteControlHotelFragment;
import net.valvitec.mesh.ui.fragment.InfraredRemoteControlManualFragment;

/**
 * Hosts three remote-control setup pages in a ViewPager2 with a matching tab strip. Room and hotel
 * ids come from UserTokenPrefs.
 */
public class IotDeviceInfraredRemoteControlActivity
        extends BaseActivity
        implements HotelScopedView,
        HotelRoomIdsProvider {
    @Override
    public int getLayoutId() {
        return R.layout.activity_iot_device_infrared_remote_control;
    }

    /**
     * Read from UserTokenPrefs on every call, so a page created later gets the values current at
     * that moment.
     */
    @Override
    public int getRoomId() {
        return UserTokenPrefs.getRoomId();
    }

    @Override
    public int getHotelId() {
        return UserTokenPrefs.getHotelId();
    }


    /**
     * Inner rather than static so createFragment can read the enclosing activity's device,
     * bridgeDevId and id getters.
     */
    public class ControlPagerAdapter
            extends FragmentStateAdapter {

        public ControlPagerAdapter(FragmentActivity activity) {
            super(activity);
        }

        @Override
        public Fragment createFragment(int position) {
            // Position 0 builds the auto page and 1 the hotel page; every other position, in
            // practice 2 given getItemCount, builds the manual page.
            switch (position) {
                case 0: {
                    Fragment fragment = new InfraredRemoteControlAutoFragment();
                    Bundle bundle = new Bundle();
                    // Ids are copied into the arguments when the page is created, so a later
                    // change in the preferences does not reach a page that already exists.
                    bundle.putInt("hotel_id", getHotelId());
                    bundle.putInt("room_id", getRoomId());
                    // Only this first page receives bridge_dev_id; the other two get just the
                    // hotel and room ids and the device.
                    bundle.putString("bridge_dev_id", bridgeDevId);
                    bundle.putParcelable("iot_device", device);
                    fragment.setArguments(bundle);
                    return fragment;
                }
                case 1: {
                    Fragment fragment = new InfraredRemoteControlHotelFragment();
                    Bundle bundle = new Bundle();
                    bundle.putInt("hotel_id", getHotelId());
                    bundle.putInt("room_id", getRoomId());
                    bundle.putParcelable("iot_device", device);
                    fragment.setArguments(bundle);
                    return fragment;
                }
                default: {
                    Fragment fragment = new InfraredRemoteControlManualFragment();
                    Bundle bundle = new Bundle();
                    bundle.putInt("hotel_id", getHotelId());
                    bundle.putInt("room_id", getRoomId());
                    bundle.putParcelable("iot_device", device);
                    fragment.setArguments(bundle);
                    return fragment;
                }
            }
        }

        @Override
        public int getItemCount() {
            // Must stay at 3 to match the three switch branches and the three tab titles chosen by
            // position in onCreate.
            return 3;
        }
    }


    
    @BindView(R.id.tl_iot_device_infrared_remote_control_title)
    public TabLayout tlTitle;
    
    @BindView(R.id.vp_iot_device_infrared_remote_controls)
    public ViewPager2 vpControls;

    
    /**
     * getParcelableExtra returns null when the extra is absent, and that null is then passed into
     * every page's arguments.
     */
    public IotDevice device;
    public String bridgeDevId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitleText("添加红外遥控");

        // Read before setAdapter below, since the adapter's pages copy these fields when they are
        // created.
        device = getIntent().getParcelableExtra("iot_device");
        bridgeDevId = getIntent().getStringExtra("bridge_dev_id");

        vpControls.setAdapter(new ControlPagerAdapter(this));
        // With three pages and a limit of 3, every page lies within the limit from any position,
        // so switching tabs does not destroy a page.
        vpControls.setOffscreenPageLimit(3);

        // Passing true for autoRefresh makes the mediator rebuild the tabs, running this lambda
        // again, if the adapter's data changes; titles follow the adapter order 0, 1, 2.
        new TabLayoutMediator(tlTitle, vpControls, true, (tab, position) -> {
            TextView tvTab = new TextView(this);
            tvTab.setText(position == 0 ? "红外码库" : position == 1 ? "复制遥控" : "手动配码");
            tvTab.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            // Padding values here are in pixels, not dp.
            tvTab.setPadding(16, 0, 16, 0);
            tvTab.setTextColor(
                    ContextCompat.getColor(
                            IotDeviceInfraredRemoteControlActivity.this,
                            R.color.text_color_hint));
            tab.setCustomView(tvTab);
            // Any failure while forcing WRAP_CONTENT width is only printed, leaving the tab at its
            // default width.
            try {
                ViewGroup.LayoutParams layoutParams = tvTab.getLayoutParams();
                layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                tvTab.setLayoutParams(layoutParams);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }).attach();
        TabLayout.OnTabSelectedListener listener =
                new TabLayout.OnTabSelectedListener() {
                    @Override
                    public void onTabReselected(TabLayout.Tab tab) {

                    }

                    @Override
                    public void onTabUnselected(TabLayout.Tab tab) {
                        // Mirrors onTabSelected: the same 1.12f factor with false instead of true,
                        // and the hint color instead of text_color.
                        AppUtils.animateScale(tab.getCustomView(), false, 1.12f);
                        View tabView = tab.getCustomView();
                        // The instanceof check skips recoloring when a tab has no TextView custom
                        // view, including a null one.
                        if (tabView instanceof TextView) {
                            ((TextView) tabView)
                                    .setTextColor(
                                            ContextCompat.getColor(
                                                    IotDeviceInfraredRemoteControlActivity.this,
                                                    R.color.text_color_hint));
                        }
                    }

                    @Override
                    public void onTabSelected(TabLayout.Tab tab) {
                        AppUtils.animateScale(tab.getCustomView(), true, 1.12f);
                        View tabView = tab.getCustomView();
                        if (tabView instanceof TextView) {
                            ((TextView) tabView)
                                    .setTextColor(
                                            ContextCompat.getColor(
                                                    IotDeviceInfraredRemoteControlActivity.this,
                                                    R.color.text_color));
                        }
                    }
                };
        // Register the listener only once
        tlTitle.addOnTabSelectedListener(listener);

        // The listener was added after the mediator attached and selected tab 0, and adding a
        // listener does not report the current selection, so the first tab is scaled and colored
        // here; a missing tab or custom view is caught and printed.
        try {
            AppUtils.animateScale(tlTitle.getTabAt(0).getCustomView(), true, 1.12f);
            if (tlTitle.getTabAt(0).getCustomView() instanceof TextView) {
                ((TextView) tlTitle.getTabAt(0).getCustomView())
                        .setTextColor(
                                ContextCompat.getColor(
                                        IotDeviceInfraredRemoteControlActivity.this,
                                        R.color.text_color));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
