/*
 * Shows SceneDevice actions as rows with an icon, a summary line, a description line and an
 * optional sub button. onCreateViewHolder inflates the row layout. onBindViewHolder turns each
 * device's attribute operator into the summary text and wires the sub button to the listener given
 * at construction.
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

import net.valvitec.mesh.R;
import net.valvitec.mesh.entity.DeviceAttrsOperator;
import net.valvitec.mesh.entity.SceneDevice;

public class SceneActionAdapter extends BaseAdapter<SceneDevice, SceneActionAdapter.ViewHolder>
{
    /**
     * Receives the row position on sub-button taps; when null, the sub button is hidden on every
     * row.
     */
    public OnSubClickListener listener;

    public SceneActionAdapter(Context context, OnSubClickListener listener)
    {
        super(context);
        this.listener = listener;
    }

    @NonNull
    @Override
    public SceneActionAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        return new SceneActionAdapter.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_scene_action_item, parent, false));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull SceneActionAdapter.ViewHolder holder, int position)
    {
        // Every row gets the same device icon whatever the item holds.
        holder.ivIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.scene_condition_device));

        SceneDevice sceneDevice = items.get(position);
        if (sceneDevice != null)
        {
            StringBuilder kv = new StringBuilder();
            // Description default; kept for "open", "ON" and unrecognised keys, and replaced by
            // the device name only for the two sensor keys.
            String content = "指定设备";
            DeviceAttrsOperator attrsOperator = sceneDevice.getAttrsOperator();
            // With no operator or an empty key name, kv stays empty, so the summary line is set to
            // "" while the description keeps the default.
            if (sceneDevice.getAttrsOperator() != null && !TextUtils.isEmpty(sceneDevice.getAttrsOperator().getJsonKeyName()))
            {
                switch (attrsOperator.getJsonKeyName())
                {
                    case "open":
                        // A null or empty device name is shown as a fixed quoted label instead;
                        // every branch uses the same fallback.
                        kv.append(String.valueOf(TextUtils.isEmpty(sceneDevice.getName()) ? "\"被移除设备\"" : sceneDevice.getName())).append(" ");
                        // The value is truncated to int before matching, so 1.7 selects case 1,
                        // and 0, 3 or -1 all fall to the default label.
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
                        // Only a value exactly equal to 0 gives "关闭"; any other value, such as 0.5
                        // or 2, gives "开启".
                        kv.append(String.valueOf(TextUtils.isEmpty(sceneDevice.getName()) ? "\"被移除设备\"" : sceneDevice.getName())).append(" ").append(attrsOperator.getValue() == 0 ? "关闭" : "开启");
                        break;
                    case "dtemp":
                        kv.append("温度").append(" ");

                        String operateDtemp;
                        // A null or empty operator counts as "==", which is then written out as a
                        // single "=".
                        if (!TextUtils.isEmpty(attrsOperator.getOperator())) operateDtemp = attrsOperator.getOperator();
                        else operateDtemp = "==";

                        switch (operateDtemp)
                        {
                            case "-":
                                // Range form; both bounds are cast to long, so fractions are
                                // dropped toward zero: min 18.6 and max 25.2 give "18℃ - 25℃".
                                kv.append((long) attrsOperator.getMinValue()).append("℃").append(" - ").append((long) attrsOperator.getMaxValue()).append("℃");
                                break;
                            case "==":
                                kv.append("=").append(" ").append((long) attrsOperator.getValue()).append("℃");
                                break;
                            default:
                                // Any other operator text is printed as given: ">" with value 30.9
                                // gives "> 30℃".
                                kv.append(operateDtemp).append(" ").append((long) attrsOperator.getValue()).append("℃");
                                break;
                        }
                        // For sensor keys the summary holds the reading, so the device name moves
                        // to the description line.
                        content = String.valueOf(TextUtils.isEmpty(sceneDevice.getName()) ? "\"被移除设备\"" : sceneDevice.getName());
                        break;
                    // Same layout as the temperature branch, with "%" instead of degrees; the key
                    // must match "dhumiity" exactly.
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

        if (listener != null)
        {
            holder.ivSub.setVisibility(View.VISIBLE);
            // The click reports the position this row was bound with.
            holder.ivSub.setOnClickListener(v -> listener.onSubClick(position));
        }
        else
        {
            holder.ivSub.setVisibility(View.GONE);
        }
    }

    public interface OnSubClickListener
    {
        void onSubClick(int position);
    }

    public static class ViewHolder extends BaseAdapter.ViewHolder
    {
        @BindView(R.id.iv_scene_action_item_sub)
        public ImageView ivSub;

        @BindView(R.id.iv_scene_action_item_icon)
        public ImageView ivIcon;

        @BindView(R.id.tv_scene_action_item_name)
        public TextView tvName;

        @BindView(R.id.tv_scene_action_item_desc)
        public TextView tvDesc;

        public ViewHolder(View itemView)
        {
            super(itemView);
            // ivSub must already be bound when super(itemView) returns, or this tint call throws
            // NullPointerException; the tint is applied once per holder.
            ivSub.setColorFilter(ContextCompat.getColor(itemView.getContext(), R.color.scene_sub_color));
        }
    }
}
