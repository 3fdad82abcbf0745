/*
 * Lists the pins of a device, one row per IotDevicePin, showing a numbered pin label, the pin name
 * and a nested two-column grid of its links. The outer ViewHolder builds its inner
 * RoomTypeDeviceLinkLinkAdapter once, and every bind only swaps that adapter's items. Clicks on
 * the index area report onIndexClick, while clicks anywhere on the link area, its grid or a grid
 * item report onLinkClick, always with the outer row position.
 */
package net.valvitec.mesh.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;

import butterknife.BindView;

import java.util.ArrayList;

import net.valvitec.mesh.R;
import net.valvitec.mesh.entity.IotDevicePin;

/**
 * 自定义房型关联适配器
 */
public class RoomTypeDeviceLinkPinAdapter extends BaseAdapter<IotDevicePin,
        RoomTypeDeviceLinkPinAdapter.ViewHolder> {

    /**
     * May be null, in which case rows are bound without any click handling.
     */
    public PinActionListener listener;

    public RoomTypeDeviceLinkPinAdapter(Context context, PinActionListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_room_type_device_link_pin_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        //第一行是按键序号，第二行是按键名字
        holder.tvIndex.setText(String.valueOf(context.getString(R.string.device_pin) + (items.get(position).getBtnIndex() + 1)));
        holder.tvName.setText(items.get(position).getName());
        //赋值内部的RecyclerView数据
        holder.linkAdapter.setItems(items.get(position).getLinks() != null ?
                items.get(position).getLinks() : new ArrayList<>());
        //设置事件
        if (listener != null) {
            holder.clIndex.setOnClickListener(view -> listener.onIndexClick(position));
            holder.clLink.setOnClickListener(view -> listener.onLinkClick(position));
            holder.rvLink.setOnClickListener(view -> listener.onLinkClick(position));
            // Routes a tap on any inner grid item to the same onLinkClick as the surrounding area,
            // passing the outer pin position rather than the link's own position.
            holder.linkAdapter.itemClickListener = view -> listener.onLinkClick(position);
        }
    }

    public static class ViewHolder extends BaseAdapter.ViewHolder {
        @BindView(R.id.tv_room_type_device_link_pin_item_index)
        public TextView tvIndex;
        @BindView(R.id.tv_room_type_device_link_pin_item_name)
        public TextView tvName;
        @BindView(R.id.cl_room_type_device_link_pin_item_index)
        public ConstraintLayout clIndex;
        @BindView(R.id.cl_room_type_device_link_pin_item_link)
        public ConstraintLayout clLink;
        @BindView(R.id.rv_room_type_device_link_pin_item_link)
        public RecyclerView rvLink;

        public RoomTypeDeviceLinkLinkAdapter linkAdapter;

        /**
         * Runs once per recycled row, so the inner adapter, grid and divider are created here and
         * not on each bind.
         */
        public ViewHolder(View root) {
            super(root);
            //关联适配器
            linkAdapter = new RoomTypeDeviceLinkLinkAdapter(root.getContext());
            // Two links per line in the inner grid.
            rvLink.setLayoutManager(new GridLayoutManager(root.getContext(), 2));
            rvLink.addItemDecoration(AppUtils.createHorizontalDividerWithSize(
                    root.getContext(), 4));
            rvLink.setAdapter(linkAdapter);
            // The grid does not scroll on its own and leaves scrolling to the outer list.
            rvLink.setNestedScrollingEnabled(false);
        }
    }

    /**
     * Both callbacks receive the position in this adapter's items, which the receiver uses to look
     * up the IotDevicePin.
     */
    public interface PinActionListener {
        void onIndexClick(int position);

        void onLinkClick(int position);
    }
}
