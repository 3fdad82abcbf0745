/*
 * Lists IotDevicePin entries, showing for each a 1-based number, a pin summary, a name and a row
 * of link tags. Each ViewHolder owns a links list and a TagAdapter built over it once, in the
 * holder's constructor. onBindViewHolder refills that list and notifies the adapter. Taps on the
 * name and link views go to the public PinListener along with the row position.
 */
package net.valvitec.mesh.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import app.ui.adapter.IotDeviceLinkAdapter;

import net.valvitec.mesh.R;
import net.valvitec.mesh.entity.IotDeviceLink;
import net.valvitec.mesh.entity.IotDevicePin;

public class IotDevicePinAdapter extends BaseAdapter<IotDevicePin, IotDevicePinAdapter.ViewHolder> {
    /**
     * Checked only at bind time; if it is null, the name and link views get no click handlers.
     */
    public PinListener listener;

    public IotDevicePinAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_iot_device_pin_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // btnIndex is 0-based, so index 0 is shown as 1.
        holder.tvNo.setText(String.valueOf(items.get(position).getBtnIndex() + 1));
        // Joins the led, in and out pins with slashes, then N after a dash; for example, ledPin 2,
        // inPin 3, outPin 4 and N 1 give "2/3/4-1".
        holder.tvPin.setText(String.valueOf(items.get(position).getLedPin() + "/"
                + items.get(position).getInPin() + "/" + items.get(position).getOutPin() + "-" + items.get(position).getN()));

        // The hint shows while the name text is empty; it is the device_pin string followed by the
        // same 1-based number.
        holder.tvName.setHint(context.getString(R.string.device_pin) +
                String.valueOf(items.get(position).getBtnIndex() + 1));
        holder.tvName.setText(items.get(position).getName());

        // The list is changed in place because linkAdapter was built over this same object. A null
        // getLinks leaves it empty; otherwise it receives getShowLinks.
        holder.links.clear();
        holder.links.addAll(items.get(position).getLinks() != null ?
                items.get(position).getShowLinks() : new ArrayList<>());
        holder.linkAdapter.notifyDataChanged();

        if (listener != null) {
            holder.tvName.setOnClickListener(v -> listener.setName(position));
            holder.tvLink.setOnClickListener(v -> listener.link(position));
        }
    }

    public static class ViewHolder extends BaseAdapter.ViewHolder {
        @BindView(R.id.tv_iot_device_pin_item_no)
        public TextView tvNo;
        @BindView(R.id.tv_iot_device_pin_item_pin)
        public TextView tvPin;
        @BindView(R.id.tv_iot_device_pin_item_link)
        public TextView tvLink;
        @BindView(R.id.tv_iot_device_pin_item_name)
        public TextView tvName;
        @BindView(R.id.tgl_iot_device_pin_item_links)
        public TagFlowLayout tglLinks;

        public List<IotDeviceLink> links = new ArrayList<>();
        public TagAdapter<IotDeviceLink> linkAdapter;

        /**
         * tglLinks is used right after super(v), so it must already hold the bound view at this
         * point.
         */
        public ViewHolder(View v) {
            super(v);

            // Stops the tag layout from taking focus.
            tglLinks.setFocusable(false);
            tglLinks.setFocusableInTouchMode(false);

            linkAdapter = new IotDeviceLinkAdapter(links);
            tglLinks.setAdapter(linkAdapter);
        }
    }

    public interface PinListener {
        void setName(int position);

        void link(int position);
    }
}
