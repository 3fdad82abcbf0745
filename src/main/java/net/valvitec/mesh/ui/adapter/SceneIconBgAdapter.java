/*
 * Lists SceneIcon background choices as gradient swatches and puts a check mark on the selected
 * one. Tapping a row clears the flag on every item, sets it on the tapped one, then redraws the
 * whole list, so a tap leaves exactly one item selected. The items list and context are inherited
 * from BaseAdapter.
 */
package net.valvitec.mesh.ui.adapter;

import android.view.LayoutInflater;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.util.AppUtils;


import net.valvitec.mesh.R;
import net.valvitec.mesh.entity.SceneIcon;

public class SceneIconBgAdapter extends BaseAdapter<SceneIcon, SceneIconBgAdapter.ViewHolder> {

    public SceneIconBgAdapter(Context activity) {
        super(activity);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_scene_bg_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The start and end colors are resource ids on the item and are turned into color ints
        // through the context before the gradient is built. The third argument evaluates to 36.
        holder.ivSelect.setBackground(AppUtils.createGradientDrawable(ContextCompat.getColor(context, items.get(position).getBgColorStart()),
                ContextCompat.getColor(context, items.get(position).getBgColorEnd()), 4 * 9));
        if (items.get(position).isSelect()) {
            holder.ivSelect.setImageDrawable(context.getDrawable(R.drawable.mi_gou));
        } else holder.ivSelect.setImageDrawable(context.getDrawable(R.drawable.bg_transparent));
        holder.itemView.setOnClickListener(v -> {
            // Every item is reset before the tapped one is set, so the previously selected row
            // loses its mark. notifyDataSetChanged rebinds all rows because that old row's
            // position is not tracked.
            for (SceneIcon icon : items) icon.setSelect(false);
            items.get(position).setSelect(true);
            notifyDataSetChanged();
        });
    }

    public static class ViewHolder extends BaseAdapter.ViewHolder {
        @BindView(R.id.iv_scene_bg_item_select)
        public ImageView ivSelect;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
