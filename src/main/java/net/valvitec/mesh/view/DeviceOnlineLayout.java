/*
 * TextView that shows a device's online state as fixed text and colour, keeping the last value in
 * a field for isOnline.
 */
package net.valvitec.mesh.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import net.valvitec.mesh.R;

/**
 * Shows whether a device is online; a new one shows offline.
 */
public class DeviceOnlineLayout extends AppCompatTextView {

    public boolean online;

    public DeviceOnlineLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Replaces any text or colour set in XML, so a new view shows offline.
        setOnline(false);
    }

    public boolean isOnline() {
        return online;
    }

    public void setOnline(boolean online) {
        this.online = online;
        setText(online ? "在线" : "离线");
        // Green when online and the hint colour otherwise; the text and colour always change
        // together with the field.
        setTextColor(ContextCompat.getColor(getContext(), online ? R.color.green : R.color.text_color_hint));
    }
}
