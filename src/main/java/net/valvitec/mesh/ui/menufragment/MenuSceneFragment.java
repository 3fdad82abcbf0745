/*
 * Shows a room's scenes as two swipeable pages, automatic scenes and key scenes, under a tab
 * strip, with the current room's name in two labels. Hotel id, room id and room name are read from
 * user preferences on each use, so whichever room was last stored there is the one shown.
 * initViews wires the pager, builds custom text tabs, registers a listener that scales and
 * recolours the selected tab, and styles the first tab by hand. When the fragment becomes visible
 * again it posts a scene event on the default event bus and refreshes the room names.
 */
package net.valvitec.mesh.ui.menufragment;

import android.graphics.Typeface;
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

import app.prefs.UserTokenPrefs;
import app.device.view.HotelRoomIdsProvider;
import app.device.view.HotelScopedView;

import org.greenrobot.eventbus.EventBus;

import net.valvitec.mesh.R;
import net.valvitec.mesh.evententity.EventBusMenuScene;
import net.valvitec.mesh.ui.ImmersionFragment;
import net.valvitec.mesh.ui.fragment.RoomSceneAutoFragment;
import net.valvitec.mesh.ui.fragment.RoomSceneKeyFragment;

public class MenuSceneFragment extends ImmersionFragment implements HotelScopedView, HotelRoomIdsProvider {

    @BindView(R.id.tl_fragment_menu_scene_title)
    public TabLayout tlTitle;
    @BindView(R.id.vp_fragment_menu_scene_scenes)
    public ViewPager2 vpScenes;

    @BindView(R.id.tv_fragment_menu_scene_room_name1)
    public TextView tvRoomName1;
    @BindView(R.id.tv_fragment_menu_scene_room_name2)
    public TextView tvRoomName2;

    /**
     * Reads the stored value on each call rather than a copy kept in the fragment.
     */
    @Override
    public int getHotelId() {
        return UserTokenPrefs.getHotelId();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_menu_scene;
    }

    @Override
    public int getRoomId() {
        return UserTokenPrefs.getRoomId();
    }

    @Override
    public void initViews(View view) {

        // The bar view may be absent from this layout; when present its background is set to
        // white.
        if (view.findViewById(R.id.fl_bar_view) != null) {
            view.findViewById(R.id.fl_bar_view).setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
        }

        vpScenes.setAdapter(new SceneAdapter(this));
        // A limit of 2 covers both pages, so the page not on screen is kept alongside the visible
        // one while the user switches tabs.
        vpScenes.setOffscreenPageLimit(2);

        // autoRefresh is true, so tabs are rebuilt when the adapter's data changes; position 0
        // gets the automatic-scene title and position 1 the key-scene title.
        new TabLayoutMediator(tlTitle, vpScenes, true, (tab, position) -> {
            TextView tabTextView = new TextView(getContext());
            tabTextView.setText(position == 0 ? R.string.scene_auto : R.string.scene_key);
            tabTextView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tabTextView.setPadding(16, 0, 16, 0);
            tabTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.text_color_hint));
            tab.setCustomView(tabTextView);
            // If reading or resizing the tab view's layout params throws, the trace is printed and
            // the tab keeps whatever width it had.
            try {
                ViewGroup.LayoutParams layoutParams = tabTextView.getLayoutParams();
                layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                tabTextView.setLayoutParams(layoutParams);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }).attach();

        // Selected tabs grow to 1.12 times scale and take the main text colour; unselected ones
        // shrink back and return to the hint colour.
        TabLayout.OnTabSelectedListener tabListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                AppUtils.animateScale(tab.getCustomView(), true, 1.12f);
                if (tab.getCustomView() instanceof TextView) {
                    ((TextView) tab.getCustomView()).setTextColor(ContextCompat.getColor(getContext(), R.color.text_color));
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                AppUtils.animateScale(tab.getCustomView(), false, 1.12f);
                if (tab.getCustomView() instanceof TextView) {
                    ((TextView) tab.getCustomView()).setTextColor(ContextCompat.getColor(getContext(), R.color.text_color_hint));
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        };
        // register the tab listener only once
        tlTitle.addOnTabSelectedListener(tabListener);
        // The first tab is already selected when the mediator attaches, before this listener
        // exists, so no selection callback fires for it; its enlarged, darker look is applied here
        // directly. Any exception is printed and leaves the tab unstyled.
        try {
            AppUtils.animateScale(tlTitle.getTabAt(0).getCustomView(), true, 1.12f);
            if (tlTitle.getTabAt(0).getCustomView() instanceof TextView) {
                ((TextView) tlTitle.getTabAt(0).getCustomView()).setTextColor(ContextCompat.getColor(getContext(), R.color.text_color));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        tvRoomName1.setText(UserTokenPrefs.getRoomName());
        tvRoomName2.setText(UserTokenPrefs.getRoomName());
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs only when the fragment is shown; the stored room may have changed while it was
        // hidden, so the names are read again.
        if (!hidden) {
            EventBus.getDefault().post(new EventBusMenuScene());
            tvRoomName1.setText(UserTokenPrefs.getRoomName());
            tvRoomName2.setText(UserTokenPrefs.getRoomName());
        }
    }

    /**
     * Hosts the pager pages inside this fragment, so the page fragments follow its lifecycle.
     */
    public class SceneAdapter extends FragmentStateAdapter {

        public SceneAdapter(Fragment fragment) {
            super(fragment);
        }

        @Override
        public Fragment createFragment(int position) {
            // Position 0 yields the automatic-scene page and every other position the key-scene
            // page; with a count of 2 only positions 0 and 1 occur.
            switch (position) {
                case 0:
                    return new RoomSceneAutoFragment();
                default:
                    return new RoomSceneKeyFragment();
            }
        }

        @Override
        public int getItemCount() {
            // Fixes the pages at two, matching the two tab titles chosen in initViews.
            return 2;
        }

    }

}
