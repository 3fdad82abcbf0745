/*
 * Shows Floors as swipeable rows with edit and delete actions and a tappable content area. Each
 * action reports the Floor at the row's position to OnFloorActionListener. createViewHolder
 * inflates the row, and getSwipeLayoutResourceId names the SwipeLayout child. onBindViewHolder
 * hands the row to the item manager before setting the name and click handlers.
 */
package net.valvitec.mesh.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.daimajia.swipe.SimpleSwipeListener;
import com.daimajia.swipe.SwipeLayout;

import net.valvitec.mesh.R;
import net.valvitec.mesh.entity.Floor;

public class FloorAdapter extends BaseSwipeAdapter<Floor, FloorAdapter.ViewHolder> {
    /**
     * When this is null, onBindViewHolder sets no click handlers, so the rows only swipe.
     */
    public OnFloorActionListener listener;

    public FloorAdapter(Context context, OnFloorActionListener listener) {
        super(context);
        this.listener = listener;
    }

    @NonNull
    @Override
    public FloorAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is ignored, because every floor row uses the same layout.
        return createViewHolder(parent);
    }

    public FloorAdapter.ViewHolder createViewHolder(@NonNull ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_floor_item, parent, false);
        FloorAdapter.ViewHolder viewHolder = new FloorAdapter.ViewHolder(view);
        return viewHolder;
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        // The same SwipeLayout id applies to every position.
        return R.id.sl_floor_item_swipe;
    }

    @Override
    public void onBindViewHolder(@NonNull final FloorAdapter.ViewHolder holder, final int position) {

        // A swipe listener is attached only while the layout has no tag under its own id. When a
        // row opens, it closes all other rows.
        if (holder.slSwipe.getTag(R.id.sl_floor_item_swipe) == null) {

            holder.slSwipe.addSwipeListener(new SimpleSwipeListener() {
                @Override
                public void onOpen(SwipeLayout layout) {
                    mItemManger.closeAllExcept(layout);
                }
            });
        }

        // The row and its position are given to the item manager, which closeAllExcept and
        // closeAllItems act on.
        mItemManger.bindView(holder.itemView, position);

        holder.tvName.setText(items.get(position).getName());

        // Each handler closes all rows, then passes the Floor looked up when tapped, using the
        // position captured when the row was bound.
        if (listener != null) {
            holder.tvEdit.setOnClickListener(v -> {
                mItemManger.closeAllItems();
                listener.onEditClick(items.get(position));
            });
            holder.tvDelete.setOnClickListener(v -> {
                mItemManger.closeAllItems();
                listener.onDeleteClick(items.get(position));
            });
            holder.llContent.setOnClickListener(v -> {
                mItemManger.closeAllItems();
                listener.onContentClick(items.get(position));
            });
        }
    }

    public static class ViewHolder extends BaseSwipeAdapter.ViewHolder {
        @BindView(R.id.tv_floor_item_name)
        public TextView tvName;
        @BindView(R.id.tv_floor_item_edit)
        public TextView tvEdit;
        @BindView(R.id.tv_floor_item_delete)
        public TextView tvDelete;
        @BindView(R.id.ll_floor_item_content)
        public LinearLayout llContent;
        @BindView(R.id.sl_floor_item_swipe)
        public SwipeLayout slSwipe;

        public ViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Callbacks receive the Floor object itself rather than its index.
     */
    public interface OnFloorActionListener{
        void onEditClick(Floor floor);
        void onDeleteClick(Floor floor);
        void onContentClick(Floor floor);
    }
}
