/*
 * Shows ConditionTimingRecycle entries as date labels that can each be toggled on or off on their
 * own, unlike the single-choice scene adapters. Values from -6 to 0 are formatted by DateFormatter
 * as day offsets, and any other value is shown as a plain number. A selected label gets a filled
 * background and white text.
 */
package net.valvitec.mesh.ui.adapter;

import android.view.LayoutInflater;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;


import app.util2.DateFormatter;

import net.valvitec.mesh.R;
import net.valvitec.mesh.entity.ConditionTimingRecycle;

public class TimingRecycleAdapter extends BaseAdapter<ConditionTimingRecycle, TimingRecycleAdapter.ViewHolder> {


    public TimingRecycleAdapter(Context activity) {
        super(activity);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_timing_recycle_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(TimingRecycleAdapter.ViewHolder holder, int position) {
        // The seven fall-through cases send -6 through 0 to DateFormatter.formatDayOffset. For
        // example, -3 shows whatever that formatter returns for -3, while 5 or -7 fall to default
        // and show as "5" or "-7".
        switch (items.get(position).getTimingRecycle()) {
            case -6:
            case -5:
            case -4:
            case -3:
            case -2:
            case -1:
            case 0:
                holder.tvDate.setText(DateFormatter.formatDayOffset(items.get(position).getTimingRecycle()));
                break;
            default:
                holder.tvDate.setText(String.valueOf(items.get(position).getTimingRecycle()));
                break;
        }


        // The else branch resets both the background and the text color, so a recycled view that
        // last showed a selected item does not keep white text.
        if (items.get(position).isSelect()) {
            holder.tvDate.setBackground(ContextCompat.getDrawable(context,R.drawable.micro_rounded_main_background));
            holder.tvDate.setTextColor(ContextCompat.getColor(context, R.color.white));
        } else {
            holder.tvDate.setBackground(ContextCompat.getDrawable(context,R.drawable.bg_transparent));
            holder.tvDate.setTextColor(ContextCompat.getColor(context, R.color.black));
        }

        holder.itemView.setOnClickListener(v -> {
            // Only the tapped item's flag is flipped, so several items can be selected at once.
            // notifyItemChanged redraws just that one row.
            items.get(position).setSelect(!items.get(position).isSelect());
            notifyItemChanged(position);
        });
    }

    public static class ViewHolder extends BaseAdapter.ViewHolder {
        @BindView(R.id.tv_timing_recycle_item_date)
        public TextView tvDate;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
