/*
 * Shows Device items as rows of icon and name, inflated from layout_mode_device_item. Each bind
 * loads the highlight icon, gives the row a press-dimming touch effect, and, when an ItemListener
 * was supplied, sends taps to onSwitchClick and long presses to onItemLongClick with the bound
 * position.
 */
package net.valvitec.mesh.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import app.util.AppUtils;

import app.util2.GlideImageEngine;

import net.valvitec.mesh.R;
import net.valvitec.mesh.entity.Device;

public class ModeDeviceAdapter extends BaseAdapter<Device, ModeDeviceAdapter.ViewHolder> {

    public ItemListener listener;

    public ModeDeviceAdapter(Context context, ItemListener itemListener) {
        super(context);
        listener = itemListener;
    }

    @Override
    public ModeDeviceAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_mode_device_item, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onBindViewHolder(ModeDeviceAdapter.ViewHolder holder, int position) {
        holder.tvName.setText(items.get(position).getName());
        try {
            // The icon URL is made absolute before loading; then a GradientDrawable with a 1000dp
            // corner radius rounds the icon background as far as the view size allows.
            GlideImageEngine.getInstance().loadImage(context, AppUtils.toAbsoluteUrl(items.get(position).getHighlightUrl()), holder.ivIcon);
            GradientDrawable mGroupDrawable = new GradientDrawable();
            mGroupDrawable.setCornerRadius(AppUtils.dpToPx(context,1000f));
            holder.ivIcon.setBackground(mGroupDrawable);
        } catch (Exception e) {
            e.printStackTrace();
            holder.ivIcon.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_white_background));
        }

        // The touch handler is set on every row regardless of the listener, so press feedback
        // works even without click callbacks.
        holder.itemView.setOnTouchListener(ModeDeviceAdapter::handleTouchAlpha);

        if (listener != null) {
            holder.itemView.setOnClickListener((v)-> {
                listener.onSwitchClick(position);
            });
            // Returning true consumes the long press, so a long press does not also fire
            // onSwitchClick.
            holder.itemView.setOnLongClickListener((v) -> {
                listener.onItemLongClick(position);
                return true;
            });
        }
    }

    // Dims the pressed item and restores it on release or cancel
    public static boolean handleTouchAlpha(View view, MotionEvent event) {
        try {
            int action = event.getAction();
            if (action == MotionEvent.ACTION_DOWN) {
                view.setAlpha(0.5f);
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                view.setAlpha(1f);
            }
        } catch (Exception e) {
        }

        // Returning false leaves the event unconsumed, so the click and long-click listeners set
        // in onBindViewHolder still receive it.
        return false;
    }
    public static class ViewHolder extends BaseAdapter.ViewHolder {

        @BindView(R.id.iv_mode_device_item_icon)
        public ImageView ivIcon;
        @BindView(R.id.tv_mode_device_item_name)
        public TextView tvName;

        public ViewHolder(View view) {
            super(view);
        }
    }

    public interface ItemListener {
        void onSwitchClick(int position);
        void onItemLongClick(int position);
    }
}
