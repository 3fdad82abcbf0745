/*
 * Shows a room type's details: a flow of layout tags and a list of preset devices, both filled
 * through adapters created in initViews. Taps on the name or layout areas open
 * RoomTypeEditBaseActivity. Taps on the preset section or on any preset row open
 * RoomTypeEditPresetActivity. Each action passes the room type and hotel id, and does nothing
 * until roomType is assigned and GrantStorage reports the grant checked for that action.
 */
package net.valvitec.mesh.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import app.mesh.core.grant.GrantStorage;
import app.ui.adapter.RoomLayoutAdapter;
import app.device.view.HotelScopedView;

import net.valvitec.mesh.R;
import net.valvitec.mesh.entity.RoomLayout;
import net.valvitec.mesh.entity.RoomType;
import net.valvitec.mesh.ui.BaseFragment;
import net.valvitec.mesh.ui.activity.RoomTypeEditBaseActivity;
import net.valvitec.mesh.ui.activity.RoomTypeEditPresetActivity;
import net.valvitec.mesh.ui.adapter.BaseAdapter;
import net.valvitec.mesh.ui.adapter.RoomTypeDetailBasePresetDeviceAdapter;

public class RoomTypeDetailBaseFragment extends BaseFragment implements HotelScopedView, BaseAdapter.OnItemClickListener
{
  @BindView(R.id.tv_fragment_room_type_detail_name)
  public TextView tvName;

  @BindView(R.id.tfl_fragment_room_type_detail_base_layouts)
  public TagFlowLayout tflLayouts;

  @BindView(R.id.rv_fragment_room_type_detail_base_device_presets)
  public RecyclerView rvDevicePresets;

  /**
   * Stays null until it is assigned from outside; both tap actions return early while it is null.
   */
  public RoomType roomType;

  public List<RoomLayout> layouts = new ArrayList<>();

  public RoomLayoutAdapter layoutAdapter;

  public RoomTypeDetailBasePresetDeviceAdapter presetDeviceAdapter;

  @Override
  public int getLayoutId()
  {
    return R.layout.fragment_room_type_detail_base;
  }

  @Override
  public void initViews(View view)
  {
    // The adapter is built over the layouts list held by this fragment.
    layoutAdapter = new RoomLayoutAdapter(layouts);
    tflLayouts.setAdapter(layoutAdapter);
    // The tag area is made non-focusable in both modes; taps on it still reach layout() through
    // its click binding.
    tflLayouts.setFocusable(false);
    tflLayouts.setFocusableInTouchMode(false);

    presetDeviceAdapter = new RoomTypeDetailBasePresetDeviceAdapter(getContext(), this);
    rvDevicePresets.setLayoutManager(new LinearLayoutManager(getContext()));
    rvDevicePresets.setAdapter(presetDeviceAdapter);
    // Nested scrolling is off, so the list moves with an enclosing scrolling parent instead of
    // scrolling on its own.
    rvDevicePresets.setNestedScrollingEnabled(false);
  }

  @Override
  public int getHotelId()
  {
    // Returns -1 when there are no arguments or no hotel_id entry, and that value is what the edit
    // activities receive.
    return getArguments() != null ? getArguments().getInt("hotel_id", -1) : -1;
  }

  @Override
  public void onItemClick(int position)
  {
    // Any row tap opens the same preset editor as the section itself; the position is not used.
    devicePreset();
  }

  @OnClick({R.id.ll_fragment_room_type_detail_base_device_presets, R.id.rv_fragment_room_type_detail_base_device_presets})
  public void devicePreset()
  {
    if (roomType == null)
    {
      return;
    }

    // The grant is checked against the room type's own hotel id, while the extra below carries
    // getHotelId() from the arguments.
    if (!GrantStorage.hasGrant(roomType.getHotelId(), "f6_1"))
    {
      return;
    }

    Intent intent = new Intent();
    intent.setClass(getContext(), RoomTypeEditPresetActivity.class);
    intent.putExtra("room_type", roomType);
    intent.putExtra("hotel_id", getHotelId());
    startActivity(intent);
  }

  @OnClick({R.id.ll_fragment_room_type_detail_base_name, R.id.ll_fragment_room_type_detail_base_layout, R.id.tfl_fragment_room_type_detail_base_layouts})
  public void layout()
  {
    if (roomType == null)
    {
      return;
    }

    // Gated by a different grant key than devicePreset, so a user may be able to open one editor
    // but not the other.
    if (!GrantStorage.hasGrant(roomType.getHotelId(), "f10_2"))
    {
      return;
    }

    Intent intent = new Intent();
    intent.setClass(getContext(), RoomTypeEditBaseActivity.class);
    intent.putExtra("room_type", roomType);
    intent.putExtra("hotel_id", getHotelId());
    startActivity(intent);
  }
}
