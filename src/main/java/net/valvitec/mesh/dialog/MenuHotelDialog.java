/*
 * Dialog fragment anchored at the bottom of the screen that shows one tab per hotel, with a pager
 * of room fragments, and reports a chosen room or a dismissal to its Listener. onCreate creates
 * two loaders with this fragment as their view, and onResume asks the hotel loader for hotels.
 * showHotels, the HotelManageView callback, builds the pager, the tabs and the initial selection.
 * selectedHotel follows the current tab and is read by the add-room button wired in
 * MenuHotelDialog_ViewBinding.
 */
package net.valvitec.mesh.dialog;

import android.content.DialogInterface;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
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
import app.device.control.GrantLoader;
import app.device.control.HotelListLoader;
import app.device.view.HotelManageView;

import java.util.ArrayList;
import java.util.List;

import net.valvitec.mesh.R;
import net.valvitec.mesh.entity.Hotel;
import net.valvitec.mesh.entity.Room;
import net.valvitec.mesh.ui.BaseDialogFragment;
import net.valvitec.mesh.ui.fragment.FloorRoomFragment;

public class MenuHotelDialog extends BaseDialogFragment implements HotelManageView, FloorRoomFragment.RoomSelectListener {
  @BindView(R.id.tl_dialog_menu_hotel_hotels)
  public TabLayout tlHotels;
  @BindView(R.id.vp_dialog_menu_hotel_rooms)
  public ViewPager2 vpRooms;

  public Listener listener;
  public Hotel selectedHotel;

  public HotelListLoader hotelsPresenter;
  public GrantLoader roomsPresenter;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    hotelsPresenter = new HotelListLoader(this);
    // The grants loader also takes this fragment as its view.
    roomsPresenter = new GrantLoader(this);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();

    // onDestroy assumes onCreate has run, since both loaders are created there.
    hotelsPresenter.disposables.dispose();
    roomsPresenter.disposables.dispose();
  }

  @Override
  public void onResume() {
    super.onResume();

    // The hotel list is requested again on each resume, not only the first time.
    hotelsPresenter.loadHotels();
  }

  @Override
  public void onStart() {
    super.onStart();

    // getDialog can return null when the fragment is not shown as a dialog; the catch prints the
    // error instead of crashing.
    try {
      //设置window充满宽度
      Window w = getDialog().getWindow();
      // The window is pinned to the bottom at full width, with a height of three fifths of the
      // screen height; for example, 2000 pixels gives 1200. Its background becomes fully
      // transparent.
      WindowManager.LayoutParams lp = w.getAttributes();
      lp.gravity = Gravity.BOTTOM;
      lp.width = WindowManager.LayoutParams.MATCH_PARENT;
      lp.height = getContext().getResources().getDisplayMetrics().heightPixels * 3 / 5;
      w.setAttributes(lp);
      w.setBackgroundDrawable(new ColorDrawable(0));
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Closes the fragment and reports onCancelled to the listener, if one is set.
   */
  public void onDialogDismissed(DialogInterface dialog) {
    dismiss();

    if (listener != null) {
      listener.onCancelled();
    }
  }

  @Override
  public void showHotels(List<Hotel> hotels) {
    // A null or empty list leaves the pager and tabs as they were.
    if (hotels == null || hotels.isEmpty()) {
      return;
    }

    HotelPagerAdapter adapter = new HotelPagerAdapter(MenuHotelDialog.this, hotels);
    vpRooms.setAdapter(adapter);
    // The offscreen limit equals the hotel count, so room fragments that have been created are
    // kept alive.
    vpRooms.setOffscreenPageLimit(hotels.size());
    // The mediator creates one tab per page, each with a bold TextView showing the hotel name in
    // the hint color.
    new TabLayoutMediator(tlHotels, vpRooms, true, (tab, position) -> {
      TextView tvTab = new TextView(getContext());
      tvTab.setText(hotels.get(position).getName());
      tvTab.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
      tvTab.setPadding(16, 0, 16, 0);
      tvTab.setTextColor(ContextCompat.getColor(getContext(), R.color.text_color_hint));

      tab.setCustomView(tvTab);

      try {
        // The tab's TextView is made to wrap its content. The catch covers params being null.
        ViewGroup.LayoutParams params = tvTab.getLayoutParams();
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        tvTab.setLayoutParams(params);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }).attach();
    tlHotels.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
      @Override
      public void onTabReselected(TabLayout.Tab tab) {

      }

      @Override
      public void onTabUnselected(TabLayout.Tab tab) {
        // An unselected tab is animated with false and goes back to the hint color. A selected tab
        // gets true and the normal text color, both with scale 1.12.
        AppUtils.animateScale(tab.getCustomView(), false, 1.12f);
        if (tab.getCustomView() instanceof TextView) {
          ((TextView) tab.getCustomView()).setTextColor(ContextCompat.getColor(getContext(), R.color.text_color_hint));
        }
      }

      @Override
      public void onTabSelected(TabLayout.Tab tab) {
        try {
          // The catch covers an index outside the list, such as -1 when no tab is selected.
          selectedHotel = hotels.get(tlHotels.getSelectedTabPosition());
        } catch (Exception e) {
          e.printStackTrace();
        }

        AppUtils.animateScale(tab.getCustomView(), true, 1.12f);
        if (tab.getCustomView() instanceof TextView) {
          ((TextView) tab.getCustomView()).setTextColor(ContextCompat.getColor(getContext(), R.color.text_color));
        }
      }
    });
    try {
      // The initial tab is the hotel whose id equals the stored hotel id, or the first hotel when
      // none matches.
      int selectedIndex = 0;
      for (int i = 0; i < hotels.size(); i++) {
        if (UserTokenPrefs.getHotelId() == hotels.get(i).getId()) {
          selectedIndex = i;
          break;
        }
      }
      TabLayout.Tab targetTab = tlHotels.getTabAt(selectedIndex);
      if (targetTab != null) {
        selectedHotel = hotels.get(selectedIndex);
        // The selection listener was added after the mediator built the tabs, so it missed the
        // first automatic selection. selectTab on a tab that is already selected reports a
        // reselect. For these reasons, selectedHotel and the styling are set here directly.
        tlHotels.selectTab(targetTab, true);
        AppUtils.animateScale(targetTab.getCustomView(), true, 1.12f);
        if (targetTab.getCustomView() instanceof TextView) {
          ((TextView) targetTab.getCustomView()).setTextColor(ContextCompat.getColor(getContext(), R.color.text_color));
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void onRoomSelected(Hotel hotel, Room room) {
    // The dialog is dismissed before the listener hears the choice. The catch covers a null
    // dialog.
    try {
      getDialog().dismiss();

      if (listener != null) {
        listener.onRoomChosen(hotel, room);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Holds a copy of the hotel list, so later changes to the caller's list do not change the page
   * count.
   */
  public class HotelPagerAdapter extends FragmentStateAdapter {
    public List<Hotel> hotels = new ArrayList<>();

    public HotelPagerAdapter(Fragment fragment, List<Hotel> hotels) {
      super(fragment);

      // A null list gives zero pages.
      if (hotels != null) {
        this.hotels.addAll(hotels);
      }
    }

    @Override
    public Fragment createFragment(int position) {
      // Each page is a FloorRoomFragment for one hotel, with this dialog as its room-selection
      // callback.
      return FloorRoomFragment.newInstance(hotels.get(position), MenuHotelDialog.this, false);
    }

    @Override
    public int getItemCount() {
      return hotels.size();
    }
  }

  public interface Listener {
    void onRoomChosen(Hotel hotel, Room room);

    void onCancelled();
  }
}
