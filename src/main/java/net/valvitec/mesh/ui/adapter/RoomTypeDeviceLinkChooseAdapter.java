/*
 * Shows PresetDevice items as a checklist in which each row displays a name and a select icon, and
 * a tap toggles the item's own select flag. The selection state lives in the PresetDevice objects,
 * so any code holding the same items can read it back. No external click listener is involved; the
 * toggle is handled entirely in onBindViewHolder.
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
import net.valvitec.mesh.entity.PresetDevice;

public class RoomTypeDeviceLinkChooseAdapter extends BaseAdapter<PresetDevice, RoomTypeDeviceLinkChooseAdapter.ViewHolder> {
    @Override
    public void onBindViewHolder(RoomTypeDeviceLinkChooseAdapter.ViewHolder holder,
                                 int position) {
        holder.tvName.setText(items.get(position).getName());
        // A selected item gets the app_main text color and the mi_select icon. An unselected one
        // gets text_color and mi_unselect, and both branches set both views so recycled rows are
        // fully reset.
        if (items.get(position).isSelect()) {
            holder.tvName.setTextColor(ContextCompat.getColor(context, R.color.app_main));
            holder.ivSelect.setImageDrawable(context.getDrawable(R.drawable.mi_select));
        }else {
            holder.tvName.setTextColor(ContextCompat.getColor(context, R.color.text_color));
            holder.ivSelect.setImageDrawable(context.getDrawable(R.drawable.mi_unselect));
        }
        // A tap flips isSelect on the item, and notifyItemChanged rebinds only that row, which
        // reruns the branch above and swaps the color and icon.
        holder.itemView.setOnClickListener(v -> {
            items.get(position).setSelect(!items.get(position).isSelect());
            notifyItemChanged(position);
        });
    }

    @Override
    public RoomTypeDeviceLinkChooseAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                                                         int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_room_type_device_link_choose_item, parent, false);
        return new RoomTypeDeviceLinkChooseAdapter.ViewHolder(view);
    }

    public RoomTypeDeviceLinkChooseAdapter(Context context) {
        super(context);
    }

    public static class ViewHolder extends BaseAdapter.ViewHolder {
        @BindView(R.id.tv_room_type_device_link_choose_item_name)
        public TextView tvName;
        @BindView(R.id.iv_room_type_device_link_choose_item_select)
        public ImageView ivSelect;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
