/*
 * Shows rooms in a RecyclerView, with one inflated row per Room in the inherited items list.
 * onBindViewHolder styles each row from its Room: a selected or unselected rounded background, the
 * name, the online and offline counts, and an online or offline icon, tint and label chosen by the
 * online count. Row clicks are passed by adapter position to the listener given to the
 * constructor.
 */
package net.valvitec.mesh.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import net.valvitec.mesh.R;
import net.valvitec.mesh.entity.Room;

/**
 * 房间列表Adapter.
 *
 */
public class FloorRoomRoomAdapter extends BaseAdapter<Room, FloorRoomRoomAdapter.ViewHolder> {

  /**
   * The listener is stored in the inherited itemClickListener field; with null, onBindViewHolder
   * attaches no click handler.
   */
  public FloorRoomRoomAdapter(Context context, OnItemClickListener itemClickListener) {
    super(context);
    this.itemClickListener = itemClickListener;
  }

  @Override
  public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // attachToRoot is false because RecyclerView adds the item view to parent itself.
    View itemView = LayoutInflater.from(parent.getContext()).inflate(
        R.layout.layout_floor_room_room_item, parent, false);
    return new ViewHolder(itemView);
  }

  @Override
  public void onBindViewHolder(FloorRoomRoomAdapter.ViewHolder holder, final int position) {
    // Both branches set a background, so a recycled holder does not keep the previous row's
    // selection look.
    if (items.get(position).isSelect()) {
      holder.glItem.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_room_select_background));
    } else {
      holder.glItem.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_room_unselect_background));
    }

    holder.tvName.setText(items.get(position).getName());
    holder.tvOnlineCount.setText(String.valueOf(items.get(position).getOnline()));
    holder.tvOfflineCount.setText(String.valueOf(items.get(position).getOffline()));
    // A room shows as online only when its online count is above zero. With online 0 and offline
    // 3, the row gets the offline icon, the text_color tint and the offline label. With online 1,
    // it gets the colorAccent icon tint, text colour and online label.
    if (items.get(position).getOnline() > 0) {
      holder.ivOnline.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.room_online));
      holder.ivOnline.setColorFilter(ContextCompat.getColor(context, R.color.colorAccent));
      holder.tvOnline.setTextColor(ContextCompat.getColor(context, R.color.colorAccent));
      holder.tvOnline.setText("在线");
    } else {
      holder.ivOnline.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.room_offline));
      holder.ivOnline.setColorFilter(ContextCompat.getColor(context, R.color.text_color));
      holder.tvOnline.setTextColor(ContextCompat.getColor(context, R.color.text_color));
      holder.tvOnline.setText("离线");
    }

    // The lambda captures the position from bind time and passes it to onItemClick.
    if (itemClickListener != null) {
      holder.itemView.setOnClickListener(view -> {
        itemClickListener.onItemClick(position);
      });
    }
  }

  public static class ViewHolder extends BaseAdapter.ViewHolder {

    @BindView(R.id.gl_floor_room_room_item)
    public View glItem;
    @BindView(R.id.tv_floor_room_room_item_name)
    public TextView tvName;
    @BindView(R.id.iv_floor_room_room_item_online)
    public ImageView ivOnline;
    @BindView(R.id.tv_floor_room_room_item_online)
    public TextView tvOnline;
    @BindView(R.id.tv_floor_room_room_item_online_count)
    public TextView tvOnlineCount;
    @BindView(R.id.tv_floor_room_room_item_offline_count)
    public TextView tvOfflineCount;

    public ViewHolder(View itemView) {
      super(itemView);
    }
  }

}
