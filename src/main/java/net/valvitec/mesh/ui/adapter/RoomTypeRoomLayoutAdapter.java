/*
 * Lists RoomLayout entries as tag-like labels whose look follows each item's select flag: selected
 * items get white text on the selected tag background, others the normal text color on the
 * unselected background. Clicks go by position to the OnItemClickListener passed to the
 * constructor, which is kept in the base class's itemClickListener field.
 */
package net.valvitec.mesh.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import net.valvitec.mesh.R;
import net.valvitec.mesh.entity.RoomLayout;

public class RoomTypeRoomLayoutAdapter extends BaseAdapter<RoomLayout,
        RoomTypeRoomLayoutAdapter.ViewHolder> {

    public RoomTypeRoomLayoutAdapter(Context context, OnItemClickListener listener) {
        super(context);
        this.itemClickListener = listener;
    }

    @Override
    public ViewHolder
    onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout
                .layout_room_type_room_layout_item, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tvName.setText(items.get(position).getName());
        // Both branches set color and background, since a recycled holder may still show the other
        // state from its previous item.
        if (items.get(position).isSelect()) {
            holder.tvName.setTextColor(ContextCompat.getColor(context, R.color.white));
            holder.tvName.setBackground(context.getDrawable(R.drawable.tag_bg_select));
        } else {
            holder.tvName.setTextColor(ContextCompat.getColor(context, R.color.text_color));
            holder.tvName.setBackground(context.getDrawable(R.drawable.tag_bg_unselect));
        }
        // With a null listener no click handler is set, so the rows ignore taps.
        if (itemClickListener != null) {
            holder.itemView.setOnClickListener(v -> itemClickListener.onItemClick(position));
        }
    }

    public static class ViewHolder extends BaseAdapter.ViewHolder {
        @BindView(R.id.tv_room_type_room_layout_item_name)
        public TextView tvName;

        public ViewHolder(View v) {
            super(v);
        }
    }
}
