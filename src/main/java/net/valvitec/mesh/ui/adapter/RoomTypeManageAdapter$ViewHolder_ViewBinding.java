/*
 * Looks up the ten views of one room type row by id and stores them on the RoomTypeManageAdapter
 * ViewHolder, including the SwipeLayout that lets the row slide open to reveal the delete action.
 * The ViewHolder constructor tints ivIcon and ivMore and sets up rvPresetDevice right after
 * calling super, so these fields must already be filled when it does so. unbind nulls the holder
 * field first and then every view field.
 */
package net.valvitec.mesh.ui.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daimajia.swipe.SwipeLayout;

import net.valvitec.mesh.R;

public class RoomTypeManageAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Non-null until the first unbind; a second unbind finds it null and throws.
     */
    public RoomTypeManageAdapter.ViewHolder holder;

    /**
     * A missing id or a view of the wrong class makes the lookup throw with the quoted field name
     * in the message.
     */
    public RoomTypeManageAdapter$ViewHolder_ViewBinding(RoomTypeManageAdapter.ViewHolder holder, View source) {
        this.holder = holder;
        holder.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_room_type_item_delete, "field 'tvDelete'", TextView.class);
        holder.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_room_type_item_icon, "field 'ivIcon'", ImageView.class);
        holder.tvName = Utils.findRequiredViewAsType(source, R.id.tv_room_type_item_name, "field 'tvName'", TextView.class);
        holder.tvRoomNum = Utils.findRequiredViewAsType(source, R.id.tv_room_type_item_room_num, "field 'tvRoomNum'", TextView.class);
        holder.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_room_type_item_more, "field 'ivMore'", ImageView.class);
        holder.tvSceneNum = Utils.findRequiredViewAsType(source, R.id.tv_room_type_item_scene_num, "field 'tvSceneNum'", TextView.class);
        holder.tvRoomLayout = Utils.findRequiredViewAsType(source, R.id.tv_room_type_item_room_layout, "field 'tvRoomLayout'", TextView.class);
        holder.rvPresetDevice = Utils.findRequiredViewAsType(source, R.id.rv_room_type_item_preset_device, "field 'rvPresetDevice'", RecyclerView.class);
        holder.flContent = Utils.findRequiredViewAsType(source, R.id.fl_room_type_item_content, "field 'flContent'", FrameLayout.class);
        // Uses the same id that RoomTypeManageAdapter returns from getSwipeLayoutResourceId, so
        // the item manager and the holder point at the same swipe layout.
        holder.slSwipe = Utils.findRequiredViewAsType(source, R.id.sl_room_type_item_swipe, "field 'slSwipe'", SwipeLayout.class);
    }

    @Override
    public void unbind() {
        // The local copy keeps the views reachable for clearing after the field has been nulled.
        RoomTypeManageAdapter.ViewHolder holder = this.holder;
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.holder = null;

        holder.tvDelete = null;
        holder.ivIcon = null;
        holder.tvName = null;
        holder.tvRoomNum = null;
        holder.ivMore = null;
        holder.tvSceneNum = null;
        holder.tvRoomLayout = null;
        holder.rvPresetDevice = null;
        holder.flContent = null;
        holder.slSwipe = null;
    }
}
