/*
 * Shows preset devices as image-only rows: each row holds just the device icon, loaded from the
 * PresetDevice icon URL through GlideImageEngine with the base class's loading and failure
 * drawables. The rows set no click handlers and no text, so neither name nor count appears here.
 */
package net.valvitec.mesh.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import app.util2.GlideImageEngine;

import net.valvitec.mesh.R;
import net.valvitec.mesh.entity.PresetDevice;

public class RoomTypePresetDeviceTitleAdapter extends BaseGlideAdapter<PresetDevice,
        RoomTypePresetDeviceTitleAdapter.ViewHolder> {
    public RoomTypePresetDeviceTitleAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder
    onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent gives the row its layout parameters, while false leaves attaching it to
        // the list to the RecyclerView.
        View v = LayoutInflater.from(context).inflate(R.layout
                .layout_room_type_preset_device_title_item, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        GlideImageEngine.getInstance().loadImageWithPlaceholder(context, items.get(position)
                .getIconUrl(), holder.ivImage, loadingDrawable, loadFailDrawable);
    }

    public static class ViewHolder extends BaseAdapter.ViewHolder {
        @BindView(R.id.iv_room_type_preset_device_title_item_image)
        public ImageView ivImage;

        public ViewHolder(View v) {
            super(v);
        }
    }
}
