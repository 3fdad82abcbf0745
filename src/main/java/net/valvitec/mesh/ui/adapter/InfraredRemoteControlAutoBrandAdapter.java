/*
 * Lists InfraredBrand items, each showing a logo image and a name. onCreateViewHolder inflates the
 * auto-brand item layout. onBindViewHolder fills the holder from items.get(position) and, when a
 * listener exists, reports a tap on the row by its position to the OnItemClickListener given to
 * the constructor.
 */
package net.valvitec.mesh.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import app.util2.GlideImageEngine;

import net.valvitec.mesh.R;
import net.valvitec.mesh.entity.InfraredBrand;

public class InfraredRemoteControlAutoBrandAdapter extends BaseGlideAdapter<InfraredBrand, InfraredRemoteControlAutoBrandAdapter.ViewHolder> {
    public InfraredRemoteControlAutoBrandAdapter(Context context, OnItemClickListener itemClickListener) {
        super(context);
        // itemClickListener is inherited and may be null; onBindViewHolder then attaches no click
        // handler to the rows.
        this.itemClickListener = itemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false, so parent only supplies layout params and the view is returned
        // unattached.
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_infrared_remote_control_auto_brand_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The logo loads without corner rounding, unlike the sibling adapters. It shows
        // loadingDrawable while loading and loadFailDrawable on failure.
        GlideImageEngine.getInstance().loadImageWithPlaceholder(context, items.get(position).getLogoUrl(), holder.ivImage,
                loadingDrawable, loadFailDrawable);

        holder.tvName.setText(items.get(position).getName());

        if (itemClickListener != null) {
            // The lambda keeps the position passed to this bind, not one looked up when the tap
            // happens.
            holder.itemView.setOnClickListener(v -> itemClickListener.onItemClick(position));
        }
    }

    /**
     * The ids on these fields are the same ids that
     * InfraredRemoteControlAutoBrandAdapter$ViewHolder_ViewBinding looks up when it sets ivImage
     * and tvName.
     */
    public static class ViewHolder extends BaseAdapter.ViewHolder {
        @BindView(R.id.iv_infrared_remote_control_auto_brand_item_image)
        public ImageView ivImage;
        @BindView(R.id.tv_infrared_remote_control_auto_brand_item_name)
        public TextView tvName;

        public ViewHolder(View v) {
            super(v);
        }
    }
}
