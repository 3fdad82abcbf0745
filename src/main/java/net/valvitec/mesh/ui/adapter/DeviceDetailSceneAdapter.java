/*
 * Shows a Scene list with one inflated row per scene. Each row's alpha follows the enabled flag,
 * and the row shows the scene name, an optional gradient background and an icon resolved from the
 * icon URL. The holder's views are bound by the base holder, and the icon is tinted white.
 */
package net.valvitec.mesh.ui.adapter;

import android.view.LayoutInflater;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import app.util.AppUtils;


import net.valvitec.mesh.R;
import net.valvitec.mesh.entity.Scene;

public class DeviceDetailSceneAdapter extends BaseAdapter<Scene, DeviceDetailSceneAdapter.ViewHolder> {

    public DeviceDetailSceneAdapter(Context context) {
        super(context);
    }

    @Override
    public DeviceDetailSceneAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_device_detail_scene_item, parent, false);

        return new DeviceDetailSceneAdapter.ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(DeviceDetailSceneAdapter.ViewHolder holder, int position) {
        try {
            // Disabled scenes are drawn at 0.36 alpha and enabled ones at full opacity. Alpha is
            // reset on every bind, because holders are recycled.
            if (items.get(position).isEnabled()) {
                holder.itemView.setAlpha(1.0f);
            } else {
                holder.itemView.setAlpha(0.36f);
            }

            Scene scene = items.get(position);
            holder.tvName.setText(scene.getName());
            // An empty or null colour leaves the background unset. A recycled holder can then keep
            // the previous scene's background.
            if (!TextUtils.isEmpty(scene.getColor())) {
                // The colour string is split on commas, and its first two parts become the
                // gradient colours. A value without a comma throws at split[1], so the catch skips
                // that row's icon.
                final String[] split = scene.getColor().split(",");
                holder.ivImage.setBackground(AppUtils.createGradient(split[0], split[1], 1000));
            }
            holder.ivImage.setImageDrawable(ContextCompat.getDrawable(context, AppUtils.sceneIconRes(scene.getIconUrl())));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static class ViewHolder extends BaseAdapter.ViewHolder {
        @BindView(R.id.iv_device_detail_scene_item_image)
        public ImageView ivImage;
        @BindView(R.id.tv_device_detail_scene_item_name)
        public TextView tvName;

        public ViewHolder(View view) {
            super(view);
            // ivImage is already set because super ran the ButterKnife binding. The white tint is
            // applied once per holder, not once per bind.
            ivImage.setColorFilter(ContextCompat.getColor(view.getContext(), R.color.white));
        }
    }
}
