/*
 * Shows PresetDevice items as rows with an icon, name, button count and layout name, and under
 * each row a nested list of that device's pins. Each ViewHolder builds its own
 * RoomTypeDetailDevicePinDeviceAdapter and attaches it to rvPin once. onBindViewHolder replaces
 * that adapter's items with the current device's pins and sends taps on the row, or on any of its
 * pins, to itemClickListener2 with the row position. The header part follows the same rules as
 * RoomTypeDetailBasePresetDeviceAdapter.
 */
package net.valvitec.mesh.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import java.util.ArrayList;

import app.util2.GlideImageEngine;

import net.valvitec.mesh.R;
import net.valvitec.mesh.entity.PresetDevice;

public class RoomTypeDetailDeviceMainDeviceAdapter extends BaseGlideAdapter<PresetDevice,
        RoomTypeDetailDeviceMainDeviceAdapter.ViewHolder> {
    /**
     * This listener is separate from the one inherited from the base adapter and uses this class's
     * own interface. Only this field is read by onBindViewHolder.
     */
    public RoomTypeDetailDeviceMainDeviceAdapter.OnItemClickListener itemClickListener2;
    @Override
    public void onBindViewHolder(RoomTypeDetailDeviceMainDeviceAdapter.ViewHolder holder, int position) {
        GlideImageEngine.getInstance().loadImageWithPlaceholder(context,
                items.get(position).getIconUrl(), holder.ivImage, loadingDrawable,
                loadFailDrawable);
        // With a parent equipment name, "Lamp" and "Hall" become "Lamp (Hall)". Otherwise only the
        // name is shown.
        if (TextUtils.isEmpty(items.get(position).getParentEquipmentsName())) {
            holder.tvName.setText(items.get(position).getName());
        }else {
            holder.tvName.setText(String.valueOf(items.get(position).getName() + " (" +
                    items.get(position).getParentEquipmentsName() + ")"));
        }
        // The Boolean canLink is null-checked before unboxing. The button count appears only for
        // TRUE with a non-empty pin list, for example 2 pins give "2" plus the fixed suffix.
        if (items.get(position).getCanLink() != null && items.get(position).getCanLink() &&
                items.get(position).getPresetDevicePins() != null &&
                !items.get(position).getPresetDevicePins().isEmpty()) {
            holder.tvKeyNum.setVisibility(View.VISIBLE);
            holder.tvKeyNum.setText(String.valueOf(items.get(position).getPresetDevicePins().size() +
                    "\u4e2a\u6309\u952e"));
        }else {
            holder.tvKeyNum.setVisibility(View.GONE);
        }
        // Both branches set visibility, so a recycled row does not keep the layout view from an
        // earlier device.
        if (TextUtils.isEmpty(items.get(position).getLayoutName())) {
            holder.tvLayout.setVisibility(View.GONE);
        }else {
            holder.tvLayout.setVisibility(View.VISIBLE);
            holder.tvLayout.setText(items.get(position).getLayoutName());
        }

        // The nested adapter gets the pin list when it is non-null and canLink is TRUE, and
        // otherwise an empty list, so a recycled holder never keeps the previous device's pins.
        // Unlike the count check above, an empty but present pin list also passes here.
        holder.pinAdapter.setItems(items.get(position).getPresetDevicePins() != null &&
                items.get(position).getCanLink() != null &&
                items.get(position).getCanLink() ? items.get(position).getPresetDevicePins() : new ArrayList<>());

        if (itemClickListener2 != null) {
            holder.itemView.setOnClickListener(v -> itemClickListener2.onItemClick(position));
            // The pin adapter's own index pos is ignored. A tap on any pin reports the outer
            // device row's position, the same as a tap on the row.
            holder.pinAdapter.itemClickListener = pos -> itemClickListener2.onItemClick(position);
        }
    }

    @Override
    public RoomTypeDetailDeviceMainDeviceAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                                                               int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_room_type_detail_device_main_device_item, parent,
                false);
        return new RoomTypeDetailDeviceMainDeviceAdapter.ViewHolder(view);
    }

    public RoomTypeDetailDeviceMainDeviceAdapter(Context context,
                                                 RoomTypeDetailDeviceMainDeviceAdapter.OnItemClickListener itemClickListener2) {
        super(context);
        // The listener goes only into itemClickListener2; the inherited itemClickListener is not
        // assigned here.
        this.itemClickListener2 = itemClickListener2;
    }

    public static class ViewHolder extends BaseAdapter.ViewHolder {
        /**
         * Each holder has one pin adapter, created in the constructor and reused across binds;
         * only its items change.
         */
        public RoomTypeDetailDevicePinDeviceAdapter pinAdapter;
        @BindView(R.id.iv_room_type_detail_device_main_device_item_image)
        public ImageView ivImage;
        @BindView(R.id.tv_room_type_detail_device_main_device_item_name)
        public TextView tvName;
        @BindView(R.id.tv_room_type_detail_device_main_device_item_key_num)
        public TextView tvKeyNum;
        @BindView(R.id.tv_room_type_detail_device_main_device_item_layout)
        public TextView tvLayout;
        @BindView(R.id.rv_room_type_detail_device_main_device_item_pin)
        public RecyclerView rvPin;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            pinAdapter = new RoomTypeDetailDevicePinDeviceAdapter(itemView.getContext());
            // rvPin is dereferenced right after super, so it must already be bound by then. The
            // nested list lays out vertically with nested scrolling off, leaving scrolling to the
            // outer list.
            rvPin.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
            rvPin.setNestedScrollingEnabled(false);
            rvPin.setAdapter(pinAdapter);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int pos);
    }
}
