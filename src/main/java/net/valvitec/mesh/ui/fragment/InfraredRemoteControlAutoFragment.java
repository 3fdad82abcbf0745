/*
 * Lets the user pick an infrared appliance type from a list, then a brand from a three-column
 * grid, and opens the matching configuration screen. onCreate reads the device from the arguments
 * and builds the type and hotel presenters, and initViews sets up both adapters before loading the
 * types. showTypes fills the list and simulates a tap on the first entry, whose handler marks the
 * selection and requests that type's brands. showBrands fills the grid or shows a no-data message.
 * The hotel, room and bridge device ids are read from the arguments on every call.
 */
package net.valvitec.mesh.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import java.util.List;

import app.device.control.HotelPresenter;
import app.device.control.InfraredBrandSubscriber;
import app.device.control.InfraredTypePresenter;
import app.http.RetrofitClient;

import app.device.view.HotelRoomIdsProvider;
import app.device.view.HotelScopedView;
import app.device.view.HotelView;
import app.device.view.InfraredTypeListView;

import net.valvitec.mesh.R;
import net.valvitec.mesh.entity.InfraredBrand;
import net.valvitec.mesh.entity.InfraredType;
import net.valvitec.mesh.entity.IotDevice;
import net.valvitec.mesh.ui.BaseFragment;
import net.valvitec.mesh.ui.activity.InfraredRemoteControlConfigAirConditionerActivity;
import net.valvitec.mesh.ui.activity.InfraredRemoteControlConfigAnalogTVActivity;
import net.valvitec.mesh.ui.adapter.BaseAdapter;
import net.valvitec.mesh.ui.adapter.InfraredRemoteControlAutoAdapter;
import net.valvitec.mesh.ui.adapter.InfraredRemoteControlAutoBrandAdapter;
import net.valvitec.mesh.view.DefaultMsgView;
import net.valvitec.mesh.web.api.InfraredApi;

public class InfraredRemoteControlAutoFragment extends BaseFragment implements InfraredTypeListView, HotelScopedView, HotelRoomIdsProvider, HotelView, BaseAdapter.OnItemClickListener {

    @BindView(R.id.rv_fragment_infrared_remote_control_auto_types)
    public RecyclerView rvTypes;

    @BindView(R.id.rv_fragment_infrared_remote_control_auto_brands)
    public RecyclerView rvBrands;

    @BindView(R.id.dsv_fragment_infrared_remote_control_auto_msg)
    public DefaultMsgView dsvMsg;

    public InfraredRemoteControlAutoAdapter typeAdapter;

    public InfraredRemoteControlAutoBrandAdapter brandAdapter;

    public IotDevice iotDevice;

    /**
     * The type selected in onItemClick; brand taps do nothing while it is null.
     */
    public InfraredType infraredType;

