/*
 * Shows found mesh IotDevices as rows grouped under sticky section headers. onBindViewHolder turns
 * one device into a row: circular product icon, name and id, optional layout name, connection
 * state as visibility and alpha, version, MAC and a nested two-column pin grid. getHeaderId groups
 * rows by role plus OTA type, and onBindHeaderViewHolder labels each group from its row's role.
 */
package net.valvitec.mesh.ui.adapter;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

import app.util.AppUtils;

import java.util.List;

import net.valvitec.mesh.R;
import net.valvitec.mesh.database.util.ProductUtil;
import net.valvitec.mesh.entity.IotDevice;
import net.valvitec.mesh.entity.IotDevicePin;
import net.valvitec.mesh.mesh.MeshUtils;
import net.valvitec.mesh.widget.expand.StickyRecyclerHeadersAdapter;

public class MeshIotDeviceSearchAdapter extends BaseAdapter<IotDevice, MeshIotDeviceSearchAdapter.ViewHolder> implements StickyRecyclerHeadersAdapter {

    public ReorderListener listener;
    protected MeshIotDeviceSearchAdapter() {
        super(null);
    }

    @Override
    public MeshIotDeviceSearchAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_mesh_iot_device_search_item, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // Loads the icon from the path AppUtils.getCachedFilePath gives for the product icon URL,
        // circle-cropped, at high priority, caching at all disk levels, with flashlight_open shown
        // if loading fails.
        RequestBuilder<Bitmap> requestBuilder = Glide.with(context).asBitmap();
        requestBuilder.load(AppUtils.getCachedFilePath(items.get(position).getProductIconUrl()));
        RequestBuilder<Bitmap> placeholderBuilder = requestBuilder.error(R.drawable.flashlight_open);
        CircleCrop transformation = new CircleCrop();
        placeholderBuilder.apply(new RequestOptions().transform(transformation).priority(Priority.HIGH).diskCacheStrategy(DiskCacheStrategy.ALL)).into(holder.ivImage);
        StringBuilder builder = new StringBuilder();
        // Without a name the row shows only the device id; otherwise it shows the name with the id
        // in brackets, so name Lamp and id 12 read Lamp (12).
        if (TextUtils.isEmpty(items.get(position).getName())) {
            builder.append(items.get(position).getDevId());
        } else {
            builder.append(items.get(position).getName()).append(" (").append(items.get(position).getDevId()).append(")");
        }
        holder.tvName.setText(builder.toString());

        if (!TextUtils.isEmpty(items.get(position).getLayoutName())) {
            holder.tvLayout.setVisibility(View.VISIBLE);
            holder.tvLayout.setText(items.get(position).getLayoutName());
        } else {
            holder.tvLayout.setVisibility(View.GONE);
        }
        // A device off the mesh keeps its icons' space (INVISIBLE, not GONE) but fades its content
        // and pin grid to 36 percent opacity.
        if (items.get(position).isConnectMesh()) {
            holder.ivMeshConnect.setVisibility(View.VISIBLE);
            holder.ivMenu.setVisibility(View.VISIBLE);
            holder.vContent.setAlpha(1f);
            holder.rvLink.setAlpha(1f);
        } else {
            holder.ivMeshConnect.setVisibility(View.INVISIBLE);
            holder.ivMenu.setVisibility(View.INVISIBLE);
            holder.vContent.setAlpha(0.36f);
            holder.rvLink.setAlpha(0.36f);
        }
        // This check runs after the connection branch, so it alone decides ivMenu's final
        // visibility; role Integer.MAX_VALUE gets the text 手机 (phone) instead of a version, any
        // other role gets V plus the version, e.g. V12.
        if (items.get(position).getRole() == Integer.MAX_VALUE) {
            holder.ivMenu.setVisibility(View.GONE);
            holder.tvOtaVersion.setText("手机");
        } else {
            holder.ivMenu.setVisibility(View.VISIBLE);
            holder.tvOtaVersion.setText(new StringBuilder("V").append(items.get(position).getVersion()).toString());
        }
        holder.tvMac.setText(MeshUtils.nodeIdToMac(items.get(position).getDevId()));

        List<IotDevicePin> pins = items.get(position).getShowDevicePins();
        // setItems gets the pin list on each bind, whether or not it is null or empty; vInclude is
        // shown only when at least one pin exists.
        holder.pinAdapter.setItems(pins);
        if (pins != null && !pins.isEmpty()) {
            holder.vInclude.setVisibility(View.VISIBLE);
        } else {
            holder.vInclude.setVisibility(View.GONE);
        }

