/*
 * Binds the three views of the add-room-type screen by id into the activity's fields, and clears
 * them again on unbind. A missing view makes findRequiredViewAsType fail at bind time.
 */
package net.valvitec.mesh.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.valvitec.mesh.R;

/**
 * View 绑定
 */
public class RoomTypeAddActivity_ViewBinding implements Unbinder {
    public RoomTypeAddActivity target;

    public RoomTypeAddActivity_ViewBinding(RoomTypeAddActivity target, View source) {
        this.target = target;

        target.tvIndex = Utils.findRequiredViewAsType(source, R.id.tv_room_type_add_index, "field 'tvIndex'", TextView.class);
        target.tvItemTitle = Utils.findRequiredViewAsType(source, R.id.tv_room_type_add_item_title, "field 'tvItemTitle'", TextView.class);
        target.vpPresets = Utils.findRequiredViewAsType(source, R.id.vp_room_type_add_presets, "field 'vpPresets'", ViewPager2.class);
    }

    @Override
    public void unbind() {
        RoomTypeAddActivity target = this.target;
        // Unbind may run only once. A second call finds the target already cleared and throws, so
        // the activity must not unbind twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvIndex = null;
        target.tvItemTitle = null;
        target.vpPresets = null;
    }
}
