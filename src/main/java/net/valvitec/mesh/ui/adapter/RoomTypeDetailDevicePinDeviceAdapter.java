/*
 * Lists IotDevicePin objects as rows that show the pin name and the pin's links as tags in a
 * TagFlowLayout, or a no-link text when there are none. Each ViewHolder owns a links list and an
 * IotDevicePinAdapter created with that same list. Binding refills the list in place and tells the
 * tag adapter to redraw. RoomTypeDetailDeviceMainDeviceAdapter creates one instance per row and
 * supplies its items and click listener.
 */
package net.valvitec.mesh.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import app.ui.adapter.IotDevicePinAdapter;

import net.valvitec.mesh.R;
import net.valvitec.mesh.entity.IotDeviceLink;
import net.valvitec.mesh.entity.IotDevicePin;

public class RoomTypeDetailDevicePinDeviceAdapter extends BaseAdapter<IotDevicePin,
        RoomTypeDetailDevicePinDeviceAdapter.ViewHolder> {
    @Override
    public void onBindViewHolder(RoomTypeDetailDevicePinDeviceAdapter.ViewHolder holder, int position) {
        holder.tvName.setText(items.get(position).getName());
        // The hint, shown while the name text is empty, is the device_pin string followed by a
        // 1-based button number, so btnIndex 0 gives that string plus "1".
        holder.tvName.setHint(String.valueOf(context.getString(R.string.device_pin) + (items.get(position).getBtnIndex() + 1)));
        // links is the list passed to linkAdapter's constructor. It is cleared and refilled in
        // place before notifyDataChanged asks the tag layout to redraw.
        holder.links.clear();
        holder.links.addAll(items.get(position).getLinks() != null ? items.get(position).getLinks() : new ArrayList<>());
        holder.linkAdapter.notifyDataChanged();
        // Null and empty link lists both show the no-link text; otherwise that text is GONE.
        holder.tvNoLink.setVisibility(items.get(position).getLinks() == null || items.get(position).getLinks().isEmpty() ? View.VISIBLE : View.GONE);
        // Clicks are wired only when a listener is set. The main device adapter sets one that
        // ignores this position and reports its own row.
        if (itemClickListener != null) {
            holder.itemView.setOnClickListener(v -> itemClickListener.onItemClick(position));
        }
    }

    @Override
    public RoomTypeDetailDevicePinDeviceAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                                                              int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_room_type_detail_device_pin_device_item, parent,
                false);
        return new RoomTypeDetailDevicePinDeviceAdapter.ViewHolder(view);
    }

    public RoomTypeDetailDevicePinDeviceAdapter(Context context) {
        super(context);
    }

    public static class ViewHolder extends BaseAdapter.ViewHolder {
        @BindView(R.id.tv_room_type_detail_device_pin_device_item_name)
        public TextView tvName;
        @BindView(R.id.tfl_room_type_detail_device_pin_device_item_link)
        public TagFlowLayout tflLink;
        @BindView(R.id.tv_room_type_detail_device_pin_device_item_no_link)
        public TextView tvNoLink;
        public List<IotDeviceLink> links = new ArrayList<>();
        public IotDevicePinAdapter linkAdapter = new IotDevicePinAdapter(links);

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Field initializers run after super(itemView) returns and before this body, so links
            // and linkAdapter already exist when the adapter is attached.
            tflLink.setAdapter(linkAdapter);
            tflLink.setNestedScrollingEnabled(false);
        }
    }
}
