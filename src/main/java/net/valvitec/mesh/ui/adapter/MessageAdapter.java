/*
 * Lists MenuMessage items, one row each, inflated from layout_message_item. Binding turns the
 * message type into a fixed title, shows content and display date, and uses a small marker to flag
 * unread messages; taps go to the OnItemClickListener given at construction, if it is not null.
 */
package net.valvitec.mesh.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import de.hdodenhof.circleimageview.CircleImageView;

import net.valvitec.mesh.R;
import net.valvitec.mesh.entity.MenuMessage;

public class MessageAdapter extends BaseAdapter<MenuMessage, MessageAdapter.ViewHolder> {

    public MessageAdapter(Context context, OnItemClickListener onItemClickListener) {
        super(context);
        itemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_message_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        MenuMessage message = items.get(position);
        String title;
        // Type 1 is titled 账号消息 (account message), type 2 设备消息 (device message), and any other
        // value, 0 or negative included, 其他消息 (other message).
        switch (message.getMsgType()) {
            case 1:
                title = "账号消息";
                break;
            case 2:
                title = "设备消息";
                break;
            default:
                title = "其他消息";
                break;
        }
        holder.tvTitle.setText(title);
        holder.tvContent.setText(message.getContent());
        // The marker is visible only for unread messages and takes no space once read.
        holder.civRead.setVisibility(message.isRead() ? View.GONE : View.VISIBLE);
        holder.tvTime.setText(message.getShowDate());

        if (itemClickListener != null) {
            // The lambda holds the bind-time position, not the holder's current one.
            holder.itemView.setOnClickListener(v -> itemClickListener.onItemClick(position));
        }
    }

    public static class ViewHolder extends BaseAdapter.ViewHolder {

        @BindView(R.id.tv_message_item_title)
        public TextView tvTitle;
        @BindView(R.id.tv_message_item_time)
        public TextView tvTime;
        @BindView(R.id.tv_message_item_content)
        public TextView tvContent;
        @BindView(R.id.civ_message_item_is_read)
        public CircleImageView civRead;

        public ViewHolder(View view) {
            super(view);
        }
    }
}
