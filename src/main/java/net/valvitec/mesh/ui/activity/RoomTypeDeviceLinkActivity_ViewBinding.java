/*
 * Connects RoomTypeDeviceLinkActivity to its layout. The constructor finds each required view in
 * source, stores it in the activity's fields, and wires clicks on the bridge row and the save
 * button to bridge() and save(). unbind() undoes all of this and may run only once.
 */
package net.valvitec.mesh.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.valvitec.mesh.R;

public class RoomTypeDeviceLinkActivity_ViewBinding implements Unbinder {

    public RoomTypeDeviceLinkActivity activity;

    public View bridgeView;
    public View saveView;

    public RoomTypeDeviceLinkActivity_ViewBinding(RoomTypeDeviceLinkActivity activity, View source) {

        this.activity = activity;

        // findRequiredView fails, naming the field or method in its description, if the layout
        // lacks the id. This view is both the vBridge field and the bridge() click target, and it
        // is kept in bridgeView for unbinding.
        View view = Utils.findRequiredView(source, R.id.fl_room_type_device_link_bridge, "field 'vBridge' and method 'bridge'");
        activity.vBridge = view;
        bridgeView = view;
        // The debouncing listener turns quick repeated taps into one call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.bridge();
            }
        });

        activity.tvBridge = Utils.findRequiredViewAsType(source, R.id.tv_room_type_device_link_bridge, "field 'tvBridge'", TextView.class);
        activity.rvPin = Utils.findRequiredViewAsType(source, R.id.rv_room_type_device_link_pin, "field 'rvPin'", RecyclerView.class);

        view = Utils.findRequiredView(source, R.id.tv_room_type_device_link_save, "method 'save'");
        saveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.save();
            }
        });
    }

    @Override
    public void unbind() {

        RoomTypeDeviceLinkActivity activity = this.activity;
        // A second unbind throws, because the first one clears activity.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;

        activity.vBridge = null;
        activity.tvBridge = null;
        activity.rvPin = null;

        // Listeners are removed so the views no longer refer to the activity.
        bridgeView.setOnClickListener(null);
        bridgeView = null;
        saveView.setOnClickListener(null);
        saveView = null;
    }
}
