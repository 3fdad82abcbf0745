/*
 * Binds the four views of a MessageAdapter row, namely title, time, content and the unread marker,
 * into its holder, and unbind releases them. Each view must exist in the row layout under its id,
 * or the constructor fails naming the missing field.
 */
package net.valvitec.mesh.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import net.valvitec.mesh.R;

public class MessageAdapter$ViewHolder_ViewBinding implements Unbinder {
  public MessageAdapter.ViewHolder target;

  public MessageAdapter$ViewHolder_ViewBinding(MessageAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_message_item_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_message_item_time, "field 'tvTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_message_item_content, "field 'tvContent'", TextView.class);
    // The unread marker is cast to CircleImageView, so the layout must use that class for this id.
    target.civRead = Utils.findRequiredViewAsType(source, R.id.civ_message_item_is_read, "field 'civRead'", CircleImageView.class);
  }

  @Override
  public void unbind() {
    MessageAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvTime = null;
    target.tvContent = null;
    target.civRead = null;
  }
}
