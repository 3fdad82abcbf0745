/*
 * Lists hotels, with one inflated row per Hotel in the inherited items list. Each row shows the
 * hotel name and a selection marker that is visible only when that Hotel reports isSelect. Row
 * clicks report the adapter position to the item click listener given to the constructor.
 */
package net.valvitec.mesh.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import net.valvitec.mesh.R;
import net.valvitec.mesh.entity.Hotel;

/**
 * 酒店列表Adapter.
 *
 */
public class HotelListAdapter extends BaseAdapter<Hotel, HotelListAdapter.ViewHolder> {

  public HotelListAdapter(Context context, OnItemClickListener itemClickListener) {
    super(context);
    this.itemClickListener = itemClickListener;
  }

  @Override
  public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View itemView = LayoutInflater.from(parent.getContext()).inflate(
        R.layout.layout_hotel_list_item, parent, false);
    return new ViewHolder(itemView);
  }

  @Override
  public void onBindViewHolder(ViewHolder holder, final int position) {
    if (items.get(position).isSelect()) {
      holder.vSelect.setVisibility(View.VISIBLE);
    } else {
      // INVISIBLE rather than GONE keeps the marker's space in the layout, so selected and
      // unselected rows keep the same layout.
      holder.vSelect.setVisibility(View.INVISIBLE);
    }
    holder.tvName.setText(items.get(position).getName());
    if (itemClickListener != null) {
      // Reports the position captured when this holder was bound.
      holder.itemView.setOnClickListener(v -> {
        itemClickListener.onItemClick(position);
      });
    }
  }

  public static class ViewHolder extends BaseAdapter.ViewHolder {

    @BindView(R.id.v_hotel_list_item_select)
    public View vSelect;
    @BindView(R.id.tv_hotel_list_item_name)
    public TextView tvName;

    public ViewHolder(View itemView) {
      super(itemView);
    }
  }

}
