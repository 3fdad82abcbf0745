/*
 * Shows MenuButton entries in a RecyclerView, each as a white-tinted image above a name, inflated
 * from layout_menu_button_item. Entries with button type 0 keep their cell but hide its content.
 * Every cell, placeholder or not, reports taps to the BaseAdapter itemClickListener by position.
 */
package net.valvitec.mesh.ui.adapter;

import android.view.LayoutInflater;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import net.valvitec.mesh.R;
import net.valvitec.mesh.entity.MenuButton;

public class MenuButtonAdapter extends BaseAdapter<MenuButton, MenuButtonAdapter.ViewHolder> {

    public MenuButtonAdapter(Context context, OnItemClickListener onItemClickListener) {
        super(context);
        this.itemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_menu_button_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The whole bind sits in one try, so a failure such as an unknown drawable id stops at
        // that step; the name text and click listener after it are then not set, and the recycled
        // holder keeps its old ones.
        try {
            // Button type 0 is an empty placeholder slot
            if (items.get(position).getButtonType() == 0) {
                // INVISIBLE rather than GONE keeps the cell's size, so the remaining buttons keep
                // their places.
                holder.vContent.setVisibility(View.INVISIBLE);
            } else {
                holder.vContent.setVisibility(View.VISIBLE);
                holder.ivImage.setImageDrawable(ContextCompat.getDrawable(context, items.get(position).getButtonDrawable()));
                // The tint applies white to the drawable whatever its own colors are.
                holder.ivImage.setColorFilter(ContextCompat.getColor(context, R.color.white));
                holder.tvName.setText(items.get(position).getButtonName());
            }
            // Set for placeholder cells too, so tapping an empty slot still reports its position.
            if (itemClickListener != null) {
                holder.itemView.setOnClickListener(v -> {
                    itemClickListener.onItemClick(position);
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static class ViewHolder extends BaseAdapter.ViewHolder {

        @BindView(R.id.cl_menu_button_item_content)
        public View vContent;

        @BindView(R.id.iv_menu_button_item_image)
        public ImageView ivImage;

        @BindView(R.id.tv_menu_button_item_name)
        public TextView tvName;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
