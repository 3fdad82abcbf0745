/*
 * Connects RoomTypeEditBaseActivity to its layout. The constructor finds the name text, the layout
 * list, the add row and the save button in source, and stores the two field views on the activity.
 * It routes clicks on the name, add and save views to name(), add() and save(). unbind() clears
 * the fields and listeners and may run only once.
 */
package net.valvitec.mesh.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.valvitec.mesh.R;

public class RoomTypeEditBaseActivity_ViewBinding implements Unbinder {

    public RoomTypeEditBaseActivity activity;

    public View nameView;
    public View addView;
    public View saveView;

    public RoomTypeEditBaseActivity_ViewBinding(RoomTypeEditBaseActivity activity, View source) {

        this.activity = activity;

        // The name view is both a field and a click target. findRequiredView fails, naming the
        // field in its description, when the id is missing, and castView checks that the view is a
        // TextView.
        View view = Utils.findRequiredView(source, R.id.tv_room_type_edit_base_room_type_name, "field 'tvRoomTypeName' and method 'name'");
        activity.tvRoomTypeName = Utils.castView(view, R.id.tv_room_type_edit_base_room_type_name, "field 'tvRoomTypeName'", TextView.class);
        nameView = view;
        // The debouncing listener turns rapid taps into one call, so a burst opens one dialog.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.name();
            }
        });

        activity.rvRoomLayouts = Utils.findRequiredViewAsType(source, R.id.rv_room_type_edit_base_room_layouts, "field 'rvRoomLayouts'", RecyclerView.class);

        view = Utils.findRequiredView(source, R.id.ll_room_type_edit_base_add, "method 'add'");
        addView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.add();
            }
        });

        view = Utils.findRequiredView(source, R.id.btn_room_type_edit_base_save, "method 'save'");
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

        RoomTypeEditBaseActivity activity = this.activity;
        // A second call throws, because the first one clears activity.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;

        activity.tvRoomTypeName = null;
        activity.rvRoomLayouts = null;

        // Listeners are removed and the views dropped, so nothing here still refers to the
        // activity.
        nameView.setOnClickListener(null);
        nameView = null;
        addView.setOnClickListener(null);
        addView = null;
        saveView.setOnClickListener(null);
        saveView = null;
    }
}
