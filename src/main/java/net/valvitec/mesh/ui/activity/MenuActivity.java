/*
 * Runs the main tabbed screen. Four MenuItemView tabs switch fragments inside v_menu_contains, a
 * menu icon opens a popup of management actions, and a badge on the message tab shows a count.
 * onCreate builds the presenters, popup and badge, then selects the room tab. onResume requests
 * the message count, category version, firmware downloads and OEM role type each time the screen
 * returns, and onDestroy stops the presenters. The chosen hotel and room live in UserTokenPrefs,
 * where -1 means none chosen. While either is -1, the room and scene tabs show the hotel picker
 * fragment instead.
 */
package net.valvitec.mesh.ui.activity;

import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import app.util.AppUtils;

import app.prefs.UserTokenPrefs;
import app.device.control.FirmwareOemSubscriber;
import app.device.control.DeviceListPresenter;
import app.device.control.MessageCountPresenter;
import app.device.control.MessageCountPresenterBus;
import app.device.control.FirmwarePresenter;
import app.device.control.CategoryVersionSubscriber;
import app.device.control.ProductIconCacher;
import app.device.view.ProductView;
import app.device.view.MessageCountView;
import app.device.view.FirmwareDownloadView;

import app.mesh.core.grant.GrantStorage;

import app.http.RetrofitClient;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

import net.valvitec.mesh.R;
import net.valvitec.mesh.entity.Hotel;
import net.valvitec.mesh.entity.Room;
import net.valvitec.mesh.popupwindow.MenuButtonPopupWindow;
import net.valvitec.mesh.ui.VersionUpdateActivity;
import net.valvitec.mesh.ui.fragment.FloorRoomFragment;
import net.valvitec.mesh.ui.menufragment.MenuHotelFragment;
import net.valvitec.mesh.ui.menufragment.MenuMessageFragment;
import net.valvitec.mesh.ui.menufragment.MenuMyFragment;
import net.valvitec.mesh.ui.menufragment.MenuRoomFragment;
import net.valvitec.mesh.ui.menufragment.MenuSceneFragment;
import net.valvitec.mesh.view.MenuItemView;
import net.valvitec.mesh.web.api.FirmwareApi;
import net.valvitec.mesh.web.api.MessageApi;
import net.valvitec.mesh.web.api.ProductCategoryApi;

