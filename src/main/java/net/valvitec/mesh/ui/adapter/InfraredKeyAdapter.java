/*
 * Shows infrared keys as rows that carry the key name and a vStudy frame. onBindViewHolder sets
 * the frame's alpha from the key's value and its visibility from isVisible. It then passes row
 * clicks, by position, to the listener given to the constructor.
 */
package net.valvitec.mesh.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import net.valvitec.mesh.R;
import net.valvitec.mesh.entity.InfraredKey;

/**
 * 红外按键Adapter.
 *
 */
public class InfraredKeyAdapter extends BaseAdapter<InfraredKey, InfraredKeyAdapter.ViewHolder> {

  public InfraredKeyAdapter(Context context, OnItemClickListener itemClickListener) {
    super(context);
    this.itemClickListener = itemClickListener;
  }

  @Override
  public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View itemView = LayoutInflater.from(parent.getContext()).inflate(
        R.layout.layout_infrared_key_item, parent, false);
    return new ViewHolder(itemView);
  }

  @Override
  public void onBindViewHolder(ViewHolder holder, final int position) {
    holder.tvName.setText(items.get(position).getName());
    // A value of 0 fades the frame to 0.2 alpha; any other value, for example 5, shows it fully
    // opaque.
    if (items.get(position).getValue() == 0) {
      holder.vStudy.setAlpha(0.2f);
    } else {
      holder.vStudy.setAlpha(1.0f);
    }
    // Visibility is set separately from alpha, so a key with isVisible false is hidden whatever
    // its value. INVISIBLE keeps the frame's space in the row.
    if (items.get(position).isVisible()) {
      holder.vStudy.setVisibility(View.VISIBLE);
    } else {
      holder.vStudy.setVisibility(View.INVISIBLE);
    }
    if (itemClickListener != null) {
      holder.itemView.setOnClickListener(view -> {
        itemClickListener.onItemClick(position);
      });
    }
  }

  public static class ViewHolder extends BaseAdapter.ViewHolder {

    @BindView(R.id.v_infrared_key_item_study)
    public FrameLayout vStudy;
    @BindView(R.id.tv_infrared_key_item_name)
    public TextView tvName;

    public ViewHolder(View itemView) {
      super(itemView);
    }
  }

}
