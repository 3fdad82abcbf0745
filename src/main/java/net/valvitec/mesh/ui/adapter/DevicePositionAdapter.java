/*
 * Lists RoomLayout entries as single-choice rows, each showing a name and a selected or unselected
 * mark taken from the item's select flag. Tapping a row rewrites the flags in the items list and
 * redraws the whole list. It then reports the tapped position to itemClickListener.
 */
package net.valvitec.mesh.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import net.valvitec.mesh.R;
import net.valvitec.mesh.entity.RoomLayout;

public class DevicePositionAdapter extends BaseAdapter<RoomLayout, DevicePositionAdapter.ViewHolder> {
    public DevicePositionAdapter(@NonNull Context context) {
        super(context);
    }

    @NonNull
    @Override
    public DevicePositionAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_device_position_item, parent, false);
        DevicePositionAdapter.ViewHolder viewHolder = new DevicePositionAdapter.ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull DevicePositionAdapter.ViewHolder holder, int position) {
        holder.tvName.setText(items.get(position).getName());
        // The mark only mirrors isSelect; the click handler below is what changes the flag.
        if (items.get(position).isSelect()) {
            holder.ivSelect.setImageDrawable(ContextCompat.getDrawable(context,
                    R.drawable.mi_select));
        } else {
            holder.ivSelect.setImageDrawable(ContextCompat.getDrawable(context,
                    R.drawable.mi_unselect));
        }

        holder.itemView.setOnClickListener(v -> {
            // Clearing every flag before setting the tapped one leaves exactly one selected. With
            // three items and index 1 tapped, the flags end as false, true, false.
            for (int i=0; i<getItemCount(); i++) {
                getItem(i).setSelect(false);
            }

            items.get(position).setSelect(true);
            // A full refresh is needed so the previously selected row, wherever it sits, redraws
            // with the unselected mark.
            notifyDataSetChanged();

            // The listener is optional; the selection changes even when none is set.
            if (itemClickListener != null) {
                itemClickListener.onItemClick(position);
            }
        });
    }

    public static class ViewHolder extends BaseAdapter.ViewHolder {
        @BindView(R.id.tv_device_position_item_name)
        public TextView tvName;
        @BindView(R.id.iv_device_position_item_select)
        public ImageView ivSelect;

        public ViewHolder(View view) {
            super(view);
        }
    }
}
