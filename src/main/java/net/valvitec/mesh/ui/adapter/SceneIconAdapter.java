/*
 * Shows SceneIcon items as tappable icons whose frame is highlighted when selected. Tapping one
 * clears the flag on every item, marks the tapped one and redraws the whole list, so it becomes
 * the only selected item.
 */
package net.valvitec.mesh.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import app.util.AppUtils;

import net.valvitec.mesh.R;
import net.valvitec.mesh.entity.SceneIcon;

public class SceneIconAdapter extends BaseAdapter<SceneIcon, SceneIconAdapter.ViewHolder>
{
    public SceneIconAdapter(Context context)
    {
        super(context);
    }

    @NonNull
    @Override
    public SceneIconAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_scene_icon_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final SceneIconAdapter.ViewHolder holder, final int position)
    {
        holder.ivIcon.setImageDrawable(ContextCompat.getDrawable(context, AppUtils.sceneIconRes(items.get(position).getIconStr())));

        // Both branches set a background, so a recycled holder never keeps a highlight from an
        // earlier item.
        if (items.get(position).isSelect()) holder.flContent.setBackground(context.getDrawable(R.drawable.micro_rounded_main_border_background));
        else holder.flContent.setBackground(context.getDrawable(R.drawable.bg_transparent));

        // Single selection: clear every icon, then mark the tapped one
        holder.itemView.setOnClickListener(view ->
        {
            for (SceneIcon sceneIcon : items)
            {
                sceneIcon.setSelect(false);
            }

            items.get(position).setSelect(true);

            // A full refresh is needed because the row that lost its selection can be anywhere in
            // the list and must redraw without its border.
            notifyDataSetChanged();
        });
    }

    public static class ViewHolder extends BaseAdapter.ViewHolder
    {
        @BindView(R.id.iv_scene_icon_item_icon)
        public ImageView ivIcon;

        @BindView(R.id.fl_scene_icon_item_content)
        public FrameLayout flContent;

        public ViewHolder(View itemView)
        {
            super(itemView);
            // Each holder tints its icon once at creation; ivIcon must already be bound after
            // super(itemView) returns, or this call throws NullPointerException.
            ivIcon.setColorFilter(ContextCompat.getColor(itemView.getContext(), R.color.text_color));
        }
    }
}
