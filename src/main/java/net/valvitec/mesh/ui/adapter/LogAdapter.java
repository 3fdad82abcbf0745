/*
 * Shows Log entries as a timeline in which each row has a success or failure label, a time, and a
 * date that appears only where the date changes. onBindViewHolder splits each createdAt into a
 * date and a time. It compares the date with the previous and next items to decide whether tvDate,
 * vDianTop and vDianBottom are visible. Any exception during this shows "err" instead.
 */
package net.valvitec.mesh.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import app.util2.DateFormatter;

import net.valvitec.mesh.R;
import net.valvitec.mesh.entity.Log;

public class LogAdapter extends BaseAdapter<Log, LogAdapter.ViewHolder> {
    public LogAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view =
                LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_log_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // A result of 0 gives the failure label in red; any other value, including a negative one,
        // gives the success label in text_color.
        if (items.get(position).getResult() == 0) {
            holder.tvAction.setText("执行失败");
            holder.tvAction.setTextColor(ContextCompat.getColor(context, R.color.red));
        } else {
            holder.tvAction.setText("执行成功");
            holder.tvAction.setTextColor(ContextCompat.getColor(context, R.color.text_color));
        }

        try {
            // createdAt is "<date> <time>"; the dots link neighbouring entries of the same date
            String[] parts = items.get(position).getCreatedAt().split(" ");
            // A createdAt with no space makes parts[1] throw, and a null createdAt throws on
            // split; both cases land in the catch.
            String date = parts[0];
            String time = parts[1];
            holder.tvDate.setText(DateFormatter.formatRelativeDay(date));
            holder.tvTime.setText(time);

            // For dates A, A, B: item 0 shows its date and, since item 1 shares it, vDianBottom.
            // Item 1 hides its date, shows vDianTop, and hides vDianBottom because B differs. Item
            // 2 shows its date and hides both views.
            if (position == 0) {
                holder.vDianTop.setVisibility(View.INVISIBLE);
                holder.tvDate.setVisibility(View.VISIBLE);

                // A list of one item is handled here, because position 0 is tested before the
                // last-position branch.
                if (getItemCount() == 1) {
                    holder.vDianBottom.setVisibility(View.INVISIBLE);
                } else if (date.equals(getItem(position + 1).getCreatedAt().split(" ")[0])) {
                    holder.vDianBottom.setVisibility(View.VISIBLE);
                } else {
                    holder.vDianBottom.setVisibility(View.INVISIBLE);
                }
            } else if (position == getItemCount() - 1) {
                // For the last item only the previous neighbour exists, so vDianBottom is always
                // hidden.
                if (date.equals(getItem(position - 1).getCreatedAt().split(" ")[0])) {
                    holder.tvDate.setVisibility(View.INVISIBLE);
                    holder.vDianTop.setVisibility(View.VISIBLE);
                } else {
                    holder.tvDate.setVisibility(View.VISIBLE);
                    holder.vDianTop.setVisibility(View.INVISIBLE);
                }

                holder.vDianBottom.setVisibility(View.INVISIBLE);
            } else {
                // A middle item reads both neighbours; each neighbour's date is the text before
                // its first space.
                String lastDate = getItem(position - 1).getCreatedAt().split(" ")[0];
                String nextDate = getItem(position + 1).getCreatedAt().split(" ")[0];

                if (date.equals(lastDate)) {
                    holder.tvDate.setVisibility(View.INVISIBLE);
                    holder.vDianTop.setVisibility(View.VISIBLE);
                } else {
                    holder.tvDate.setVisibility(View.VISIBLE);
                    holder.vDianTop.setVisibility(View.INVISIBLE);
                }

                if (date.equals(nextDate)) {
                    holder.vDianBottom.setVisibility(View.VISIBLE);
                } else {
                    holder.vDianBottom.setVisibility(View.INVISIBLE);
                }
            }
        } catch (Exception e) {
            // Visibilities set before the failure keep their values.
            holder.tvDate.setText("err");
            holder.tvTime.setText("err");
        }
    }

    public static class ViewHolder extends BaseAdapter.ViewHolder {
        @BindView(R.id.tv_log_item_date)
        public TextView tvDate;
        @BindView(R.id.v_log_item_dian_top)
        public View vDianTop;
        @BindView(R.id.v_log_item_dian_bottom)
        public View vDianBottom;
        @BindView(R.id.tv_log_item_action)
        public TextView tvAction;
        @BindView(R.id.tv_log_item_time)
        public TextView tvTime;

        public ViewHolder(View v) {
            super(v);
        }
    }
}
