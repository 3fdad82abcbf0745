/*
 * Connects an analog-TV remote configuration layout to its activity. The constructor finds each
 * required view by id, assigns it to the activity's field and attaches a debounced click listener;
 * unbind undoes this. All 24 key views call the same target.keyClick(view), so the activity tells
 * keys apart by the view passed in. The save button instead chooses between two presenter saves at
 * click time. Key views are also held here so unbind can detach their listeners after it clears
 * the activity's fields. unbind may run only once.
 */
package net.valvitec.mesh.ui.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.valvitec.mesh.R;
import net.valvitec.mesh.view.DeviceBottomKeyLayout;
import net.valvitec.mesh.view.DeviceImageKeyLayout;
import net.valvitec.mesh.view.DeviceLeftKeyLayout;
import net.valvitec.mesh.view.DeviceTextKeyLayout;

/**
 * Implements ButterKnife's Unbinder, so whoever holds this object releases every binding through a
 * single unbind() call; the activity fields assigned below must be visible from this package for
 * the direct assignments to work.
 */
public class InfraredRemoteControlConfigAnalogTVActivity_ViewBinding implements Unbinder {

    /**
     * Non-null from construction until unbind, which sets it to null and treats that null as the
     * marker that bindings are already gone.
     */
    public InfraredRemoteControlConfigAnalogTVActivity target;

    /**
     * Each of these keeps the same view instance stored in the matching activity field, so unbind
     * can still remove the listener after it has nulled the activity's reference; etName has no
     * such field because no listener is attached to it.
     */
    public View powerView;
    public View signalView;
    public View directionCenterView;
    public View directionTopView;
    public View directionLeftView;
    public View directionBottomView;
    public View directionRightView;
    public View volumeDownView;
    public View volumeUpView;
    public View backView;
    public View homeView;
    public View menuView;
    public View key1View;
    public View key2View;
    public View key3View;
    public View key4View;
    public View key5View;
    public View key6View;
    public View key7View;
    public View key8View;
    public View key9View;
    public View keyPoundView;
    public View key0View;
    public View keyDelView;
    /**
     * Held only here: the save button is bound for its click alone and has no counterpart field in
     * the activity.
     */
    public View saveView;

