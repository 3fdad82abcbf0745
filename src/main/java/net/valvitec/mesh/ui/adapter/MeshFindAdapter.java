/*
 * Shows IotDevice entries in a swipeable RecyclerView. BaseSwipeAdapter supplies context, items
 * and the swipe item manager mItemManger. bindMode, set in the constructor, splits rows into two
 * behaviours. In bind mode, rows of devices that are not configOnline can be swiped and may show a
 * bind or unbind icon. Outside bind mode swiping is off and an upgrade control appears when a
 * newer version is reported. The public enabled flag and listener are read on each bind, so a
 * caller changes them and then refreshes the list for them to take effect.
 */
package net.valvitec.mesh.ui.adapter;

import android.view.LayoutInflater;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.daimajia.swipe.SimpleSwipeListener;
import com.daimajia.swipe.SwipeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

import app.util.AppUtils;

import net.valvitec.mesh.R;
import net.valvitec.mesh.entity.IotDevice;

public class MeshFindAdapter extends BaseSwipeAdapter<IotDevice, MeshFindAdapter.ViewHolder> {

    /**
     * Chooses between the bind controls (true) and the upgrade control (false) in
     * onBindViewHolder; it is public, so a change shows only after rows are rebound.
     */
    public boolean bindMode;

    /**
     * Only changes the alpha of the bind icon and upgrade control, between 1 and 0.36; their click
     * handlers are attached either way.
     */
    public boolean enabled = true;

    public MeshFindAdapter(Context context, boolean bindMode) {
        super(context);
        this.bindMode = bindMode;
    }

    /**
     * Every callback receives the adapter position captured when the row was last bound.
     */
    public interface ItemActionListener {

        void onUpgradeClick(int position);

        void onBindManualClick(int position);

        void onImageClick(int position);

        void onBindClick(int position);
    }

    /**
     * Read during onBindViewHolder; when null there, no click handlers are attached to the row's
     * image, upgrade, bind or manual bind views.
     */
    public ItemActionListener listener;

