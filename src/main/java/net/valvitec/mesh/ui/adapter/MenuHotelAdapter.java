/*
 * Lists Hotel entries in a RecyclerView as one name per row, inflated from layout_menu_hotel_item.
 * BaseAdapter supplies context and items, and the constructor stores the click listener. When a
 * listener is present, tapping a row passes its position to it.
 */
package net.valvitec.mesh.ui.adapter;

import android.view.LayoutInflater;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import net.valvitec.mesh.R;
import net.valvitec.mesh.entity.Hotel;

public class MenuHotelAdapter extends BaseAdapter<Hotel, MenuHotelAdapter.ViewHolder> {

    public MenuHotelAdapter(Context context, OnItemClickListener onItemClickListener) {
        super(context);
        this.itemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_menu_hotel_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The text comes straight from getName with no empty or null check.
        holder.tvName.setText(items.get(position).getName());
        if (itemClickListener != null) {
            // The lambda keeps the position from bind time; the row reports that value until it is
            // bound again.
            holder.itemView.setOnClickListener(v -> {
                itemClickListener.onItemClick(position);
            });
        }
    }

    public static class ViewHolder extends BaseAdapter.ViewHolder {

        @BindView(R.id.tv_menu_hotel_item_name)
        public TextView tvName;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