        // Progress shows only while both counts are non-zero and partNo is below noPart minus 2:
        // partNo 3 of noPart 10 shows 3/10, but 8 of 10 hides it since 8 is not below 8.
        if (items.get(position).getPartNo() != 0 && items.get(position).getNoPart() != 0  && (items.get(position).getPartNo() < (items.get(position).getNoPart() - 2))) {
            holder.tvProgress.setVisibility(View.VISIBLE);
            holder.tvProgress.setText(items.get(position).getPartNo() + "/" + items.get(position).getNoPart());
        } else {
            holder.tvProgress.setVisibility(View.GONE);
        }
    }

    @Override
    public long getHeaderId(int position) {
        // Role plus OTA type is summed as int, then widened to long; items with equal sums share a
        // header, e.g. role 3 with OTA type 1 gives 4.
        return items.get(position).getRole() + items.get(position).getOtaType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_mesh_iot_device_search_header_item, parent, false);
        return new HeaderViewHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        // 0x7FFFFFFE and 0x7FFFFFFF are Integer.MAX_VALUE minus 1 and Integer.MAX_VALUE; they get
        // the fixed labels 未知设备 (unknown device) and 配网设备 (provisioning device).
        if (items.get(position).getRole() == 0x7FFFFFFE) {
            ((HeaderViewHolder) holder).tvName.setText("未知设备");
        } else if (items.get(position).getRole() == 0x7FFFFFFF) {
            ((HeaderViewHolder) holder).tvName.setText("配网设备");
        } else {
            String role = ProductUtil.getNameByRole(items.get(position).getRole());
            // When ProductUtil has no name for the role, the header falls back to 设备类型 - (device
            // type) followed by the role number, e.g. 设备类型 - 5.
            if (TextUtils.isEmpty(role)) {
                role = new StringBuilder("设备类型 - ").append(items.get(position).getRole()).toString();
                ((HeaderViewHolder) holder).tvName.setText(role);
            } else {
                ((HeaderViewHolder) holder).tvName.setText(role);
            }
        }

    }

    public static class HeaderViewHolder extends BaseAdapter.ViewHolder {
        @BindView(R.id.tv_mesh_iot_device_search_header_item_name)
        public TextView tvName;
        public HeaderViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Callback for moving or swapping rows, given as from and to positions; the adapter keeps one
     * in its public listener field.
     */
    public interface ReorderListener {
        void onMove(int from, int to);

        void onSwap(int from, int to);
    }

    /**
     * Base for pin listeners that also carry the adapter and row position they act on; both public
     * fields start as null and 0.
     */
    public abstract static class PinClickListener implements IotDevicePinAdapter.PinListener {
        public MeshIotDeviceSearchAdapter adapter;
        public int position;
    }

    public static class ViewHolder extends BaseAdapter.ViewHolder {

        @BindView(R.id.iv_mesh_iot_device_search_item_image)
        public ImageView ivImage;
        @BindView(R.id.wv_mesh_iot_device_search_item_progress)
        public TextView tvProgress;
        @BindView(R.id.tv_mesh_iot_device_search_item_name)
        public TextView tvName;
        @BindView(R.id.tv_mesh_iot_device_search_item_layout)
        public TextView tvLayout;
        @BindView(R.id.iv_mesh_iot_device_search_item_mesh_connect)
        public ImageView ivMeshConnect;
        @BindView(R.id.tv_mesh_iot_device_search_item_ota_version)
        public TextView tvOtaVersion;
        @BindView(R.id.tv_mesh_iot_device_search_item_mac)
        public TextView tvMac;
        @BindView(R.id.iv_mesh_iot_device_search_item_menu)
        public ImageView ivMenu;
        @BindView(R.id.cl_mesh_iot_device_search_item_content)
        public View vContent;
        @BindView(R.id.v_mesh_iot_device_search_item_include)
        public View vInclude;
        @BindView(R.id.rv_mesh_iot_device_search_item_link)
        public RecyclerView rvLink;

        public IotDevicePinAdapter pinAdapter;

        /**
         * Uses rvLink right after super(view), so the superclass constructor must already have
         * bound the annotated fields. The nested grid neither scrolls on its own nor takes focus,
         * has two columns, and gets a pin adapter that lives as long as this holder.
         */
        public ViewHolder(View view) {
            super(view);
            rvLink.setNestedScrollingEnabled(false);
            rvLink.setFocusable(false);
            rvLink.setFocusableInTouchMode(false);
            pinAdapter = new IotDevicePinAdapter(view.getContext());
            rvLink.setLayoutManager(new GridLayoutManager(view.getContext(), 2));
            rvLink.setAdapter(pinAdapter);
        }
    }
}
