/*
 * Shows devices in a RecyclerView grid using one of three layouts, chosen by each device's role
 * type id: a switch item with a power button, a humiture item with temperature and humidity text,
 * and a common item for all other devices. getItemViewType turns the id into a view type,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder tells the holders apart
 * with instanceof and fills them from the Device at that position. Icons load through
 * GlideImageEngine with the adapter's loading and failure drawables. Taps go to an optional
 * ItemActionListener.
 */
package net.valvitec.mesh.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.util2.GlideImageEngine;

import net.valvitec.mesh.R;
import net.valvitec.mesh.entity.Device;
import net.valvitec.mesh.view.DeviceActionButton;
import net.valvitec.mesh.view.DeviceOnlineLayout;

public class DeviceGridAdapter extends BaseGlideAdapter<Device, BaseAdapter.ViewHolder> {

    /**
     * When this is null, onBindViewHolder attaches no click listeners at all.
     */
    public ItemActionListener itemListener;

    public DeviceGridAdapter(Context context, ItemActionListener itemActionListener) {
        super(context);
        itemListener = itemActionListener;
    }

    /**
     * Maps role ids 3, 4 and 30 to view type 3, id 20 to 20, and a null id or any other id to 0.
     * For example, id 30 gives 3 and id 5 gives 0. The returned values must match the cases in
     * onCreateViewHolder.
     */
    @Override
    public int getItemViewType(int position) {

        // Starting at 0 lets ids without a case fall through to the common layout.
        int type = 0;
       if (items.get(position).getFacilitiesRoletypeTypeid() == null){
           return 0;
       }else {
           switch (items.get(position).getFacilitiesRoletypeTypeid()) {
               case 3:
               case 4:
               case 30:
                   type = 3;
                   break;
               case 20:
                   type = 20;
           }
       }

        return type;
    }

    /**
     * Any view type other than 3 or 20, including 0, gets the common layout. Each layout is
     * inflated with attachToRoot false because RecyclerView attaches the item view itself.
     */
    @Override
    public BaseAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        BaseAdapter.ViewHolder viewHolder;

