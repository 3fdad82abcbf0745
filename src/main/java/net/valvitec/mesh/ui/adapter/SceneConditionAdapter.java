/*
 * Displays scene trigger conditions as rows whose icon and two text lines depend on the condition
 * type. Device conditions build their summary with the same rules as SceneActionAdapter. Timing
 * conditions show a time, plus either a one-off date or a weekly or monthly repeat list. Weather
 * conditions show only their icon. When a listener was supplied at construction, each row's sub
 * button reports its position through onSubClick2.
 */
package net.valvitec.mesh.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import app.util2.DateFormatter;

import java.util.Iterator;

import net.valvitec.mesh.R;
import net.valvitec.mesh.entity.ConditionTiming;
import net.valvitec.mesh.entity.ConditionTimingRecycle;
import net.valvitec.mesh.entity.DeviceAttrsOperator;
import net.valvitec.mesh.entity.SceneCondition;
import net.valvitec.mesh.entity.SceneDevice;

public class SceneConditionAdapter extends BaseAdapter<SceneCondition, SceneConditionAdapter.ViewHolder>
{
    /**
     * When null, the sub button is hidden on every row and no taps are reported.
     */
    public OnSubClickListener listener;

    public SceneConditionAdapter(Context context, OnSubClickListener listener)
    {
        super(context);

        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_scene_condition_item, parent, false));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull SceneConditionAdapter.ViewHolder holder, int position)
    {
        // Entries must be non-null, since getType is called without a check; a type outside 1 to 3
        // sets no icon or text, only the sub button.
        SceneCondition condition = items.get(position);
        // 1: device trigger, 2: timing trigger, 3: weather trigger
        switch (condition.getType())
        {
            case 1:
                holder.ivIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.scene_condition_device));

                // Reads the device from the same item as condition, so both refer to one entry.
                SceneDevice sceneDevice = items.get(position).getSceneDevice();
                if (sceneDevice != null)
                {
                    StringBuilder kv = new StringBuilder();
                    // Description default; kept for "open", "ON" and unknown keys, and replaced by
                    // the device name only for the two sensor keys.
                    String content = "指定设备";
                    DeviceAttrsOperator attrsOperator = sceneDevice.getAttrsOperator();
                    // A missing operator or empty key name leaves kv empty, so the summary line
                    // becomes "" and the description keeps the default.
                    if (sceneDevice.getAttrsOperator() != null && !TextUtils.isEmpty(sceneDevice.getAttrsOperator().getJsonKeyName()))
                    {
                        switch (attrsOperator.getJsonKeyName())
                        {
                            case "open":
                                // A null or empty device name is replaced by the same fixed quoted
                                // label used in every branch.
                                kv.append(String.valueOf(TextUtils.isEmpty(sceneDevice.getName()) ? "\"被移除设备\"" : sceneDevice.getName())).append(" ");
                                // The value is truncated to int first: 1.7 matches case 1, 2.9
                                // matches case 2, and 0, 3 or -1 take the default.
                                switch ((int) attrsOperator.getValue())
                                {
                                    case 1:
                                        kv.append("开启");
                                        break;
                                    case 2:
                                        kv.append("停止");
                                        break;
                                    default:
                                        kv.append("关闭");
                                        break;
                                }

                                break;
                            case "ON":
                                // Only a value exactly equal to 0 gives "关闭"; 0.5 or 2 give "开启".
                                kv.append(String.valueOf(TextUtils.isEmpty(sceneDevice.getName()) ? "\"被移除设备\"" : sceneDevice.getName())).append(" ").append(attrsOperator.getValue() == 0 ? "关闭" : "开启");
                                break;
                            case "dtemp":
                                kv.append("温度").append(" ");

                                String operateDtemp;
                                // A null or empty operator is treated as "==" and printed as "=".
                                if (!TextUtils.isEmpty(attrsOperator.getOperator())) operateDtemp = attrsOperator.getOperator();
                                else operateDtemp = "==";

                                switch (operateDtemp)
                                {
                                    case "-":
                                        // Both bounds are cast to long, dropping fractions toward
                                        // zero: min 18.6 and max 25.2 give "18℃ - 25℃".
                                        kv.append((long) attrsOperator.getMinValue()).append("℃").append(" - ").append((long) attrsOperator.getMaxValue()).append("℃");
                                        break;
                                    case "==":
                                        kv.append("=").append(" ").append((long) attrsOperator.getValue()).append("℃");
                                        break;
                                    default:
                                        // Other operator text is printed unchanged: "<=" with
                                        // value 21.8 gives "<= 21℃".
                                        kv.append(operateDtemp).append(" ").append((long) attrsOperator.getValue()).append("℃");
                                        break;
                                }
                                // For sensor keys the summary carries the reading, so the device
                                // name moves to the description line.
                                content = String.valueOf(TextUtils.isEmpty(sceneDevice.getName()) ? "\"被移除设备\"" : sceneDevice.getName());
                                break;
                            // Mirrors the temperature branch with "%" units; only the exact key
                            // "dhumiity" reaches it.
                            case "dhumiity":
                                kv.append("湿度").append(" ");

                                String operateDhumiity;
                                if (!TextUtils.isEmpty(attrsOperator.getOperator())) operateDhumiity = attrsOperator.getOperator();
                                else operateDhumiity = "==";

                                switch (operateDhumiity)
                                {
                                    case "-":
                                        kv.append((long) attrsOperator.getMinValue()).append("%").append(" - ").append((long) attrsOperator.getMaxValue()).append("%");
                                        break;
                                    case "==":
                                        kv.append("=").append(" ").append((long) attrsOperator.getValue()).append("%");
                                        break;
                                    default:
                                        kv.append(operateDhumiity).append(" ").append((long) attrsOperator.getValue()).append("%");
                                        break;
                                }
                                content = String.valueOf(TextUtils.isEmpty(sceneDevice.getName()) ? "\"被移除设备\"" : sceneDevice.getName());
                                break;
                        }
                    }

                    holder.tvName.setText(kv.toString());
                    holder.tvDesc.setText(content);
                }
                break;
            case 2:
                holder.ivIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.scene_condition_timing));

                ConditionTiming timing = condition.getTiming();
                if (timing != null)
                {
                    StringBuilder kv;
                    // The time text goes to the name line unchanged; the description depends on
                    // the timing type below.
                    holder.tvName.setText(timing.getTime());

                    // Timing type 1 is a one-off date, 2 a weekly list and 3 a monthly list; any
                    // other value leaves the description untouched.
                    switch (timing.getType())
                    {
                        case 1:
                            // The date value is printed as-is, followed by the fixed one-off
                            // suffix.
                            holder.tvDesc.setText(String.valueOf(timing.getDate()) + " 执行一次");
                            break;
                        case 2:
                            kv = new StringBuilder();
                            // A null or empty recycle list leaves kv empty, so the description is
                            // set to "".
                            if (timing.getTimingRecycles() != null && !timing.getTimingRecycles().isEmpty())
                            {
                                kv.append("每周").append(" ");
                                // Each entry is formatted by DateFormatter.formatDayOffset and
                                // followed by a space; entries a and b give "每周 " + f(a) + " " +
                                // f(b) + " 重复".
                                Iterator<ConditionTimingRecycle> iterator = timing.getTimingRecycles().iterator();
                                while (iterator.hasNext())
                                {
                                    kv.append(DateFormatter.formatDayOffset(iterator.next().getTimingRecycle())).append(" ");
                                }
                                kv.append("重复");
                            }
                            holder.tvDesc.setText(kv.toString());
                            break;
                        case 3:
                            // Same shape as the weekly case, with the monthly prefix and the "号重复"
                            // suffix, formatted by the same DateFormatter call.
                            kv = new StringBuilder();
                            if (timing.getTimingRecycles() != null && !timing.getTimingRecycles().isEmpty())
                            {
                                kv.append("每月").append(" ");
                                Iterator<ConditionTimingRecycle> iterator = timing.getTimingRecycles().iterator();
                                while (iterator.hasNext())
                                {
                                    kv.append(DateFormatter.formatDayOffset(iterator.next().getTimingRecycle())).append(" ");
                                }
                                kv.append("号重复");
                            }
                            holder.tvDesc.setText(kv.toString());
                            break;
                    }
                }
                else
                {
                    // Clearing both lines stops a recycled row from still showing text from an
                    // earlier item.
                    holder.tvName.setText("");
                    holder.tvDesc.setText("");
                }
                break;
            case 3:
                // Weather conditions set the icon and clear both lines.
                holder.ivIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.scene_condition_weather));
                holder.tvName.setText("");
                holder.tvDesc.setText("");
                break;
        }

        if (listener != null)
        {
            holder.ivSub.setVisibility(View.VISIBLE);
            // Reports the position this row was bound with.
            holder.ivSub.setOnClickListener(v -> listener.onSubClick2(position));
        }
        else
        {
            holder.ivSub.setVisibility(View.GONE);
        }
    }

    /**
     * Its method name differs from SceneActionAdapter's onSubClick, so one object implementing
     * both listeners can tell which list a tap came from.
     */
    public interface OnSubClickListener
    {
        void onSubClick2(int position);
    }

    public static class ViewHolder extends BaseAdapter.ViewHolder
    {
        @BindView(R.id.iv_scene_condition_item_sub)
        public ImageView ivSub;

        @BindView(R.id.iv_scene_condition_item_icon)
        public ImageView ivIcon;

        @BindView(R.id.tv_scene_condition_item_name)
        public TextView tvName;

        @BindView(R.id.tv_scene_condition_item_desc)
        public TextView tvDesc;

        public ViewHolder(View itemView)
        {
            super(itemView);
            // ivSub must already be bound once super(itemView) returns, or this tint call throws
            // NullPointerException.
            ivSub.setColorFilter(ContextCompat.getColor(itemView.getContext(), R.color.scene_sub_color));
        }
    }
}