public class MenuActivity extends VersionUpdateActivity
    implements MessageCountView, ProductView, FirmwareDownloadView,
    FloorRoomFragment.RoomSelectListener, MenuButtonPopupWindow.Listener {
  @BindView(R.id.iv_menu_menu)
  public ImageView ivMenu;
  @BindView(R.id.mi_menu_room)
  public MenuItemView miRoom;
  @BindView(R.id.mi_menu_scene)
  public MenuItemView miScene;
  @BindView(R.id.mi_menu_message)
  public MenuItemView miMessage;
  @BindView(R.id.mi_menu_my)
  public MenuItemView miMy;
  @BindView(R.id.tv_menu_firmware)
  public TextView tvFirmware;
  @BindView(R.id.v_menu_place_holder)
  public View vPlaceHolder;

  /**
   * Tab currently highlighted; null until the first onMenuItem call in onCreate.
   */
  public MenuItemView selectedItem;
  /**
   * Count badge attached to the message tab; setBadgeCount updates it.
   */
  public QBadgeView badge;

  /**
   * Each presenter is created in onCreate with this activity as its view and stopped in onDestroy.
   */
  public MessageCountPresenterBus messagePresenter;
  public ProductIconCacher categoryPresenter;
  public FirmwarePresenter firmwarePresenter;
  public DeviceListPresenter rolePresenter;

  /**
   * Popup of actions; this activity is its listener, so onButtonSelected, onDismissed and
   * onSelectStart are called back here.
   */
  public MenuButtonPopupWindow menuPopup;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    messagePresenter = new MessageCountPresenterBus(this);
    categoryPresenter = new ProductIconCacher(this);
    firmwarePresenter = new FirmwarePresenter(this);
    rolePresenter = new DeviceListPresenter(this);

    menuPopup = new MenuButtonPopupWindow(this, this);

    miRoom.setImageText(R.drawable.icon_menu, R.string.menu_room);
    miScene.setImageText(R.drawable.icon_smart, R.string.menu_scene);
    miMessage.setImageText(R.drawable.icon_data, R.string.menu_message);
    miMy.setImageText(R.drawable.icon_member, R.string.menu_my);

    // Screen size in pixels, converted to dp below to place the badge.
    Display display = getWindowManager().getDefaultDisplay();
    Point point = new Point();
    display.getSize(point);

    badge = new QBadgeView(this);
    badge.bindTarget(miMessage);
    badge.setBadgeTextSize(11.0f, true);

    // screen width in dp
    int width = (int) (point.x / getResources().getDisplayMetrics().density + 0.5f);
    badge.setBadgePadding(2.0f, true);

    // The badge starts at 0 until the message count request answers through setBadgeCount.
    badge.setBadgeNumber(0);

    // Right offset is width/10 - 28 dp with integer division. A 1080 px screen at density 3.0 is
    // 360 dp, giving 36 - 28 = 8 dp. Screens narrower than 280 dp give a negative offset.
    float offsetRightX = AppUtils.dpToPx(this, width / 10 - 28);
    float offsetY = AppUtils.dpToPx(this, 1.0f);
    badge.setGravityOffset(offsetRightX, offsetY, false);

    Badge.OnDragStateChangedListener callback = new Badge.OnDragStateChangedListener() {
      @Override
      public void onDragStateChanged(int dragState, Badge badge, View targetView) {
      }
    };
    badge.setOnDragStateChangedListener(callback);

    // The room tab is selected first. If the user id is -1, the hotel fragment is then forced; if
    // it is already current, showFragment returns without change.
    onMenuItem(miRoom);
    if (UserTokenPrefs.getUserId() == -1) {
      showFragment("MenuHotelFragment");
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();

    // Two presenters are stopped through release(); the other two have their disposables disposed
    // directly.
    messagePresenter.release();
    categoryPresenter.disposables.dispose();
    firmwarePresenter.release();
    rolePresenter.disposables.dispose();
  }

  @OnClick(R.id.iv_menu_menu)
  public void onMenu(View view) {
    // Without a chosen hotel the popup does not open.
    if (UserTokenPrefs.getHotelId() == -1) {
      showToast("请先选择一个场所");
      return;
    }

    // Rotates to -135 on open. onSelectStart turns it back and hides the placeholder again when
    // the popup is dismissed.
    AppUtils.animateRotation(ivMenu, true, -135f);
    // The popup is shown only if it is not already showing, and the placeholder view becomes
    // visible together with it.
    if (menuPopup != null && !menuPopup.isShowing()) {
      menuPopup.showPopupWindow();
      vPlaceHolder.setVisibility(View.VISIBLE);
    }
  }

  @OnClick({R.id.mi_menu_room, R.id.mi_menu_scene, R.id.mi_menu_message,
      R.id.mi_menu_my})
  public void onMenuItem(View view) {
    // Clicks reach here only from the four tab ids, but the guard keeps other views from being
    // cast.
    if (!(view instanceof MenuItemView)) {
      return;
    }

    MenuItemView item = (MenuItemView) view;
    // Items in state 3 ignore taps and leave the current selection unchanged.
    if (item.getState() == 3) {
      return;
    }

    // Tapping the selected tab does nothing. Otherwise the old tab is set to state 2 and scaled
    // back from 1.1 before the new one is set to state 1 and enlarged.
    if (selectedItem != null) {
      if (selectedItem == item) {
        return;
      }

      selectedItem.setState(2);
      AppUtils.animateScale(selectedItem, false, 1.1f);
    }

    selectedItem = item;
    selectedItem.setState(1);
    AppUtils.animateScale(selectedItem, true, 1.1f);

    switch (item.getId()) {
      case R.id.mi_menu_room:
        // Hotel or room unset (-1) routes to the hotel picker instead of the room view.
        if (UserTokenPrefs.getHotelId() == -1 || UserTokenPrefs.getRoomId() == -1) {
          showFragment("MenuHotelFragment");
        } else {
          showFragment("MenuRoomFragment");
        }
        break;
      case R.id.mi_menu_scene:
        if (UserTokenPrefs.getHotelId() == -1 || UserTokenPrefs.getRoomId() == -1) {
          showFragment("MenuHotelFragment");
        } else {
          showFragment("MenuSceneFragment");
        }
        break;
      case R.id.mi_menu_message:
        showFragment("MenuMessageFragment");
        break;
      case R.id.mi_menu_my:
        showFragment("MenuMyFragment");
        break;
    }
  }

  /**
   * Fragment now visible in the container; it is hidden when another tag is shown.
   */
  public Fragment currentFragment;

  public final void showFragment(String tag) {
    if (TextUtils.isEmpty(tag)) {
      return;
    }

    // Lookup by tag means each tab's fragment is created once and reused, keeping its state
    // between switches.
    Fragment fragment = getSupportFragmentManager().findFragmentByTag(tag);
    if (currentFragment != null && currentFragment == fragment) {
      // already shown
      return;
    }

    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
    // An unknown tag returns before commit, so the transaction is dropped and currentFragment
    // stays as it was.
    switch (tag) {
      case "MenuRoomFragment":
        if (fragment == null) {
          fragment = new MenuRoomFragment();
          transaction.add(R.id.v_menu_contains, fragment, tag);
        } else {
          transaction.show(fragment);
        }
        break;
      case "MenuSceneFragment":
        if (fragment == null) {
          fragment = new MenuSceneFragment();
          transaction.add(R.id.v_menu_contains, fragment, tag);
        } else {
          transaction.show(fragment);
        }
        break;
      case "MenuMessageFragment":
        if (fragment == null) {
          fragment = new MenuMessageFragment();
          transaction.add(R.id.v_menu_contains, fragment, tag);
        } else {
          transaction.show(fragment);
        }
        break;
      case "MenuMyFragment":
        if (fragment == null) {
          fragment = new MenuMyFragment();
          transaction.add(R.id.v_menu_contains, fragment, tag);
        } else {
          transaction.show(fragment);
        }
        break;
      case "MenuHotelFragment":
        if (fragment == null) {
          fragment = new MenuHotelFragment();
          ((MenuHotelFragment) fragment).roomSelector = this;
          transaction.add(R.id.v_menu_contains, fragment, tag);
        } else {
          transaction.show(fragment);
        }
        break;
      default:
        return;
    }

    // Hiding the old fragment in the same transaction makes the switch a single commit.
    if (currentFragment != null) {
      transaction.hide(currentFragment);
    }
    transaction.commit();

    currentFragment = fragment;
  }

  @Override
  public void onRoomSelected(Hotel hotel, Room room) {
    // Both values are required. Once saved, the hotel and room ids are no longer -1, so the room
    // and scene tabs stop routing to the hotel picker.
    if (hotel != null && room != null) {
      UserTokenPrefs.setHotelId(hotel.getId());
      UserTokenPrefs.setHotelName(hotel.getName());
      UserTokenPrefs.setHotelNo(hotel.getHotelNo());
      UserTokenPrefs.setRoomId(room.getId());
      UserTokenPrefs.setRoomName(room.getName());

      showFragment("MenuRoomFragment");
    }
  }

  @Override
  public void onButtonSelected(int action) {
    // Every target activity receives the current hotel and room ids.
    Intent intent = new Intent();
    intent.putExtra("hotel_id", UserTokenPrefs.getHotelId());
    intent.putExtra("room_id", UserTokenPrefs.getRoomId());

    // Action codes: 1 room types, 2 floors, 3 members, 4 scene edit; any other code sets no class.
    switch (action) {
      case 1:
        intent.setClass(this, RoomTypeManageActivity.class);
        break;
      case 4:
        // Scene editing also needs the "f9_1" grant for the current hotel; without it a toast
        // shows and nothing starts.
        if (!GrantStorage.hasGrant(UserTokenPrefs.getHotelId(), "f9_1")) {
          showToast(R.string.not_grant);
          return;
        }

        intent.setClass(this, SceneEditActivity.class);
        break;
      case 3:
        intent.setClass(this, HotelMemberActivity.class);
        break;
      case 2:
        intent.setClass(this, FloorManageActivity.class);
        break;
    }

    // Reached without a class only for an action code outside 1 to 4.
    if (intent.getComponent() == null) {
      // cannot start without a component
      return;
    }

    startActivity(intent);
  }

  /**
   * Runs on every resume, so the counts and versions refresh after returning from the screens
   * opened by the popup.
   */
  @Override
  public void onResume() {
    super.onResume();

    // get message number
    RetrofitClient.getRetrofit().create(MessageApi.class).messages(1, 1).subscribeOn(Schedulers.io())
        .subscribe(new MessageCountPresenter(messagePresenter, messagePresenter, messagePresenter.view));
    // check version
    RetrofitClient.getRetrofit().create(ProductCategoryApi.class).categoryVersion().subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new CategoryVersionSubscriber(categoryPresenter, categoryPresenter, categoryPresenter.view));
    // check firmware update
    firmwarePresenter.firmwareDownloadList(null);
    // get role type of oem
    RetrofitClient.getRetrofit().create(FirmwareApi.class).roleOem().subscribeOn(Schedulers.io())
        .subscribe(new FirmwareOemSubscriber(rolePresenter, rolePresenter, rolePresenter.view));
  }

  /**
   * Container that showFragment adds every tab fragment to.
   */
  @BindView(R.id.v_menu_contains)
  public FrameLayout vContains;

  @Override
  public int getLayoutId() {
    return R.layout.activity_menu;
  }

  @Override
  public void setBadgeCount(int count) {
    badge.setBadgeNumber(count);
  }

  /**
   * Dismissal and selection share one reset path for the icon and placeholder.
   */
  @Override
  public void onDismissed() {
    onSelectStart();
  }

  @Override
  public void onSelectStart() {
    AppUtils.animateRotation(ivMenu, false, -180f);
    vPlaceHolder.setVisibility(View.GONE);
  }

  @Override
  public void updateProgress(int download, int total, boolean show) {
    // A false show hides the label. Otherwise it shows "download/total"; for example, 2 and 5 give
    // "2/5" after the prefix.
    if (!show) {
      tvFirmware.setVisibility(View.GONE);
    } else {
      tvFirmware.setVisibility(View.VISIBLE);
      tvFirmware.setText("下载固件 " + download + "/" + total);
    }
  }
}
