/*
 * Connects a LogAdapter.ViewHolder to its item layout. The constructor finds the date, action and
 * time TextViews and the two plain views vDianTop and vDianBottom in source, then stores them in
 * the holder. unbind nulls all five fields and can be called only once.
 */
package net.valvitec.mesh.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.valvitec.mesh.R;

public class LogAdapter$ViewHolder_ViewBinding implements Unbinder {
  public LogAdapter.ViewHolder target;

  public LogAdapter$ViewHolder_ViewBinding(LogAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_log_item_date, "field 'tvDate'", TextView.class);
    // vDianTop and vDianBottom are looked up as plain View, so no type cast is checked for them.
    target.vDianTop = Utils.findRequiredView(source, R.id.v_log_item_dian_top, "field 'vDianTop'");
    target.vDianBottom = Utils.findRequiredView(source, R.id.v_log_item_dian_bottom, "field 'vDianBottom'");
    target.tvAction = Utils.findRequiredViewAsType(source, R.id.tv_log_item_action, "field 'tvAction'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_log_item_time, "field 'tvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    LogAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDate = null;
    target.vDianTop = null;
    target.vDianBottom = null;
    target.tvAction = null;
    target.tvTime = null;
  }
}
