/*
 * Fills list rows for key scenes from Scene items. Each bind sets a mapped icon, a rounded
 * background image loaded through GlideImageEngine, name text, a type tag, an action-count label
 * and dimming for disabled scenes. Tints do not depend on the item, so the ViewHolder applies them
 * once in its constructor rather than on each bind.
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

/**
 * Shows Scene items. loadingDrawable and loadFailDrawable come from BaseGlideAdapter. If the
 * listener is null, rows get no click handlers.
 */
public class RoomSceneKeyAdapter extends BaseGlideAdapter<Scene, RoomSceneKeyAdapter.ViewHolder> {

    public OnSceneKeyItemListener listener;

    public RoomSceneKeyAdapter(Context context, OnSceneKeyItemListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_room_scene_key_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.ivIcon.setImageDrawable(ContextCompat.getDrawable(context, AppUtils.sceneIconRes(items.get(position).getIconUrl())));
        // The background URL is drawn with corners of the shared rounded dimension. The base
        // class's loading and failure drawables fill the view until the load finishes or fails.
        GlideImageEngine.getInstance().loadRoundedImage(context, items.get(position).getBackground(), holder.ivImage,
                context.getResources().getDimensionPixelSize(R.dimen.rounded),
                loadingDrawable, loadFailDrawable
        );
        holder.tvName.setText(items.get(position).getName());
        holder.tvDesc.setText(items.get(position).getName());
        // The type tag is visible only for type 2 and hidden otherwise, so reused rows are reset.
        holder.tvType.setVisibility(items.get(position).getType() == 2 ? View.VISIBLE : View.GONE);
        // The action count is joined to a fixed suffix; a count of 3 yields "3" followed by that
        // suffix.
        holder.tvDeviceNum.setText(items.get(position).getActionCount() + "个设备");

        // Alpha is written in both branches so a reused holder never keeps the 36% dimming of a
        // disabled scene.
        if (items.get(position).isEnabled()) {
            holder.vContent.setAlpha(1f);
        } else {
            holder.vContent.setAlpha(0.36f);
        }
        if (listener != null) {
            // The position is captured at bind time, and the listener field is read when the click
            // happens.
            holder.itemView.setOnClickListener(view -> listener.onItemClick(position));
            holder.ivMenu.setOnClickListener(view -> listener.onMenuClick(position));
        }
    }

    public static class ViewHolder extends BaseAdapter.ViewHolder {

        @BindView(R.id.iv_room_scene_key_item_image)
        public ImageView ivImage;
        @BindView(R.id.cl_room_scene_key_item_content)
        public View vContent;
        @BindView(R.id.tv_room_scene_key_item_type)
        public TextView tvType;
        @BindView(R.id.iv_room_scene_key_item_icon)
        public ImageView ivIcon;
        @BindView(R.id.tv_room_scene_key_item_name)
        public TextView tvName;
        @BindView(R.id.tv_room_scene_key_item_desc)
        public TextView tvDesc;
        @BindView(R.id.tv_room_scene_key_item_device_num)
        public TextView tvDeviceNum;
        @BindView(R.id.iv_room_scene_key_item_menu)
        public ImageView ivMenu;

        public ViewHolder(View itemView) {
            super(itemView);
            ivMenu.setRotation(90);
            // The menu and icon tints use the fixed text color and are set once per holder, since
            // binding only swaps the icon drawable.
            ivMenu.setColorFilter(ContextCompat.getColor(itemView.getContext(), R.color.text_color));
            ivIcon.setColorFilter(ContextCompat.getColor(itemView.getContext(), R.color.text_color));
        }
    }

    public interface OnSceneKeyItemListener {
        void onItemClick(int position);

        void onMenuClick(int position);
    }
}