        switch (viewType) {

            case 3:

                SwitchViewHolder switchViewHolder = new SwitchViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_device_grid_switch_item, parent, false));
                viewHolder = switchViewHolder;

                break;
            case 20:

                HumitureViewHolder humitureViewHolder = new HumitureViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_device_grid_humiture_item, parent, false));
                viewHolder = humitureViewHolder;

                break;

            default:

                CommonViewHolder commonViewHolder = new CommonViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_device_grid_item, parent, false));
                viewHolder = commonViewHolder;
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(BaseAdapter.ViewHolder holder, int position) {

        // Any exception during binding is printed and swallowed, so the row keeps whatever was set
        // before the failure.
        try {

            if (holder instanceof CommonViewHolder) {

                GlideImageEngine.getInstance().loadImageWithFallback(context, items.get(position).getIconUrl(), ((CommonViewHolder) holder).ivIcon, loadFailDrawable);
                ((CommonViewHolder) holder).tvName.setText(items.get(position).getName());

                // setOnline is called only when the state differs, so rebinding with an unchanged
                // state leaves the layout untouched.
                if (items.get(position).isOnline() != ((CommonViewHolder) holder).dolOnline.isOnline()) {
                    ((CommonViewHolder) holder).dolOnline.setOnline(items.get(position).isOnline());
                }

                // A null role id is read as 0 and takes the default case, which hides ivMore. The
                // listed ids show it.
                switch (items.get(position).getFacilitiesRoletypeTypeid() == null ? 0 : items.get(position).getFacilitiesRoletypeTypeid()) {
                    case 3:
                    case 5:
                    case 20:
                    case 40:
                    case 41:
                    case 50:
                    case 51:
                        ((CommonViewHolder) holder).ivMore.setVisibility(View.VISIBLE);
                        break;
                    default:
                        ((CommonViewHolder) holder).ivMore.setVisibility(View.GONE);
                        break;
                }

                // The lambda reports the position passed to this bind call.
                if (itemListener != null) {
                    ((CommonViewHolder) holder).ivMore.setOnClickListener(view -> itemListener.onItemClick(position));
                }

            } else if (holder instanceof SwitchViewHolder) {


                ((SwitchViewHolder) holder).tvName.setText(items.get(position).getName());
                if (items.get(position).isOnline() != ((SwitchViewHolder) holder).dolOnline.isOnline()) {
                    ((SwitchViewHolder) holder).dolOnline.setOnline(items.get(position).isOnline());
                }


                // The button is on and the highlight icon shows only when the device is online,
                // has a status and that status is on. An offline device, or one with no status,
                // shows the plain icon with the button off.
                if (items.get(position).isOnline() && items.get(position).getDeviceStatus() != null) {

                    if (items.get(position).getDeviceStatus().isStatusOn()) {

                        ((SwitchViewHolder) holder).dabPower.setActionOn(true);
                        // TextUtils.isEmpty treats null and "" alike, so a missing highlight URL
                        // falls back to the plain icon URL.
                        GlideImageEngine.getInstance().loadImageWithPlaceholder(context, TextUtils.isEmpty(items.get(position).getHighlightUrl()) ? items.get(position).getIconUrl() : items.get(position).getHighlightUrl(), ((SwitchViewHolder) holder).ivIcon, loadingDrawable, loadFailDrawable);

                    } else {
                        ((SwitchViewHolder) holder).dabPower.setActionOn(false);
                        GlideImageEngine.getInstance().loadImageWithPlaceholder(context, items.get(position).getIconUrl(), ((SwitchViewHolder) holder).ivIcon, loadingDrawable, loadFailDrawable);
                    }

                } else {
                    GlideImageEngine.getInstance().loadImageWithPlaceholder(context, items.get(position).getIconUrl(), ((SwitchViewHolder) holder).ivIcon, loadingDrawable, loadFailDrawable);
                    ((SwitchViewHolder) holder).dabPower.setActionOn(false);
                }

                // ivMore opens item actions, while a tap anywhere on the item toggles the device
                // through onActionClick.
                if (itemListener != null) {
                    ((SwitchViewHolder) holder).ivMore.setOnClickListener(view -> itemListener.onItemClick(position));

                    ((SwitchViewHolder) holder).itemView.setOnClickListener(view -> {

                        // Online state and status are read again from items when the tap happens,
                        // so a device that has gone offline since binding ignores the tap.
                        if (items.get(position).isOnline() && items.get(position).getDeviceStatus() != null) {
                            // dabPower is passed so the listener can update the button it acted
                            // on.
                            itemListener.onActionClick(position, ((SwitchViewHolder) holder).dabPower);
                        }

                    });
                }

            } else if (holder instanceof HumitureViewHolder) {

                ((HumitureViewHolder) holder).tvName.setText(items.get(position).getName());
                if (items.get(position).isOnline() != ((HumitureViewHolder) holder).dolOnline.isOnline()) {
                    ((HumitureViewHolder) holder).dolOnline.setOnline(items.get(position).isOnline());
                }

                // Online humiture devices show the highlight icon when one is set. Offline devices
                // always show the plain icon.
                if (items.get(position).isOnline()) {

                    GlideImageEngine.getInstance().loadImageWithPlaceholder(context, TextUtils.isEmpty(items.get(position).getHighlightUrl()) ? items.get(position).getIconUrl() : items.get(position).getHighlightUrl(), ((HumitureViewHolder) holder).ivIcon, loadingDrawable, loadFailDrawable);
                } else {

                    GlideImageEngine.getInstance().loadImageWithPlaceholder(context, items.get(position).getIconUrl(), ((HumitureViewHolder) holder).ivIcon, loadingDrawable, loadFailDrawable);
                }

                // The (int) casts drop any fraction, so a temperature of 23.7 shows as "23 ℃".
                // Without a status, both fields show fixed placeholder text.
                if (items.get(position).getDeviceStatus() != null) {

                    ((HumitureViewHolder) holder).tvTemperature.setText((int) items.get(position).getDeviceStatus().getDtemp() + " ℃");
                    ((HumitureViewHolder) holder).tvHumidity.setText((int) items.get(position).getDeviceStatus().getDhumiity() + " %");
                } else {
                    ((HumitureViewHolder) holder).tvTemperature.setText("温度 未知");
                    ((HumitureViewHolder) holder).tvHumidity.setText("湿度 未知");
                }
                // Only ivMore gets a listener in humiture rows, so tapping the rest of the item
                // does nothing.
                if (itemListener != null) {
                    ((HumitureViewHolder) holder).ivMore.setOnClickListener(view -> {

                        itemListener.onItemClick(position);

                    });
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Holder for the common layout. Its fields are filled by
     * DeviceGridAdapter$CommonViewHolder_ViewBinding using the ids in these annotations.
     */
    public static class CommonViewHolder extends BaseAdapter.ViewHolder {
        @BindView(R.id.iv_device_grid_item_icon)
        public ImageView ivIcon;
        @BindView(R.id.tv_device_grid_item_name)
        public TextView tvName;
        @BindView(R.id.dol_device_grid_item_online)
        public DeviceOnlineLayout dolOnline;
        @BindView(R.id.iv_device_grid_item_more)
        public ImageView ivMore;

        /**
         * ivMore is used right after super(view), so the fields must be bound by the time it
         * returns. Rotation and tint are set once per holder because holders are reused across
         * binds.
         */
        public CommonViewHolder(View view) {
            super(view);
            ivMore.setRotation(90);
            ivMore.setColorFilter(ContextCompat.getColor(view.getContext(), R.color.text_color_hint));
        }
    }

    public static class SwitchViewHolder extends BaseAdapter.ViewHolder {
        @BindView(R.id.iv_device_grid_switch_item_icon)
        public ImageView ivIcon;
        @BindView(R.id.tv_device_grid_switch_item_name)
        public TextView tvName;
        @BindView(R.id.dol_device_grid_switch_item_online)
        public DeviceOnlineLayout dolOnline;
        @BindView(R.id.dab_device_grid_switch_item_power)
        public DeviceActionButton dabPower;
        @BindView(R.id.iv_device_grid_switch_item_more)
        public ImageView ivMore;

        /**
         * The power drawable and the button's four color resource ids are set once here, so
         * onBindViewHolder only has to toggle setActionOn.
         */
        public SwitchViewHolder(View view) {
            super(view);
            dabPower.setImageResource(R.drawable.view_power);
            dabPower.setColor(R.color.app_main, R.color.windowBackground_grey, R.color.white, R.color.device_action_off);
            ivMore.setRotation(90);
            ivMore.setColorFilter(ContextCompat.getColor(view.getContext(), R.color.text_color_hint));
        }
    }

    /**
     * Holder for the humiture layout, adding temperature and humidity text views to the common
     * set.
     */
    public static class HumitureViewHolder extends BaseAdapter.ViewHolder {
        @BindView(R.id.iv_device_grid_humiture_item_icon)
        public ImageView ivIcon;
        @BindView(R.id.tv_device_grid_humiture_item_name)
        public TextView tvName;
        @BindView(R.id.tv_device_grid_humiture_item_temperature)
        public TextView tvTemperature;
        @BindView(R.id.tv_device_grid_humiture_item_humidity)
        public TextView tvHumidity;
        @BindView(R.id.dol_device_grid_humiture_item_online)
        public DeviceOnlineLayout dolOnline;
        @BindView(R.id.iv_device_grid_humiture_item_more)
        public ImageView ivMore;

        public HumitureViewHolder(View view) {
            super(view);
            ivMore.setRotation(90);
            ivMore.setColorFilter(ContextCompat.getColor(view.getContext(), R.color.text_color_hint));
        }
    }

    /**
     * onItemClick comes from ivMore taps in all three layouts. onActionClick comes only from taps
     * on a switch item whose device is online and has a status.
     */
    public interface ItemActionListener {
        void onItemClick(int position);

        void onActionClick(int position, DeviceActionButton actionView);
    }
}
