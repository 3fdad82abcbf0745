/*
 * Binds the detail screen's seven views by id into the activity, and wires the menu icon so a tap
 * calls the activity's menu method with the tapped view. unbind clears every bound field and
 * removes the click listener. The binding may be released only once.
 */
package net.valvitec.mesh.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import net.valvitec.mesh.R;

/**
 * View 绑定
 */
public class RoomTypeDetailActivity_ViewBinding implements Unbinder {
    public RoomTypeDetailActivity target;

    /**
     * The view is kept here so unbind can detach its listener later.
     */
    public View menuView;

    public RoomTypeDetailActivity_ViewBinding(RoomTypeDetailActivity target, View source) {
        this.target = target;

        target.tvRoomTypeName = Utils.findRequiredViewAsType(source, R.id.tv_room_type_detail_room_type_name, "field 'tvRoomTypeName'", TextView.class);
        target.tvLayoutNum = Utils.findRequiredViewAsType(source, R.id.tv_room_type_detail_layout_num, "field 'tvLayoutNum'", TextView.class);
        target.tvPresetDeviceNum = Utils.findRequiredViewAsType(source, R.id.tv_room_type_detail_preset_device_num, "field 'tvPresetDeviceNum'", TextView.class);
        target.tvSceneNum = Utils.findRequiredViewAsType(source, R.id.tv_room_type_detail_scene_num, "field 'tvSceneNum'", TextView.class);
        target.tvRoomNum = Utils.findRequiredViewAsType(source, R.id.tv_room_type_detail_room_num, "field 'tvRoomNum'", TextView.class);
        target.tlTitle = Utils.findRequiredViewAsType(source, R.id.tl_room_type_detail_title, "field 'tlTitle'", TabLayout.class);
        target.vpDetail = Utils.findRequiredViewAsType(source, R.id.vp_room_type_detail_detail, "field 'vpDetail'", ViewPager2.class);

        menuView = Utils.findRequiredView(source, R.id.iv_menu, "method 'menu'");
        // DebouncingOnClickListener sends taps on through doClick. Because a rapid second tap is
        // dropped, menu() does not run twice in a row.
        menuView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.menu(source);
            }
        });
    }

    @Override
    public void unbind() {
        RoomTypeDetailActivity target = this.target;
        // A second unbind finds target already cleared and throws, not silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvRoomTypeName = null;
        target.tvLayoutNum = null;
        target.tvPresetDeviceNum = null;
        target.tvSceneNum = null;
        target.tvRoomNum = null;
        target.tlTitle = null;
        target.vpDetail = null;

        // Removing the listener stops a late tap from calling menu() on an activity whose fields
        // are now null.
        menuView.setOnClickListener(null);
        menuView = null;
    }
}
