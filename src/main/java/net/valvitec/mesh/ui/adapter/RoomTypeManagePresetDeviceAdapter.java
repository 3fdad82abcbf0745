/*
 * Shows the preset devices of a room type as small chips, used as the nested strip inside each
 * room type row. Each chip shows either the device's icon, loaded through the Glide engine with
 * the inherited loading and failure drawables, or a "+count" text, depending on the device's
 * count.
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
import net.valvitec.mesh.entity.PresetDevice;

/**
 * 房型管理预存设备适配器
 */
public class RoomTypeManagePresetDeviceAdapter
        extends BaseGlideAdapter<PresetDevice, RoomTypeManagePresetDeviceAdapter.ViewHolder> {

    public RoomTypeManagePresetDeviceAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_room_type_manage_preset_device_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Exactly one of the two views is visible: a count of 0 loads the icon, and a count of 5
        // shows "+5" instead. Both branches set the visibility of both views because a recycled
        // chip may have shown the other one.
        if (items.get(position).getNum() == 0) {
            //数量为0时显示设备图标
            holder.ivIcon.setVisibility(View.VISIBLE);
            holder.tvNum.setVisibility(View.GONE);
            GlideImageEngine.getInstance().loadImageWithPlaceholder(context, items.get(position).getIconUrl(), holder.ivIcon, loadingDrawable, loadFailDrawable);
        } else {
            //否则显示"+数量"
            holder.ivIcon.setVisibility(View.GONE);
            holder.tvNum.setVisibility(View.VISIBLE);
            holder.tvNum.setText(new StringBuilder("+").append(items.get(position).getNum()).toString());
        }
    }

    /**
     * Holds the two chip views; the constructor does no setup beyond the base class.
     */
    public static class ViewHolder extends BaseAdapter.ViewHolder {
        @BindView(R.id.iv_room_type_manage_preset_device_item_icon)
        public ImageView ivIcon;
        @BindView(R.id.tv_room_type_manage_preset_device_item_num)
        public TextView tvNum;

        public ViewHolder(View view) {
            super(view);
        }
    }
}
