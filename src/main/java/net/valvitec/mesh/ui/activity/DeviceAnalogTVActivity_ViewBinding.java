/*
 * Wires the analog TV remote screen's key views to its activity, in the ButterKnife view-binding
 * pattern. The constructor looks up each key by resource id under the given root view. It casts
 * each key to its layout type and stores it in the matching activity field. It also attaches a
 * debouncing click listener that forwards every key to the activity's single keyClick method. The
 * class keeps its own raw reference to each key view so that unbind can later detach the
 * listeners. The activity holds this object between binding and unbind, and unbind may run only
 * once.
 */
package net.valvitec.mesh.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.valvitec.mesh.R;
import net.valvitec.mesh.view.DeviceBottomKeyLayout;
import net.valvitec.mesh.view.DeviceImageKeyLayout;
import net.valvitec.mesh.view.DeviceLeftKeyLayout;
import net.valvitec.mesh.view.DeviceTextKeyLayout;

/**
 * Holds the bound activity plus one raw View per key, and the constructor fills all of them. The
 * per-key View fields stay usable after unbind has cleared the activity's typed fields, which is
 * why they are kept separately.
 */
public class DeviceAnalogTVActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, and unbind uses null here as the "already cleared"
     * marker, so nothing else should reset it.
     */
    public DeviceAnalogTVActivity target;

    /**
     * Raw references to the same views stored in the activity fields, typed as plain View because
     * unbind only needs setOnClickListener on them.
     */
    public View viewPower;
    public View viewSignal;
    public View viewDirectionCenter;
    public View viewDirectionTop;
    public View viewDirectionLeft;
    public View viewDirectionBottom;
    public View viewDirectionRight;
    /**
     * The volume keys are bound as DeviceLeftKeyLayout, the same type as the power and signal
     * keys.
     */
    public View viewVolumeDown;
    public View viewVolumeUp;
    public View viewBack;
    public View viewHome;
    public View viewMenu;
    /**
     * The keypad views (digits 0 to 9, pound and delete) are all DeviceTextKeyLayout and follow
     * the same pattern as the other keys.
     */
    public View viewKey1;
    public View viewKey2;
    public View viewKey3;
    public View viewKey4;
    public View viewKey5;
    public View viewKey6;
    public View viewKey7;
    public View viewKey8;
    public View viewKey9;
    public View viewKeyPound;
    public View viewKey0;
    public View viewKeyDel;

    /**
     * source must be the inflated root that contains every key id below. A missing or mistyped key
     * throws partway through, leaving the earlier keys bound and the later ones unbound, so the
     * activity cannot continue with a partly bound screen.
     */
    public DeviceAnalogTVActivity_ViewBinding(final DeviceAnalogTVActivity target, View source) {
        this.target = target;

        // One local variable is reused for each key in turn, so every block must read it before
        // the next lookup overwrites it.
        View view;
        // findRequiredView throws when the id is absent from source, and the quoted description
        // names the field and method in that error message.
        view = Utils.findRequiredView(source, R.id.dlkl_device_analog_tv_power, "field 'dlklPower' and method 'keyClick'");
        // castView checks that the found view really is a DeviceLeftKeyLayout and throws
        // otherwise, so changing a key's class in the layout XML requires changing the class here
        // too.
        target.dlklPower = Utils.castView(view, R.id.dlkl_device_analog_tv_power, "field 'dlklPower'", DeviceLeftKeyLayout.class);
        // Saved before the listener is attached so that unbind can reach this exact view even
        // after target.dlklPower has been set to null.
        viewPower = view;
        // DebouncingOnClickListener drops a click that arrives while a previous click is still
        // being handled, so rapid double taps send a single keyClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Every key calls the same keyClick with the clicked view, so that view argument
                // is the only thing the activity receives to tell the keys apart.
                target.keyClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.dlkl_device_analog_tv_signal, "field 'dlklSignal' and method 'keyClick'");
        target.dlklSignal = Utils.castView(view, R.id.dlkl_device_analog_tv_signal, "field 'dlklSignal'", DeviceLeftKeyLayout.class);
        viewSignal = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.keyClick(clicked);
            }
        });
        // The centre direction key is a DeviceTextKeyLayout, while the four arrow keys below are
        // DeviceImageKeyLayout, so its cast type differs from its neighbours.
        view = Utils.findRequiredView(source, R.id.dtkl_device_analog_tv_direction_center, "field 'dtklDirectionCenter' and method 'keyClick'");
        target.dtklDirectionCenter = Utils.castView(view, R.id.dtkl_device_analog_tv_direction_center, "field 'dtklDirectionCenter'", DeviceTextKeyLayout.class);
        viewDirectionCenter = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.keyClick(clicked);
            }
        });
        // The top, left, bottom and right arrows repeat the same find, cast, save and listen
        // sequence, each with its own id and activity field.
        view = Utils.findRequiredView(source, R.id.dikl_device_analog_tv_direction_top, "field 'diklDirectionTop' and method 'keyClick'");
        target.diklDirectionTop = Utils.castView(view, R.id.dikl_device_analog_tv_direction_top, "field 'diklDirectionTop'", DeviceImageKeyLayout.class);
        viewDirectionTop = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.keyClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.dikl_device_analog_tv_direction_left, "field 'diklDirectionLeft' and method 'keyClick'");
        target.diklDirectionLeft = Utils.castView(view, R.id.dikl_device_analog_tv_direction_left, "field 'diklDirectionLeft'", DeviceImageKeyLayout.class);
        viewDirectionLeft = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.keyClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.dikl_device_analog_tv_direction_bottom, "field 'diklDirectionBottom' and method 'keyClick'");
        target.diklDirectionBottom = Utils.castView(view, R.id.dikl_device_analog_tv_direction_bottom, "field 'diklDirectionBottom'", DeviceImageKeyLayout.class);
        viewDirectionBottom = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.keyClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.dikl_device_analog_tv_direction_right, "field 'diklDirectionRight' and method 'keyClick'");
        target.diklDirectionRight = Utils.castView(view, R.id.dikl_device_analog_tv_direction_right, "field 'diklDirectionRight'", DeviceImageKeyLayout.class);
        viewDirectionRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.keyClick(clicked);
            }
        });
        // The volume-down lookup uses the same description format, so a failure message points at
        // dlklVolumeDown and keyClick.
        view = Utils.findRequiredView(source, R.id.dlkl_device_analog_tv_volume_down, "field 'dlklVolumeDown' and method 'keyClick'");
        target.dlklVolumeDown = Utils.castView(view, R.id.dlkl_device_analog_tv_volume_down, "field 'dlklVolumeDown'", DeviceLeftKeyLayout.class);
        viewVolumeDown = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.keyClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.dlkl_device_analog_tv_volume_up, "field 'dlklVolumeUp' and method 'keyClick'");
        target.dlklVolumeUp = Utils.castView(view, R.id.dlkl_device_analog_tv_volume_up, "field 'dlklVolumeUp'", DeviceLeftKeyLayout.class);
        viewVolumeUp = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.keyClick(clicked);
            }
        });
        // Back, home and menu are the only keys bound as DeviceBottomKeyLayout.
        view = Utils.findRequiredView(source, R.id.dbkl_device_analog_tv_back, "field 'dbklBack' and method 'keyClick'");
        target.dbklBack = Utils.castView(view, R.id.dbkl_device_analog_tv_back, "field 'dbklBack'", DeviceBottomKeyLayout.class);
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.keyClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.dbkl_device_analog_tv_home, "field 'dbklHome' and method 'keyClick'");
        target.dbklHome = Utils.castView(view, R.id.dbkl_device_analog_tv_home, "field 'dbklHome'", DeviceBottomKeyLayout.class);
        viewHome = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.keyClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.dbkl_device_analog_tv_menu, "field 'dbklMenu' and method 'keyClick'");
        target.dbklMenu = Utils.castView(view, R.id.dbkl_device_analog_tv_menu, "field 'dbklMenu'", DeviceBottomKeyLayout.class);
        viewMenu = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.keyClick(clicked);
            }
        });
        // Each digit key has its own id, its own activity field and its own listener, even though
        // all of them end in the same keyClick call.
        view = Utils.findRequiredView(source, R.id.dtkl_device_analog_tv_key_1, "field 'dtklKey1' and method 'keyClick'");
        target.dtklKey1 = Utils.castView(view, R.id.dtkl_device_analog_tv_key_1, "field 'dtklKey1'", DeviceTextKeyLayout.class);
        viewKey1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.keyClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.dtkl_device_analog_tv_key_2, "field 'dtklKey2' and method 'keyClick'");
        target.dtklKey2 = Utils.castView(view, R.id.dtkl_device_analog_tv_key_2, "field 'dtklKey2'", DeviceTextKeyLayout.class);
        viewKey2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.keyClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.dtkl_device_analog_tv_key_3, "field 'dtklKey3' and method 'keyClick'");
        target.dtklKey3 = Utils.castView(view, R.id.dtkl_device_analog_tv_key_3, "field 'dtklKey3'", DeviceTextKeyLayout.class);
        viewKey3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.keyClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.dtkl_device_analog_tv_key_4, "field 'dtklKey4' and method 'keyClick'");
        target.dtklKey4 = Utils.castView(view, R.id.dtkl_device_analog_tv_key_4, "field 'dtklKey4'", DeviceTextKeyLayout.class);
        viewKey4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.keyClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.dtkl_device_analog_tv_key_5, "field 'dtklKey5' and method 'keyClick'");
        target.dtklKey5 = Utils.castView(view, R.id.dtkl_device_analog_tv_key_5, "field 'dtklKey5'", DeviceTextKeyLayout.class);
        viewKey5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.keyClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.dtkl_device_analog_tv_key_6, "field 'dtklKey6' and method 'keyClick'");
        target.dtklKey6 = Utils.castView(view, R.id.dtkl_device_analog_tv_key_6, "field 'dtklKey6'", DeviceTextKeyLayout.class);
        viewKey6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.keyClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.dtkl_device_analog_tv_key_7, "field 'dtklKey7' and method 'keyClick'");
        target.dtklKey7 = Utils.castView(view, R.id.dtkl_device_analog_tv_key_7, "field 'dtklKey7'", DeviceTextKeyLayout.class);
        viewKey7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.keyClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.dtkl_device_analog_tv_key_8, "field 'dtklKey8' and method 'keyClick'");
        target.dtklKey8 = Utils.castView(view, R.id.dtkl_device_analog_tv_key_8, "field 'dtklKey8'", DeviceTextKeyLayout.class);
        viewKey8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.keyClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.dtkl_device_analog_tv_key_9, "field 'dtklKey9' and method 'keyClick'");
        target.dtklKey9 = Utils.castView(view, R.id.dtkl_device_analog_tv_key_9, "field 'dtklKey9'", DeviceTextKeyLayout.class);
        viewKey9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.keyClick(clicked);
            }
        });
        // The pound key is bound between key 9 and key 0, and only that order of lookups matters
        // here, since each block is independent of the others.
        view = Utils.findRequiredView(source, R.id.dtkl_device_analog_tv_key_pound, "field 'dtklKeyPound' and method 'keyClick'");
        target.dtklKeyPound = Utils.castView(view, R.id.dtkl_device_analog_tv_key_pound, "field 'dtklKeyPound'", DeviceTextKeyLayout.class);
        viewKeyPound = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.keyClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.dtkl_device_analog_tv_key_0, "field 'dtklKey0' and method 'keyClick'");
        target.dtklKey0 = Utils.castView(view, R.id.dtkl_device_analog_tv_key_0, "field 'dtklKey0'", DeviceTextKeyLayout.class);
        viewKey0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.keyClick(clicked);
            }
        });
        // The delete key is the last binding, so if any earlier key throws, this view is never
        // looked up and no listener is attached to it.
        view = Utils.findRequiredView(source, R.id.dtkl_device_analog_tv_key_del, "field 'dtklKeyDel' and method 'keyClick'");
        target.dtklKeyDel = Utils.castView(view, R.id.dtkl_device_analog_tv_key_del, "field 'dtklKeyDel'", DeviceTextKeyLayout.class);
        viewKeyDel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.keyClick(clicked);
            }
        });
    }

    /**
     * Undoes the constructor: it clears the activity's view fields and detaches every click
     * listener. A second call throws instead of silently doing nothing.
     */
    @Override
    public void unbind() {
        // Reads the field into a local so the field can be cleared before the activity fields are
        // touched.
        DeviceAnalogTVActivity target = this.target;
        // Throws on a repeat call, because the first call has already left this.target null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so that any later call fails fast at the check above, even if the
        // listener cleanup below throws.
        this.target = null;

        // Nulling the typed fields lets the key views be released while the activity object itself
        // is still alive.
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

        // Each anonymous listener captures target, so removing it from the view drops the view's
        // path back to the activity. Setting the saved field to null then releases the view from
        // this binding.
        viewPower.setOnClickListener(null);
        viewPower = null;
        viewSignal.setOnClickListener(null);
        viewSignal = null;
        viewDirectionCenter.setOnClickListener(null);
        viewDirectionCenter = null;
        viewDirectionTop.setOnClickListener(null);
        viewDirectionTop = null;
        viewDirectionLeft.setOnClickListener(null);
        viewDirectionLeft = null;
        viewDirectionBottom.setOnClickListener(null);
        viewDirectionBottom = null;
        viewDirectionRight.setOnClickListener(null);
        viewDirectionRight = null;
        viewVolumeDown.setOnClickListener(null);
        viewVolumeDown = null;
        viewVolumeUp.setOnClickListener(null);
        viewVolumeUp = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewHome.setOnClickListener(null);
        viewHome = null;
        viewMenu.setOnClickListener(null);
        viewMenu = null;
        viewKey1.setOnClickListener(null);
        viewKey1 = null;
        viewKey2.setOnClickListener(null);
        viewKey2 = null;
        viewKey3.setOnClickListener(null);
        viewKey3 = null;
        viewKey4.setOnClickListener(null);
        viewKey4 = null;
        viewKey5.setOnClickListener(null);
        viewKey5 = null;
        viewKey6.setOnClickListener(null);
        viewKey6 = null;
        viewKey7.setOnClickListener(null);
        viewKey7 = null;
        viewKey8.setOnClickListener(null);
        viewKey8 = null;
        viewKey9.setOnClickListener(null);
        viewKey9 = null;
        viewKeyPound.setOnClickListener(null);
        viewKeyPound = null;
        viewKey0.setOnClickListener(null);
        viewKey0 = null;
        // The delete key is detached last, mirroring the order in which the constructor bound the
        // keys.
        viewKeyDel.setOnClickListener(null);
        viewKeyDel = null;
    }
}
