/*
 * Lists InfraredType entries, each with an icon, a name line and a description line.
 * onCreateViewHolder inflates the manual item layout. onBindViewHolder reads every shown value
 * from items.get(position) and reports a tap on a row by its position to the OnItemClickListener
 * given to the constructor.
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
import net.valvitec.mesh.entity.InfraredType;

public class InfraredRemoteControlManualAdapter extends BaseGlideAdapter<InfraredType, InfraredRemoteControlManualAdapter.ViewHolder> {
    public InfraredRemoteControlManualAdapter(Context context, OnItemClickListener itemClickListener) {
        super(context);
        // A null listener is allowed; onBindViewHolder then attaches no click handler.
        this.itemClickListener = itemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false, so parent only supplies layout params and the view comes back
        // unattached.
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_infrared_remote_control_manual_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Icons load with rounded corners. The base class loadingDrawable shows while loading and
        // loadFailDrawable on failure.
        GlideImageEngine.getInstance().loadCircleImageWithPlaceholder(context, items.get(position).getIconUrl(), holder.ivIcon,
                loadingDrawable, loadFailDrawable);

        holder.tvName.setText(items.get(position).getName());
        holder.tvDesc.setText(items.get(position).getName());

        if (itemClickListener != null) {
            holder.itemView.setOnClickListener(v -> itemClickListener.onItemClick(position));
        }
    }

    /**
     * The ids on these fields match those used by
     * InfraredRemoteControlManualAdapter$ViewHolder_ViewBinding when it sets ivIcon, tvName and
     * tvDesc.
     */
    public static class ViewHolder extends BaseAdapter.ViewHolder {
        @BindView(R.id.iv_infrared_remote_control_manual_item_icon)
        public ImageView ivIcon;
        @BindView(R.id.tv_infrared_remote_control_manual_item_name)
        public TextView tvName;
        @BindView(R.id.tv_infrared_remote_control_manual_item_desc)
        public TextView tvDesc;

        public ViewHolder(View v) {
            super(v);
        }
    }
}
