/*
 * Lists SceneImage backgrounds as images loaded from their URLs and shows a bordered check mark on
 * the selected one. A tap makes the tapped item the only selected one and then redraws all rows.
 * The items list, context and both placeholder drawables are inherited from the base adapter
 * classes.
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


import app.util2.GlideImageEngine;

import net.valvitec.mesh.R;
import net.valvitec.mesh.entity.SceneImage;

public class SceneImageAdapter extends BaseGlideAdapter<SceneImage, SceneImageAdapter.ViewHolder> {

    public SceneImageAdapter(Context activity) {
        super(activity);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_scene_image_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The URL, the target view and both placeholder drawables are handed to GlideImageEngine's
        // shared instance, which carries out the load.
        GlideImageEngine.getInstance().loadCircleImageWithPlaceholder(context, items.get(position).getBgUrl(),
                holder.ivImage,loadingDrawable,loadFailDrawable);
        // Each branch sets both the background and the image. A recycled holder may still show the
        // border and check left over from a selected item.
        if (items.get(position).isSelect()) {
            holder.ivSelect.setBackground(ContextCompat.getDrawable(context,R.drawable.big_rounded_main_border_background));
            holder.ivSelect.setImageDrawable(context.getDrawable(R.drawable.mi_select));
        }else {
            holder.ivSelect.setBackground(ContextCompat.getDrawable(context,R.drawable.bg_transparent));
            holder.ivSelect.setImageDrawable(context.getDrawable(R.drawable.bg_transparent));
        }
        holder.itemView.setOnClickListener(v -> {
            // Clearing every flag first keeps the selection single. notifyDataSetChanged is needed
            // because the previously selected row must also be redrawn.
            for (SceneImage image : items) image.setSelect(false);
            items.get(position).setSelect(true);
            notifyDataSetChanged();
        });
    }

    public static class ViewHolder extends BaseAdapter.ViewHolder {
        @BindView(R.id.iv_scene_image_item_image)
        public ImageView ivImage;
        @BindView(R.id.iv_scene_image_item_select)
        public ImageView ivSelect;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
