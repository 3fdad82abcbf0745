/*
 * Wires the digital TV page's 24 remote buttons to the activity's keyClick, using the same view
 * ids listed on that method. Each button is looked up as a required view, kept in a field and
 * given a debouncing listener. That listener passes the clicked view on, so keyClick can tell keys
 * apart by id. No activity fields are bound. unbind removes every listener and drops the view
 * references, and it may run only once.
 */
package net.valvitec.mesh.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.valvitec.mesh.R;

public class DeviceDigitalTVActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind. A null value is how unbind detects a second call.
   */
  public DeviceDigitalTVActivity target;

  /**
   * One field per bound button. The fields exist only so that unbind can reach each view again to
   * remove its listener.
   */
  public View powerView;

  public View rebootView;

  public View centerView;

  public View topView;

  public View leftView;

  public View bottomView;

  public View rightView;

  public View volumeDownView;

  public View volumeUpView;

  public View menuView;

  public View backView;

  public View homeView;

  public View key1View;

  public View key2View;

  public View key3View;

  public View key4View;

  public View key5View;

  public View key6View;

  public View key7View;

  public View key8View;

  public View key9View;

  public View poundView;

  public View key0View;

  public View delView;

  /**
   * Binding order has no effect on behaviour, since every listener calls the same method. What
   * matters is that each id here matches a case in keyClick.
   */
  public DeviceDigitalTVActivity_ViewBinding(final DeviceDigitalTVActivity target, View source) {
    this.target = target;

    // The view variable is reused for each lookup before the result is stored in its own field.
    View view;
    // findRequiredView fails with the quoted description if the layout has no view with this id,
    // so every button must exist in the layout.
    view = Utils.findRequiredView(source, R.id.dlkl_device_digital_tv_power, "method 'keyClick'");
    powerView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before doClick runs. keyClick adds its
    // own 500 ms throttle on top of that.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view itself, which keyClick animates and then switches on by id.
        target.keyClick(p0);
      }
    });
    // Reboot is wired like the others, but keyClick turns its id into -1 rather than an Android
    // key code.
    view = Utils.findRequiredView(source, R.id.dlkl_device_digital_tv_reboot, "method 'keyClick'");
    rebootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.keyClick(p0);
      }
    });
    // The four arrows and the centre key map to the D-pad key codes in keyClick.
    view = Utils.findRequiredView(source, R.id.dtkl_device_digital_tv_direction_center, "method 'keyClick'");
    centerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.keyClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dikl_device_digital_tv_direction_top, "method 'keyClick'");
    topView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.keyClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dikl_device_digital_tv_direction_left, "method 'keyClick'");
    leftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.keyClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dikl_device_digital_tv_direction_bottom, "method 'keyClick'");
    bottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.keyClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dikl_device_digital_tv_direction_right, "method 'keyClick'");
    rightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.keyClick(p0);
      }
    });
    // The two volume buttons map to the volume down and volume up key codes.
    view = Utils.findRequiredView(source, R.id.dlkl_device_digital_tv_volume_down, "method 'keyClick'");
    volumeDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.keyClick(p0);
      }
    });
    // Volume up gets its own listener and field, separate from volume down, so unbind can clear
    // each one.
    view = Utils.findRequiredView(source, R.id.dlkl_device_digital_tv_volume_up, "method 'keyClick'");
    volumeUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.keyClick(p0);
      }
    });
    // Menu, back and home map to their own key codes. Each anonymous listener captures the
    // constructor's target parameter, not the field.
    view = Utils.findRequiredView(source, R.id.dbkl_device_digital_tv_menu, "method 'keyClick'");
    menuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.keyClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dbkl_device_digital_tv_back, "method 'keyClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.keyClick(p0);
      }
    });
    // Home is the last of the non-digit buttons.
    view = Utils.findRequiredView(source, R.id.dbkl_device_digital_tv_home, "method 'keyClick'");
    homeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.keyClick(p0);
      }
    });
    // Digit keys 1 to 9 follow, each bound to a field named after its digit.
    view = Utils.findRequiredView(source, R.id.dtkl_device_digital_tv_key_1, "method 'keyClick'");
    key1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.keyClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dtkl_device_digital_tv_key_2, "method 'keyClick'");
    key2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.keyClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dtkl_device_digital_tv_key_3, "method 'keyClick'");
    key3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.keyClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dtkl_device_digital_tv_key_4, "method 'keyClick'");
    key4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.keyClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dtkl_device_digital_tv_key_5, "method 'keyClick'");
    key5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.keyClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dtkl_device_digital_tv_key_6, "method 'keyClick'");
    key6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.keyClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dtkl_device_digital_tv_key_7, "method 'keyClick'");
    key7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.keyClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dtkl_device_digital_tv_key_8, "method 'keyClick'");
    key8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.keyClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dtkl_device_digital_tv_key_9, "method 'keyClick'");
    key9View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.keyClick(p0);
      }
    });
    // Pound is bound between 9 and 0, matching the order of the id list in the activity.
    view = Utils.findRequiredView(source, R.id.dtkl_device_digital_tv_key_pound, "method 'keyClick'");
    poundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.keyClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dtkl_device_digital_tv_key_0, "method 'keyClick'");
    key0View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.keyClick(p0);
      }
    });
    // Delete is the last of the 24 bindings.
    view = Utils.findRequiredView(source, R.id.dtkl_device_digital_tv_key_del, "method 'keyClick'");
    delView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.keyClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second call throws, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means any later unbind call fails at once, even if a step below
    // throws.
    target = null;

    // Each listener holds the activity through the captured constructor parameter. Without
    // removing the listeners, clicks would keep calling keyClick after unbind.
    powerView.setOnClickListener(null);
    // Dropping each view reference after its listener is cleared means the binding stops holding
    // the layout.
    powerView = null;
    rebootView.setOnClickListener(null);
    rebootView = null;
    centerView.setOnClickListener(null);
    centerView = null;
    topView.setOnClickListener(null);
    topView = null;
    leftView.setOnClickListener(null);
    leftView = null;
    bottomView.setOnClickListener(null);
    bottomView = null;
    rightView.setOnClickListener(null);
    rightView = null;
    volumeDownView.setOnClickListener(null);
    volumeDownView = null;
    volumeUpView.setOnClickListener(null);
    volumeUpView = null;
    menuView.setOnClickListener(null);
    menuView = null;
    backView.setOnClickListener(null);
    backView = null;
    homeView.setOnClickListener(null);
    homeView = null;
    // The digit, pound, zero and delete buttons are released the same way, in binding order.
    key1View.setOnClickListener(null);
    key1View = null;
    key2View.setOnClickListener(null);
    key2View = null;
    key3View.setOnClickListener(null);
    key3View = null;
    key4View.setOnClickListener(null);
    key4View = null;
    key5View.setOnClickListener(null);
    key5View = null;
    key6View.setOnClickListener(null);
    key6View = null;
    key7View.setOnClickListener(null);
    key7View = null;
    key8View.setOnClickListener(null);
    key8View = null;
    key9View.setOnClickListener(null);
    key9View = null;
    poundView.setOnClickListener(null);
    poundView = null;
    key0View.setOnClickListener(null);
    key0View = null;
    // Delete is released last, after which the binding holds no views.
    delView.setOnClickListener(null);
    delView = null;
  }
}
