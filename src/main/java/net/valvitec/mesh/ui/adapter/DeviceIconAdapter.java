/*
 * Lists IotDevice entries in a RecyclerView, using one device icon item layout for every entry.
 * onCreateViewHolder inflates that layout, and onBindViewHolder fills each cell with either the
 * entry's icon, loaded through GlideImageEngine, or its name as text. The items list and context
 * are the adapter's own.
 */
package net.valvitec.mesh.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.util2.GlideImageEngine;

import net.valvitec.mesh.R;
import net.valvitec.mesh.entity.IotDevice;

public class DeviceIconAdapter extends BaseAdapter<IotDevice, DeviceIconAdapter.ViewHolder> {

    public DeviceIconAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // There is only one view type here, so viewType is ignored.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_device_icon_item, parent, false);

        return new ViewHolder(view);
    }

    /**
     * An empty or null name loads the icon and blanks the text. A non-empty name sets the
     * text and blanks ivIcon.
     */
    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {

        if (TextUtils.isEmpty(items.get(position).getName())) {

            GlideImageEngine.getInstance().loadImage(context, items.get(position).getIconUrl(), viewHolder.ivIcon);
            // The text is cleared because holders are reused, and a cell that showed a name
            // earlier would otherwise keep it next to the icon.
            viewHolder.tvRemainNum.setText("");

        } else {
            // The drawable is cleared for the same reason: a recycled cell that loaded an icon
            // earlier would otherwise show it behind the name.
            viewHolder.ivIcon.setImageDrawable(null);
            viewHolder.tvRemainNum.setText(items.get(position).getName());
        }
    }

    public static class ViewHolder extends BaseAdapter.ViewHolder {
        @BindView(R.id.iv_device_icon_item_icon)
        public ImageView ivIcon;
        @BindView(R.id.tv_device_icon_item_remain_num)
        public TextView tvRemainNum;

        public ViewHolder(View view) {
            super(view);
        }
    }
}
