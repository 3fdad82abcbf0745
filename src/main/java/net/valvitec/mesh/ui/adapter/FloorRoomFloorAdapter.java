/*
 * Shows Floors as a list of rows, each with the floor name and, when the floor has rooms, the room
 * count in brackets. A selected floor gets a visible marker and accent-coloured texts; other
 * floors get a hidden marker and the hint colour. Taps pass the position to the optional
 * itemClickListener. This adapter never changes the select flags itself.
 */
package net.valvitec.mesh.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import net.valvitec.mesh.R;
import net.valvitec.mesh.entity.Floor;

public class FloorRoomFloorAdapter extends BaseAdapter<Floor, FloorRoomFloorAdapter.ViewHolder> {
    public FloorRoomFloorAdapter(Context context, @Nullable OnItemClickListener itemClickListener) {
        super(context);
        // This may be null, in which case rows get no click handler.
        this.itemClickListener = itemClickListener;
    }

    @NonNull
    @Override
    public FloorRoomFloorAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_floor_room_floor_item, parent, false);
        FloorRoomFloorAdapter.ViewHolder viewHolder = new FloorRoomFloorAdapter.ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull FloorRoomFloorAdapter.ViewHolder holder, int position) {
        // Both branches set visibility and both text colours, so a reused row never keeps the look
        // of its previous floor.
        if (items.get(position).isSelect()) {
            holder.vSelect.setVisibility(View.VISIBLE);
            holder.tvFloor.setTextColor(ContextCompat.getColor(context, R.color.colorAccent));
            holder.tvNum.setTextColor(ContextCompat.getColor(context, R.color.colorAccent));
        } else {
            // GONE also removes the marker from the layout, not just from view.
            holder.vSelect.setVisibility(View.GONE);
            holder.tvFloor.setTextColor(ContextCompat.getColor(context, R.color.text_color_hint));
            holder.tvNum.setTextColor(ContextCompat.getColor(context, R.color.text_color_hint));
        }

        holder.tvFloor.setText(items.get(position).getName());
        // A null or empty room list gives an empty text. Otherwise, for example, three rooms give
        // " (3)" with a leading space.
        if (items.get(position).getRooms() == null || items.get(position).getRooms().isEmpty()) {
            holder.tvNum.setText("");
        } else {
            holder.tvNum.setText(String.valueOf(new StringBuilder(" (")
                    .append(items.get(position).getRooms().size())
                    .append(")")
                    .toString()));
        }

        // The handler reports the position captured when the row was bound.
        if (itemClickListener != null) {
            holder.itemView.setOnClickListener(v -> itemClickListener.onItemClick(position));
        }
    }

    public static class ViewHolder extends BaseAdapter.ViewHolder {
        @BindView(R.id.v_floor_room_floor_item_select)
        public View vSelect;
        @BindView(R.id.tv_floor_room_floor_item_floor)
        public TextView tvFloor;
        @BindView(R.id.tv_floor_room_floor_item_num)
        public TextView tvNum;

        public ViewHolder(View view) {
            super(view);
        }
    }
}