    /**
     * Every row uses layout_mesh_find_item.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createViewHolder(parent);
    }

    /**
     * Inflates layout_mesh_find_item without attaching it to parent, leaving attachment to the
     * RecyclerView.
     */
    public ViewHolder createViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_mesh_find_item, parent, false);
        return new ViewHolder(view);
    }

    /**
     * The swipe base class uses this id to locate each row's SwipeLayout, the same view bound to
     * slSwipe.
     */
    @Override
    public int getSwipeLayoutResourceId(int position) {
        return R.id.sl_mesh_find_item_swipe;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (holder.slSwipe.getTag(R.id.sl_mesh_find_item_swipe) == null) {
            holder.slSwipe.addSwipeListener(new SimpleSwipeListener() {

                @Override
                public void onOpen(SwipeLayout layout) {
                    // Opening one row closes every other open row through the item manager.
                    mItemManger.closeAllExcept(layout);
                }
            });
        }
        // Hands the row and its position to the swipe item manager before the row's content is
        // filled in.
        mItemManger.bindView(holder.itemView, position);

        // Outside bind mode no row swipes; in bind mode only devices that are not configOnline do.
        if (!bindMode) {
            holder.slSwipe.setSwipeEnabled(false);
        } else {
            holder.slSwipe.setSwipeEnabled(!items.get(position).isConfigOnline());
        }

        // The product icon is loaded as a bitmap from the cached file path AppUtils gives for its
        // URL, circle-cropped at high priority with full disk caching, and flashlight_open is
        // shown if the load fails.
        RequestBuilder<Bitmap> requestBuilder = Glide.with(context)
                .asBitmap();
        requestBuilder.load(AppUtils.getCachedFilePath(items.get(position).getProductIconUrl()));

        RequestBuilder<Bitmap> error =
                requestBuilder
                        .error(R.drawable.flashlight_open);

        RequestOptions options = new RequestOptions()
                .transform(new CircleCrop())
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.ALL);

        error.apply(options).into(holder.ivImage);

        holder.tvName.setText(items.get(position).getName());

        // With no layout name, vDevId is removed from the layout while tvLayout only becomes
        // invisible and is blanked, so its space stays.
        if (TextUtils.isEmpty(items.get(position).getLayoutName())) {
            holder.vDevId.setVisibility(View.GONE);
            holder.tvLayout.setVisibility(View.INVISIBLE);
            holder.tvLayout.setText("");
        } else {
            holder.vDevId.setVisibility(View.VISIBLE);
            holder.tvLayout.setVisibility(View.VISIBLE);
            holder.tvLayout.setText(items.get(position).getLayoutName());
        }
        // An empty devId hides tvDevId but leaves its text unchanged, so a recycled row can still
        // hold an earlier id while invisible.
        if (TextUtils.isEmpty(items.get(position).getDevId())) {
            holder.tvDevId.setVisibility(View.INVISIBLE);
        } else {
            holder.tvDevId.setVisibility(View.VISIBLE);
            holder.tvDevId.setText(items.get(position).getDevId());
        }
        if (items.get(position).isConnectMesh()) {
            holder.ivConnect.setVisibility(View.VISIBLE);
        } else {
            holder.ivConnect.setVisibility(View.GONE);
        }
        // Dimming to 0.36 here is visual only; clicks are not blocked.
        if (enabled) {
            holder.ivBind.setAlpha(1f);
            holder.clUpgrade.setAlpha(1f);
        } else {
            holder.ivBind.setAlpha(0.36f);
            holder.clUpgrade.setAlpha(0.36f);
        }
        // A device that is mid-bind has its content dimmed and the reset key text shown.
        if (items.get(position).isBinding()) {
            holder.llContent.setAlpha(0.36f);
            holder.tvResetKey.setVisibility(View.VISIBLE);
        } else {
            holder.llContent.setAlpha(1f);
            holder.tvResetKey.setVisibility(View.GONE);
        }
        // In bind mode, for a device not configOnline with isHaveBind true: empty devId shows
        // mi_bind; a devId with a mesh connection shows mi_unbind; a devId without one hides the
        // icon. Any other device hides it too.
        if (bindMode) {
            if (!items.get(position).isConfigOnline() && items.get(position).isHaveBind()) {
                if (!TextUtils.isEmpty(items.get(position).getDevId())) {
                    if (items.get(position).isConnectMesh()) {
                        holder.ivBind.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.mi_unbind));
                        holder.ivBind.setVisibility(View.VISIBLE);
                    } else {
                        holder.ivBind.setVisibility(View.GONE);
                    }
                } else {
                    holder.ivBind.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.mi_bind));
                    holder.ivBind.setVisibility(View.VISIBLE);
                }
            } else {
                holder.ivBind.setVisibility(View.GONE);
            }
        } else {
            // The upgrade control needs a mesh connection, cloud config and a newer version; for
            // example version 3 with newVersion 5 shows it labelled 5, while 5 and 5 hide it.
            if (items.get(position).isConnectMesh() && items.get(position).isConfigOnline() && items.get(position).getNewVersion() > items.get(position).getVersion()) {
                holder.clUpgrade.setVisibility(View.VISIBLE);
                holder.tvUpgradeVersion.setText(String.valueOf(items.get(position).getNewVersion()));
            } else {
                holder.clUpgrade.setVisibility(View.GONE);
                holder.tvUpgradeVersion.setText("");
            }
        }

        // A version of 0 leaves tvOtaVersion empty; version 12 gives V12.
        StringBuilder builder = new StringBuilder();
        if (items.get(position).getVersion() != 0) {
            builder.append("V");
            builder.append(items.get(position).getVersion());
        }
        holder.tvOtaVersion.setText(builder.toString());

        if (items.get(position).isConfigOnline()) {
            holder.tvCloud.setVisibility(View.VISIBLE);
        } else {
            holder.tvCloud.setVisibility(View.GONE);
        }

        // partNo -1 shows a fixed error text. Otherwise progress shows only when partNo and noPart
        // are nonzero and partNo is below noPart minus 2; with noPart 20, partNo 5 shows 5/20, and
        // 18 hides it because 18 is not below 18.
        if (items.get(position).getPartNo() == -1) {
            holder.tvProgress.setText("升级出错");
            holder.tvProgress.setVisibility(View.VISIBLE);
        } else if (items.get(position).getPartNo() != 0 && items.get(position).getNoPart() != 0 && items.get(position).getPartNo() < items.get(position).getNoPart() - 2) {
            holder.tvProgress.setVisibility(View.VISIBLE);
            holder.tvProgress.setText(String.valueOf((items.get(position).getPartNo() + "/" + items.get(position).getNoPart())));
        } else {
            holder.tvProgress.setVisibility(View.GONE);
        }

        // While the device is being pinged its image is dimmed to 0.36.
        if (items.get(position).isPing()) {
            holder.ivImage.setAlpha(0.36f);
        } else {
            holder.ivImage.setAlpha(1f);
        }

        if (listener != null) {
            holder.ivImage.setOnClickListener(v -> {
                listener.onImageClick(position);
            });
            // Before reporting, the upgrade icon is animated through app_main, device_action_off
            // and back to app_main via AppUtils.animateImageColor with 600L.
            holder.clUpgrade.setOnClickListener(v -> {
                AppUtils.animateImageColor(holder.ivUpgrade, ContextCompat.getColor(context, R.color.app_main),
                        ContextCompat.getColor(context, R.color.device_action_off), ContextCompat.getColor(context, R.color.app_main), 600L);
                listener.onUpgradeClick(position);
            });
            // Same colour animation as the upgrade control, applied to the bind icon itself.
            holder.ivBind.setOnClickListener(v -> {
                AppUtils.animateImageColor(holder.ivBind, ContextCompat.getColor(context, R.color.app_main),
                        ContextCompat.getColor(context, R.color.device_action_off), ContextCompat.getColor(context, R.color.app_main), 600L);
                listener.onBindClick(position);
            });
            // Closes every open swipe row before reporting, so the revealed row does not stay open
            // behind whatever the listener shows.
            holder.tvBindManual.setOnClickListener(v -> {
                mItemManger.closeAllItems();
                listener.onBindManualClick(position);
            });
        }
    }

    /**
     * Its views are filled by MeshFindAdapter$ViewHolder_ViewBinding. slSwipe's id is also the one
     * getSwipeLayoutResourceId returns.
     */
    public static class ViewHolder extends BaseSwipeAdapter.ViewHolder {

        @BindView(R.id.iv_mesh_find_item_image)
        public ImageView ivImage;

        @BindView(R.id.tv_mesh_find_item_progress)
        public TextView tvProgress;

        @BindView(R.id.tv_mesh_find_item_name)
        public TextView tvName;

        @BindView(R.id.iv_mesh_find_item_mesh_connect)
        public ImageView ivConnect;

        @BindView(R.id.tv_mesh_find_item_ota_version)
        public TextView tvOtaVersion;

        @BindView(R.id.tv_mesh_find_item_layout)
        public TextView tvLayout;

        @BindView(R.id.v_mesh_find_item_dev_id)
        public View vDevId;

        @BindView(R.id.tv_mesh_find_item_dev_id)
        public TextView tvDevId;

        @BindView(R.id.tv_mesh_find_item_cloud)
        public TextView tvCloud;

        @BindView(R.id.iv_mesh_find_item_bind)
        public ImageView ivBind;

        @BindView(R.id.cl_mesh_find_item_upgrade)
        public View clUpgrade;

        @BindView(R.id.iv_mesh_find_item_upgrade)
        public ImageView ivUpgrade;

        @BindView(R.id.tv_mesh_find_item_upgrade_version)
        public TextView tvUpgradeVersion;

        @BindView(R.id.tv_mesh_find_item_reset_key)
        public TextView tvResetKey;

        @BindView(R.id.tv_mesh_find_item_bind_manual)
        public TextView tvBindManual;

        @BindView(R.id.ll_mesh_find_item_content)
        public LinearLayout llContent;

        @BindView(R.id.sl_mesh_find_item_swipe)
        public SwipeLayout slSwipe;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
