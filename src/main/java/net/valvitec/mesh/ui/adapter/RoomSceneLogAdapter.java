/*
 * Shows scene log entries as a timeline. It splits each createdAt string into date and time, then
 * compares the row's date with its neighbours. A date label appears only where a day begins, and
 * dots link rows of the same day. The first row, the last row and middle rows are handled
 * separately. Any parse failure, including one in a neighbour's timestamp, turns the row's labels
 * into error text.
 */
package net.valvitec.mesh.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import net.valvitec.mesh.R;
import net.valvitec.mesh.entity.SceneLog;

public class RoomSceneLogAdapter extends BaseAdapter<SceneLog, RoomSceneLogAdapter.ViewHolder> {


    public RoomSceneLogAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_room_scene_log_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Every row shows the same fixed action text whatever the log holds.
        holder.tvAction.setText("执行成功");
        try {
            // createdAt must hold a date and a time separated by a space. Without a space,
            // timeArray[1] throws and the catch shows error text.
            String[] timeArray = items.get(position).getCreatedAt().split(" ");
            String date = timeArray[0];
            String time = timeArray[1];
            holder.tvDate.setText(date);
            holder.tvTime.setText(time);

            // The date label and the timeline dots depend on whether neighbouring logs share the same day
            if (position == 0) {
                holder.vDianTop.setVisibility(View.INVISIBLE);
                holder.tvDate.setVisibility(View.VISIBLE);
                if (getItemCount() == 1) {
                    holder.vDianBottom.setVisibility(View.INVISIBLE);
                } else {
                    // The bottom dot joins the first row to the next one only when both fall on
                    // the same day.
                    String nextDate = getItem(position + 1).getCreatedAt().split(" ")[0];
                    if (date.equals(nextDate)) {
                        holder.vDianBottom.setVisibility(View.VISIBLE);
                    } else {
                        holder.vDianBottom.setVisibility(View.INVISIBLE);
                    }
                }
            } else if (position == getItemCount() - 1) {
                String preDate = getItem(position - 1).getCreatedAt().split(" ")[0];
                if (date.equals(preDate)) {
                    holder.tvDate.setVisibility(View.INVISIBLE);
                    holder.vDianTop.setVisibility(View.VISIBLE);
                } else {
                    holder.tvDate.setVisibility(View.VISIBLE);
                    holder.vDianTop.setVisibility(View.INVISIBLE);
                }
                holder.vDianBottom.setVisibility(View.INVISIBLE);
            } else {
                String preDate = getItem(position - 1).getCreatedAt().split(" ")[0];
                String nextDate = getItem(position + 1).getCreatedAt().split(" ")[0];
                // In the same A, A, B list, the middle row repeats A. Its date label hides and its
                // top dot shows, while its bottom dot hides because the next date is B.
                if (date.equals(preDate)) {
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
            // Only the two labels change here. Dot and date visibility keep whatever was set
            // before the failure.
            holder.tvDate.setText("err");
            holder.tvTime.setText("err");
        }

    }

    public static class ViewHolder extends BaseAdapter.ViewHolder {

        @BindView(R.id.tv_room_scene_log_item_date)
        public TextView tvDate;
        @BindView(R.id.v_room_scene_log_item_dian_top)
        public View vDianTop;
        @BindView(R.id.v_room_scene_log_item_dian_bottom)
        public View vDianBottom;
        @BindView(R.id.tv_room_scene_log_item_action)
        public TextView tvAction;
        @BindView(R.id.tv_room_scene_log_item_time)
        public TextView tvTime;


        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
