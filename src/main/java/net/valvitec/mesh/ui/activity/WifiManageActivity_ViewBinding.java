/*
 * Wires the SSID field, SSID icon and password field of the Wi-Fi screen into the activity, and
 * attaches debounced click handlers to the icon and the save button. The icon handler opens the
 * activity's SSID popup below etSsid. The save handler writes both field values to the user
 * preferences and finishes the activity. unbind clears every field and listener that the
 * constructor set, and it may run only once.
 */
package net.valvitec.mesh.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;


import app.prefs.UserTokenPrefs;

import net.valvitec.mesh.R;

public class WifiManageActivity_ViewBinding implements Unbinder {
    public WifiManageActivity target;

    /**
     * Holds the icon view so that unbind can detach its click listener after the activity's fields
     * are cleared.
     */
    public View ssidIconView;

    public View saveButtonView;

    public WifiManageActivity_ViewBinding(final WifiManageActivity target, View source) {
        this.target = target;

        View view;
        target.etSsid = Utils.findRequiredViewAsType(source, R.id.et_wifi_manage_ssid, "field 'etSsid'", EditText.class);
        // One view lookup serves both the ivSsid field and the click handler, so the error text
        // names both uses.
        view = Utils.findRequiredView(source, R.id.iv_wifi_manage_ssid, "field 'ivSsid' and method 'ivSsid'");
        target.ivSsid = Utils.castView(view, R.id.iv_wifi_manage_ssid, "field 'ivSsid'", ImageView.class);
        ssidIconView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Only expand the SSID list when it has entries
                if (target.ssidPopup.adapter.getItemCount() > 0) {
                    // The arrow rotates only when the popup is actually shown. An empty list
                    // leaves both the arrow and the popup unchanged.
                    target.wifiPresenter.rotateArrow(target.ivSsid, true);
                    target.ssidPopup.showPopupWindow(target.etSsid);
                }
            }
        });
        target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_wifi_manage_pwd, "field 'etPwd'", EditText.class);
        // The save button is not stored in any activity field. Only this binding keeps it, as
        // saveButtonView.
        view = Utils.findRequiredView(source, R.id.btn_wifi_manage_save, "method 'save'");
        saveButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                String ssid = target.etSsid.getText().toString();
                String pwd = target.etPwd.getText().toString();
                // Both fields must be non-empty. A value of only spaces still passes, because
                // TextUtils.isEmpty checks only for null or zero length.
                if (!TextUtils.isEmpty(ssid) && !TextUtils.isEmpty(pwd)) {
                    // These are two separate edits, each applied asynchronously. Both are queued
                    // before finish runs.
                    UserTokenPrefs.getPrefs().edit().putString("wifi_name", ssid).apply();
                    UserTokenPrefs.getPrefs().edit().putString("wifi_pwd", pwd).apply();
                    target.finish();
                } else {
                    // If either field is empty, nothing is saved and the screen stays open. The
                    // message joins the two string resources with no separator.
                    target.showMessage(target.getString(R.string.wifi_name) + target.getString(R.string.wifi_pwd));
                }
            }
        });
    }

    @Override
    public void unbind() {
        WifiManageActivity target = this.target;
        // A second unbind fails here, before anything is nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etSsid = null;
        target.ivSsid = null;
        target.etPwd = null;

        // The listeners are removed so the views no longer reference the anonymous handlers, which
        // capture target.
        ssidIconView.setOnClickListener(null);
        ssidIconView = null;
        saveButtonView.setOnClickListener(null);
        saveButtonView = null;
    }
}
