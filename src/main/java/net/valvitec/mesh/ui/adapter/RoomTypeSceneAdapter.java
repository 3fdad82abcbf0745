/*
 * Shows scenes as cards with a rounded background picture, a scene icon, a name and a menu button.
 * Binding maps the scene's icon URL to a drawable resource through AppUtils.sceneIconRes, while
 * the background is loaded as a rounded image through GlideImageEngine with the front_desk_radius
 * dimension as corner radius. Taps on the card and on its menu button go by position to separate
 * methods of OnSceneItemClickListener.
 */
package net.valvitec.mesh.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import app.util.AppUtils;

import app.util2.GlideImageEngine;

import net.valvitec.mesh.R;
import net.valvitec.mesh.entity.Scene;

public class RoomTypeSceneAdapter extends BaseGlideAdapter<Scene, RoomTypeSceneAdapter
        .ViewHolder> {
    public OnSceneItemClickListener listener;

    public RoomTypeSceneAdapter(Context context, OnSceneItemClickListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public ViewHolder
    onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_room_type_scene_item,
                parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Unlike the background, the icon is set at once from the resource id that
        // AppUtils.sceneIconRes picks for the scene's icon URL.
        holder.ivIcon.setImageDrawable(ContextCompat.getDrawable(context,
                AppUtils.sceneIconRes(items.get(position).getIconUrl())));
        GlideImageEngine.getInstance().loadRoundedImage(context, items.get(position)
                        .getBackground(), holder.ivImage,
                context.getResources().getDimensionPixelSize(R.dimen.front_desk_radius),
                loadingDrawable, loadFailDrawable);
        holder.tvName.setText(items.get(position).getName());
        //點擊了場景Item
        if (listener != null) {
            holder.itemView.setOnClickListener(v -> listener.onItemClick(position));
            holder.ivMenu.setOnClickListener(v -> listener.onMenuClick(position));
        }
    }

    public static class ViewHolder extends BaseAdapter.ViewHolder {
        @BindView(R.id.iv_room_type_scene_item_image)
        public ImageView ivImage;
        @BindView(R.id.iv_room_type_scene_item_menu)
        public ImageView ivMenu;
        @BindView(R.id.iv_room_type_scene_item_icon)
        public ImageView ivIcon;
        @BindView(R.id.tv_room_type_scene_item_name)
        public TextView tvName;

        public ViewHolder(View v) {
            super(v);
            // Tints the menu icon white once per holder; ivMenu must already be bound when
            // super(v) returns, or this call would fail with a null pointer.
            ivMenu.setColorFilter(ContextCompat.getColor(v.getContext(), R.color.white));
        }
    }

    public interface OnSceneItemClickListener {
        void onItemClick(int position);      //點擊了場景Item

        void onMenuClick(int position);      //點擊了場景Menu
    }
}
