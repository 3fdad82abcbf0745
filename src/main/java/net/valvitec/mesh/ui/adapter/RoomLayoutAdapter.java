/*
 * Lists RoomLayout entries as rows, each with a name and a select icon that toggles the entry's
 * select flag when tapped. The state lives only in the items themselves. Each bind draws the icon
 * from isSelect(), and each tap flips the flag and redraws just that icon without notifying the
 * adapter.
 */
package net.valvitec.mesh.ui.adapter;

import android.view.LayoutInflater;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;


import net.valvitec.mesh.R;
import net.valvitec.mesh.entity.RoomLayout;

@Deprecated
public class RoomLayoutAdapter extends BaseAdapter<RoomLayout, RoomLayoutAdapter.ViewHolder> {
    /**
     * Passes null to the base constructor, so onBindViewHolder resolves its drawables through the
     * item view's context instead.
     */
    protected RoomLayoutAdapter() {
        super(null);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_room_layout_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.tvName.setText(items.get(position).getName());
        if (items.get(position).isSelect()) {
            holder.ivSelect.setImageDrawable(ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.mi_select));
        } else {
            holder.ivSelect.setImageDrawable(ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.mi_unselect));
        }

        // Example: an item whose isSelect() is true shows mi_select. One tap sets the flag to
        // false and switches to mi_unselect, and a second tap restores both. The listener is
        // replaced on every bind, so a recycled holder acts on its latest position.
        holder.ivSelect.setOnClickListener(view -> {
            items.get(position).setSelect(!items.get(position).isSelect());
            if (items.get(position).isSelect()) {
                holder.ivSelect.setImageDrawable(ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.mi_select));
            } else {
                holder.ivSelect.setImageDrawable(ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.mi_unselect));
            }
        });
    }

    public static class ViewHolder extends BaseAdapter.ViewHolder {
        @BindView(R.id.tv_room_layout_item_name)
        public TextView tvName;
        @BindView(R.id.iv_room_layout_item_select)
        public ImageView ivSelect;

        public ViewHolder(View view) {
            super(view);
        }
    }
}
