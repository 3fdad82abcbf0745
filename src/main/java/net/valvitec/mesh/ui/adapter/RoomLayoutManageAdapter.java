package net.valvitec.mesh.ui.adapter;

import android.view.LayoutInflater;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.daimajia.swipe.SwipeLayout;

import com.daimajia.swipe.SimpleSwipeListener;

import net.valvitec.mesh.R;
import net.valvitec.mesh.entity.RoomLayout;

/**
 * Each row shows a layout name, with edit and delete views revealed by swiping. Swipe state goes
 * through the inherited mItemManger.
 */
@Deprecated
public class RoomLayoutManageAdapter extends BaseSwipeAdapter<RoomLayout, RoomLayoutManageAdapter.ViewHolder> {
    protected RoomLayoutManageAdapter() {
        super(null);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createViewHolder(parent);
    }

    /**
     * This is public, so a holder can be built with the same layout outside RecyclerView's own
     * creation call.
     */
    public ViewHolder createViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_room_layout_manage_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The listener is only added while the swipe layout carries no tag yet
        if (holder.slSwipe.getTag(R.id.sl_room_layout_manage_item_swipe) == null) {
            holder.slSwipe.addSwipeListener(new SimpleSwipeListener() {
                @Override
                public void onOpen(SwipeLayout layout) {
                    // A swipe on this row closes every other open row.
                    mItemManger.closeAllExcept(layout);
                }
            });
        }

        // The item view is registered with mItemManger for this position on every bind,
        // because holders are recycled across positions.
        mItemManger.bindView(holder.itemView, position);
        holder.tvName.setText(items.get(position).getName());
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        // Every position uses the same swipe view id, which is also the tag key checked during
        // bind.
        return R.id.sl_room_layout_manage_item_swipe;
    }

    public static class ViewHolder extends BaseSwipeAdapter.ViewHolder {
        @BindView(R.id.tv_room_layout_manage_item_edit)
        public TextView tvEdit;
        @BindView(R.id.tv_room_layout_manage_item_delete)
        public TextView tvDelete;
        @BindView(R.id.tv_room_layout_manage_item_name)
        public TextView tvName;
        @BindView(R.id.v_room_layout_manage_item_content)
        public LinearLayout llContent;
        @BindView(R.id.sl_room_layout_manage_item_swipe)
        public SwipeLayout slSwipe;

        public ViewHolder(View view) {
            super(view);
        }
    }
}
