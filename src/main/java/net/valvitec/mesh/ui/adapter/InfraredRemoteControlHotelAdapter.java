/*
 * Binds InfraredHotelControl items into views inflated from the hotel item layout. Each icon loads
 * through GlideImageEngine with the placeholders from the base class. Unlike the sibling adapters,
 * no listener is taken in the constructor; callers assign the public itemListener field instead.
 * It must be set before rows are bound for those rows to get handlers.
 */
package net.valvitec.mesh.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.haozhang.lib.SlantedTextView;

import app.util2.GlideImageEngine;

import net.valvitec.mesh.R;
import net.valvitec.mesh.entity.InfraredHotelControl;

/**
 * Lists infrared remote controls, each with a rounded icon, a name and a slanted tag holding the
 * room name. Short and long taps go to the public itemListener.
 */
public class InfraredRemoteControlHotelAdapter extends BaseGlideAdapter<InfraredHotelControl, InfraredRemoteControlHotelAdapter.ViewHolder> {
    /**
     * Read only inside onBindViewHolder, so assigning it later affects only rows bound after that.
     */
    public ItemListener itemListener;

    public InfraredRemoteControlHotelAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_infrared_remote_control_hotel_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // loadingDrawable and loadFailDrawable are inherited from BaseGlideAdapter and cover the
        // loading and failed states.
        GlideImageEngine.getInstance().loadCircleImageWithPlaceholder(context, items.get(position).getIconUrl(), holder.ivImage,
                loadingDrawable, loadFailDrawable);

        holder.tvName.setText(items.get(position).getName());
        holder.stvTag.setText(items.get(position).getRoomName());

        if (itemListener != null) {
            holder.itemView.setOnClickListener(
                    v -> itemListener.onItemClick(position));
            holder.itemView.setOnLongClickListener(
                    v -> {
                        itemListener.onItemLongClick(position);
                        // Returning true marks the long press as consumed, so no ordinary click is
                        // delivered after it.
                        return true;
                    });
        }
    }

    public static class ViewHolder extends BaseAdapter.ViewHolder {
        @BindView(R.id.iv_infrared_remote_control_hotel_item_image)
        public ImageView ivImage;
        @BindView(R.id.tv_infrared_remote_control_hotel_item_name)
        public TextView tvName;
        @BindView(R.id.stv_infrared_remote_control_hotel_item_tag)
        public SlantedTextView stvTag;

        public ViewHolder(View v) {
            super(v);
        }
    }

    /**
     * Both callbacks receive the position captured when the row was bound, not one read at tap
     * time.
     */
    public interface ItemListener {
        void onItemClick(int position);

        void onItemLongClick(int position);
    }
}
