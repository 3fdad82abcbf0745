/*
 * Lists infrared types as selectable rows that show each InfraredType's name. Each bind restyles
 * the row from isSelect. The selected entry gets a visible marker, a white background and
 * accent-coloured text; every other row gets a grey background and default text colour. Row clicks
 * then report the position to the listener given to the constructor.
 */
package net.valvitec.mesh.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import net.valvitec.mesh.R;
import net.valvitec.mesh.entity.InfraredType;

/**
 * 遥控Adapter.
 *
 */
public class InfraredRemoteControlAutoAdapter extends BaseAdapter<InfraredType, InfraredRemoteControlAutoAdapter.ViewHolder> {

  public InfraredRemoteControlAutoAdapter(Context context, OnItemClickListener itemClickListener) {
    super(context);
    this.itemClickListener = itemClickListener;
  }

  @Override
  public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View itemView = LayoutInflater.from(parent.getContext()).inflate(
        R.layout.layout_infrared_remote_control_auto_item, parent, false);
    return new ViewHolder(itemView);
  }

  @Override
  public void onBindViewHolder(ViewHolder holder, final int position) {
    // Each style the selected branch sets is reset in the other branch, so a recycled holder does
    // not carry over a previous row's highlight.
    if (items.get(position).isSelect()) {
      holder.vSelect.setVisibility(View.VISIBLE);
      holder.vRoot.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
      holder.tvName.setTextColor(ContextCompat.getColor(context, R.color.colorAccent));
      holder.tvNum.setTextColor(ContextCompat.getColor(context, R.color.colorAccent));
    } else {
      // GONE, unlike INVISIBLE, frees the marker's layout space in unselected rows.
      holder.vSelect.setVisibility(View.GONE);
      holder.vRoot.setBackgroundColor(ContextCompat.getColor(context, R.color.windowBackground_grey));
      holder.tvName.setTextColor(ContextCompat.getColor(context, R.color.text_color));
      holder.tvNum.setTextColor(ContextCompat.getColor(context, R.color.text_color));
    }
    // This method sets tvNum's colour but never its text.
    holder.tvName.setText(items.get(position).getName());
    if (itemClickListener != null) {
      holder.itemView.setOnClickListener(view -> {
        itemClickListener.onItemClick(position);
      });
    }
  }

  public static class ViewHolder extends BaseAdapter.ViewHolder {

    @BindView(R.id.cl_infrared_remote_control_auto_item_root)
    public View vRoot;
    @BindView(R.id.v_infrared_remote_control_auto_item_select)
    public View vSelect;
    @BindView(R.id.tv_infrared_remote_control_auto_item_num)
    public TextView tvNum;
    @BindView(R.id.tv_infrared_remote_control_auto_item_name)
    public TextView tvName;

    public ViewHolder(View itemView) {
      super(itemView);
    }
  }

}