    public InfraredTypePresenter typePresenter;
    public HotelPresenter brandPresenter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_infrared_remote_control_auto;
    }

    @Override
    public int getHotelId() {
        // Bundle.getInt returns 0 when the key is absent, so -1 appears only when there are no
        // arguments at all.
        return getArguments() != null ? getArguments().getInt("hotel_id") : -1;
    }

    @Override
    public int getRoomId() {
        return getArguments() != null ? getArguments().getInt("room_id") : -1;
    }

    public String getBridgeDeviceId() {
        return getArguments() != null ? getArguments().getString("bridge_dev_id") : null;
    }

    @Override
    public void initViews(View view) {
        dsvMsg.setPlaceHolderText(R.drawable.place_holder_image_default, R.string.message_no_data);
        typeAdapter = new InfraredRemoteControlAutoAdapter(getContext(), this);
        rvTypes.setLayoutManager(new LinearLayoutManager(getContext()));
        rvTypes.setAdapter(typeAdapter);

        brandAdapter = new InfraredRemoteControlAutoBrandAdapter(getContext(), position -> {
            // A brand tap needs a device, a non-empty bridge device id and a selected type. A
            // missing device or bridge id shows a message, while a missing type is ignored
            // silently.
            if (iotDevice == null) { // 没有找到设备
                showMessage("没有找到设备");
                return;
            }

            if (TextUtils.isEmpty(getBridgeDeviceId())) { // 没有找到红外桥设备
                showMessage("没有找到桥设备");
                return;
            }

            if (infraredType == null) {
                return;
            }

            Intent intent = new Intent();
            intent.putExtra("hotel_id", getHotelId());
            intent.putExtra("room_id", getRoomId());
            intent.putExtra("bridge_dev_id", getBridgeDeviceId());
            intent.putExtra("iot_device", iotDevice);
            intent.putExtra("infrared_type_id", infraredType.getId());
            intent.putExtra("infrared_brand_id", brandAdapter.items.get(position).getId());
            intent.putExtra("infrared_brand_protocol", brandAdapter.items.get(position).getProtocol());
            // Only type ids 22 and 23 have configuration screens: 22 opens the air-conditioner
            // screen and 23 the analog TV screen. Any other id leaves the intent without a
            // component.
            switch (infraredType.getId()) {
                case 22:
                    intent.setClass(getContext(), InfraredRemoteControlConfigAirConditionerActivity.class);
                    break;
                case 23:
                    intent.setClass(getContext(), InfraredRemoteControlConfigAnalogTVActivity.class);
                    break;
                default:
                    // 暂不支持
                    break;
            }

            // setClass fills in the component, so a null component means no screen matched and the
            // unsupported-type message is shown.
            if (intent.getComponent() != null) {
                startActivity(intent);
            } else {
                showMessage("暂不支持该类型");
            }
        });

        rvBrands.setLayoutManager(new GridLayoutManager(getContext(), 3));
        rvBrands.setAdapter(brandAdapter);

        // Loading starts last, after both adapters exist, because showTypes and showBrands write
        // into them.
        typePresenter.loadInfraredTypes();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        iotDevice = getArguments() != null ? (IotDevice) getArguments().getParcelable("iot_device") : null;
        typePresenter = new InfraredTypePresenter(this);
        brandPresenter = new HotelPresenter(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        typePresenter.disposables.dispose();
        brandPresenter.disposables.dispose();
    }

    @Override
    public void onItemClick(int position) {
        // Out-of-range positions are ignored. This also covers showTypes with an empty list, where
        // position 0 equals the item count of 0.
        if (position < 0 || position >= typeAdapter.getItemCount()) {
            return;
        }

        // Flags only the tapped type as selected. For that type it stores infraredType and
        // requests its brands for the hotel, with the result handled by InfraredBrandSubscriber. A
        // single notifyDataSetChanged then redraws every type row.
        for (int i = 0; i < typeAdapter.getItemCount(); i++) {
            InfraredType type = (InfraredType) typeAdapter.getItem(i);
            type.setSelect(position == i);

            if (type.isSelect()) {
                infraredType = type;
                RetrofitClient.getRetrofit().create(InfraredApi.class)
                        .brands(String.valueOf(brandPresenter.view.getHotelId()), type.getId())
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new InfraredBrandSubscriber(brandPresenter, brandPresenter, brandPresenter.view));
            }
        }

        typeAdapter.notifyDataSetChanged();
    }

    @Override
    public void showTypes(List<InfraredType> types) {

        // The types must be in the adapter before the simulated tap, since onItemClick checks the
        // position against getItemCount.
        typeAdapter.setItems(types);

        // 默认手动执行了点击第一个button
        onItemClick(0);
    }


    @Override
    public void showBrands(List<InfraredBrand> brands) {
        // An empty or null brand list clears the grid and shows the no-data view.
        if (brands == null || brands.isEmpty()) {
            brandAdapter.clear();
            dsvMsg.setVisibility(View.VISIBLE);
            return;
        }

        dsvMsg.setVisibility(View.GONE);
        brandAdapter.setItems(brands);
    }
}