    /**
     * sources must be the inflated root that contains every id below. Utils.findRequiredView
     * throws IllegalStateException, quoting the description string, if an id is missing, and
     * castView throws if the view has another type, so a layout change that drops or retypes a key
     * fails here rather than at click time.
     */
    public InfraredRemoteControlConfigAnalogTVActivity_ViewBinding(final InfraredRemoteControlConfigAnalogTVActivity target, final View sources) {
        // Stored first so unbind can reach the activity later; the listeners below capture the
        // final parameter, not this field, so they would keep calling the activity after unbind
        // clears it, which is why unbind also removes every listener.
        this.target = target;
        // The name input is only looked up and typed as EditText; no click binding is attached to
        // it.
        target.etName = Utils.findRequiredViewAsType(sources, R.id.et_infrared_remote_control_config_analog_tv_name, "field 'etName'", EditText.class);
        // The description names both the field and keyClick, so a missing-view error points at
        // both uses of this id at once.
        target.dlklPower = Utils.castView(Utils.findRequiredView(sources, R.id.dlkl_device_analog_tv_power, "field 'dlklPower' and method 'keyClick'"), R.id.dlkl_device_analog_tv_power, "field 'dlklPower'", DeviceLeftKeyLayout.class);
        powerView = target.dlklPower;
        // ButterKnife's DebouncingOnClickListener ignores further clicks, on this or any other
        // debounced view, until the main thread runs a re-enable step posted by the first click,
        // so a quick double tap yields one keyClick.
        powerView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // Passes the tapped view itself; keyClick receives any of 24 different views
                // through this one method and must branch on which it got.
                target.keyClick(view);
            }
        });
        target.dlklSignal = Utils.castView(Utils.findRequiredView(sources, R.id.dlkl_device_analog_tv_signal, "field 'dlklSignal' and method 'keyClick'"), R.id.dlkl_device_analog_tv_signal, "field 'dlklSignal'", DeviceLeftKeyLayout.class);
        signalView = target.dlklSignal;
        signalView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.keyClick(view);
            }
        });
        // The center key is cast to DeviceTextKeyLayout while the four arrows use
        // DeviceImageKeyLayout; the class given to castView must match the layout's view or
        // construction throws.
        target.dtklDirectionCenter = Utils.castView(Utils.findRequiredView(sources, R.id.dtkl_device_analog_tv_direction_center, "field 'dtklDirectionCenter' and method 'keyClick'"), R.id.dtkl_device_analog_tv_direction_center, "field 'dtklDirectionCenter'", DeviceTextKeyLayout.class);
        directionCenterView = target.dtklDirectionCenter;
        directionCenterView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.keyClick(view);
            }
        });
        // The four arrow keys share one type and one handler, so their direction is known only
        // from the view's identity inside keyClick.
        target.diklDirectionTop = Utils.castView(Utils.findRequiredView(sources, R.id.dikl_device_analog_tv_direction_top, "field 'diklDirectionTop' and method 'keyClick'"), R.id.dikl_device_analog_tv_direction_top, "field 'diklDirectionTop'", DeviceImageKeyLayout.class);
        directionTopView = target.diklDirectionTop;
        directionTopView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.keyClick(view);
            }
        });
        target.diklDirectionLeft = Utils.castView(Utils.findRequiredView(sources, R.id.dikl_device_analog_tv_direction_left, "field 'diklDirectionLeft' and method 'keyClick'"), R.id.dikl_device_analog_tv_direction_left, "field 'diklDirectionLeft'", DeviceImageKeyLayout.class);
        directionLeftView = target.diklDirectionLeft;
        directionLeftView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.keyClick(view);
            }
        });
        target.diklDirectionBottom = Utils.castView(Utils.findRequiredView(sources, R.id.dikl_device_analog_tv_direction_bottom, "field 'diklDirectionBottom' and method 'keyClick'"), R.id.dikl_device_analog_tv_direction_bottom, "field 'diklDirectionBottom'", DeviceImageKeyLayout.class);
        directionBottomView = target.diklDirectionBottom;
        directionBottomView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.keyClick(view);
            }
        });
        target.diklDirectionRight = Utils.castView(Utils.findRequiredView(sources, R.id.dikl_device_analog_tv_direction_right, "field 'diklDirectionRight' and method 'keyClick'"), R.id.dikl_device_analog_tv_direction_right, "field 'diklDirectionRight'", DeviceImageKeyLayout.class);
        directionRightView = target.diklDirectionRight;
        directionRightView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.keyClick(view);
            }
        });
        // Volume down and up reuse DeviceLeftKeyLayout, the same type as power and signal.
        target.dlklVolumeDown = Utils.castView(Utils.findRequiredView(sources, R.id.dlkl_device_analog_tv_volume_down, "field 'dlklVolumeDown' and method 'keyClick'"), R.id.dlkl_device_analog_tv_volume_down, "field 'dlklVolumeDown'", DeviceLeftKeyLayout.class);
        volumeDownView = target.dlklVolumeDown;
        volumeDownView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.keyClick(view);
            }
        });
        target.dlklVolumeUp = Utils.castView(Utils.findRequiredView(sources, R.id.dlkl_device_analog_tv_volume_up, "field 'dlklVolumeUp' and method 'keyClick'"), R.id.dlkl_device_analog_tv_volume_up, "field 'dlklVolumeUp'", DeviceLeftKeyLayout.class);
        volumeUpView = target.dlklVolumeUp;
        volumeUpView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.keyClick(view);
            }
        });
        // Back, home and menu are cast to DeviceBottomKeyLayout; like every other key they still
        // forward to keyClick.
        target.dbklBack = Utils.castView(Utils.findRequiredView(sources, R.id.dbkl_device_analog_tv_back, "field 'dbklBack' and method 'keyClick'"), R.id.dbkl_device_analog_tv_back, "field 'dbklBack'", DeviceBottomKeyLayout.class);
        backView = target.dbklBack;
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.keyClick(view);
            }
        });
        target.dbklHome = Utils.castView(Utils.findRequiredView(sources, R.id.dbkl_device_analog_tv_home, "field 'dbklHome' and method 'keyClick'"), R.id.dbkl_device_analog_tv_home, "field 'dbklHome'", DeviceBottomKeyLayout.class);
        homeView = target.dbklHome;
        homeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.keyClick(view);
            }
        });
        target.dbklMenu = Utils.castView(Utils.findRequiredView(sources, R.id.dbkl_device_analog_tv_menu, "field 'dbklMenu' and method 'keyClick'"), R.id.dbkl_device_analog_tv_menu, "field 'dbklMenu'", DeviceBottomKeyLayout.class);
        menuView = target.dbklMenu;
        menuView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.keyClick(view);
            }
        });
        // Digits 1 to 9, then pound, 0 and delete follow in that order, each a DeviceTextKeyLayout
        // with the same keyClick forwarding.
        target.dtklKey1 = Utils.castView(Utils.findRequiredView(sources, R.id.dtkl_device_analog_tv_key_1, "field 'dtklKey1' and method 'keyClick'"), R.id.dtkl_device_analog_tv_key_1, "field 'dtklKey1'", DeviceTextKeyLayout.class);
        key1View = target.dtklKey1;
        key1View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.keyClick(view);
            }
        });
        target.dtklKey2 = Utils.castView(Utils.findRequiredView(sources, R.id.dtkl_device_analog_tv_key_2, "field 'dtklKey2' and method 'keyClick'"), R.id.dtkl_device_analog_tv_key_2, "field 'dtklKey2'", DeviceTextKeyLayout.class);
        key2View = target.dtklKey2;
        key2View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.keyClick(view);
            }
        });
        target.dtklKey3 = Utils.castView(Utils.findRequiredView(sources, R.id.dtkl_device_analog_tv_key_3, "field 'dtklKey3' and method 'keyClick'"), R.id.dtkl_device_analog_tv_key_3, "field 'dtklKey3'", DeviceTextKeyLayout.class);
        key3View = target.dtklKey3;
        key3View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.keyClick(view);
            }
        });
        target.dtklKey4 = Utils.castView(Utils.findRequiredView(sources, R.id.dtkl_device_analog_tv_key_4, "field 'dtklKey4' and method 'keyClick'"), R.id.dtkl_device_analog_tv_key_4, "field 'dtklKey4'", DeviceTextKeyLayout.class);
        key4View = target.dtklKey4;
        key4View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.keyClick(view);
            }
        });
        target.dtklKey5 = Utils.castView(Utils.findRequiredView(sources, R.id.dtkl_device_analog_tv_key_5, "field 'dtklKey5' and method 'keyClick'"), R.id.dtkl_device_analog_tv_key_5, "field 'dtklKey5'", DeviceTextKeyLayout.class);
        key5View = target.dtklKey5;
        key5View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.keyClick(view);
            }
        });
        target.dtklKey6 = Utils.castView(Utils.findRequiredView(sources, R.id.dtkl_device_analog_tv_key_6, "field 'dtklKey6' and method 'keyClick'"), R.id.dtkl_device_analog_tv_key_6, "field 'dtklKey6'", DeviceTextKeyLayout.class);
        key6View = target.dtklKey6;
        key6View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.keyClick(view);
            }
        });
        target.dtklKey7 = Utils.castView(Utils.findRequiredView(sources, R.id.dtkl_device_analog_tv_key_7, "field 'dtklKey7' and method 'keyClick'"), R.id.dtkl_device_analog_tv_key_7, "field 'dtklKey7'", DeviceTextKeyLayout.class);
        key7View = target.dtklKey7;
        key7View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.keyClick(view);
            }
        });
        target.dtklKey8 = Utils.castView(Utils.findRequiredView(sources, R.id.dtkl_device_analog_tv_key_8, "field 'dtklKey8' and method 'keyClick'"), R.id.dtkl_device_analog_tv_key_8, "field 'dtklKey8'", DeviceTextKeyLayout.class);
        key8View = target.dtklKey8;
        key8View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.keyClick(view);
            }
        });
        target.dtklKey9 = Utils.castView(Utils.findRequiredView(sources, R.id.dtkl_device_analog_tv_key_9, "field 'dtklKey9' and method 'keyClick'"), R.id.dtkl_device_analog_tv_key_9, "field 'dtklKey9'", DeviceTextKeyLayout.class);
        key9View = target.dtklKey9;
        key9View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.keyClick(view);
            }
        });
        // Pound is bound before 0; this order only decides which missing id is reported first when
        // several are absent.
        target.dtklKeyPound = Utils.castView(Utils.findRequiredView(sources, R.id.dtkl_device_analog_tv_key_pound, "field 'dtklKeyPound' and method 'keyClick'"), R.id.dtkl_device_analog_tv_key_pound, "field 'dtklKeyPound'", DeviceTextKeyLayout.class);
        keyPoundView = target.dtklKeyPound;
        keyPoundView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.keyClick(view);
            }
        });
        target.dtklKey0 = Utils.castView(Utils.findRequiredView(sources, R.id.dtkl_device_analog_tv_key_0, "field 'dtklKey0' and method 'keyClick'"), R.id.dtkl_device_analog_tv_key_0, "field 'dtklKey0'", DeviceTextKeyLayout.class);
        key0View = target.dtklKey0;
        key0View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.keyClick(view);
            }
        });
        target.dtklKeyDel = Utils.castView(Utils.findRequiredView(sources, R.id.dtkl_device_analog_tv_key_del, "field 'dtklKeyDel' and method 'keyClick'"), R.id.dtkl_device_analog_tv_key_del, "field 'dtklKeyDel'", DeviceTextKeyLayout.class);
        keyDelView = target.dtklKeyDel;
        keyDelView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.keyClick(view);
            }
        });
        // Only a plain View is needed, so there is no cast, and the description mentions just the
        // 'save' method because no activity field receives this view.
        saveView = Utils.findRequiredView(sources, R.id.tv_infrared_remote_control_config_analog_tv_save, "method 'save'");
        // Unlike the keys, this listener calls no single activity method; it reaches into the
        // activity's presenters directly.
        saveView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // The brand id is read on each click, not at binding time: an id of 12 calls
                // keyDeletePresenter.save(), while -1 calls keyStudyPresenter.save3(). The
                // presenter on the chosen branch must be non-null by the time of that tap.
                if (target.getInfraredBrandId() != -1) {
                    target.keyDeletePresenter.save();
                } else {
                    target.keyStudyPresenter.save3();
                }
            }
        });
    }

    /**
     * Must follow the constructor and run at most once; a second call throws IllegalStateException
     * because target is already null.
     */
    @Override
    public void unbind() {
        // Copied to a local before this.target is cleared so the activity's fields can still be
        // nulled below.
        InfraredRemoteControlConfigAnalogTVActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // After this block the activity's view fields are null, so activity code that touches a
        // key after unbind would throw NullPointerException.
        target.etName = null;
        target.dlklPower = null;
        target.dlklSignal = null;
        target.dtklDirectionCenter = null;
        target.diklDirectionTop = null;
        target.diklDirectionLeft = null;
        target.diklDirectionBottom = null;
        target.diklDirectionRight = null;
        target.dlklVolumeDown = null;
        target.dlklVolumeUp = null;
        target.dbklBack = null;
        target.dbklHome = null;
        target.dbklMenu = null;
        target.dtklKey1 = null;
        target.dtklKey2 = null;
        target.dtklKey3 = null;
        target.dtklKey4 = null;
        target.dtklKey5 = null;
        target.dtklKey6 = null;
        target.dtklKey7 = null;
        target.dtklKey8 = null;
        target.dtklKey9 = null;
        target.dtklKeyPound = null;
        target.dtklKey0 = null;
        target.dtklKeyDel = null;

        // Listeners are detached through this object's own copies because the activity fields were
        // just nulled; without this each view would keep a listener still calling the captured
        // activity.
        powerView.setOnClickListener(null);
        powerView = null;
        signalView.setOnClickListener(null);
        signalView = null;
        directionCenterView.setOnClickListener(null);
        directionCenterView = null;
        directionTopView.setOnClickListener(null);
        directionTopView = null;
        directionLeftView.setOnClickListener(null);
        directionLeftView = null;
        directionBottomView.setOnClickListener(null);
        directionBottomView = null;
        directionRightView.setOnClickListener(null);
        directionRightView = null;
        volumeDownView.setOnClickListener(null);
        volumeDownView = null;
        volumeUpView.setOnClickListener(null);
        volumeUpView = null;
        backView.setOnClickListener(null);
        backView = null;
        homeView.setOnClickListener(null);
        homeView = null;
        menuView.setOnClickListener(null);
        menuView = null;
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
        keyPoundView.setOnClickListener(null);
        keyPoundView = null;
        key0View.setOnClickListener(null);
        key0View = null;
        keyDelView.setOnClickListener(null);
        keyDelView = null;

        // Save is cleared last, like the keys, so after unbind every View field here is null too.
        saveView.setOnClickListener(null);
        saveView = null;
    }

}
