/*
 * Connects the date TextView of a timing item layout to its ViewHolder's tvDate field. On unbind
 * it clears that field and the stored target.
 */
package net.valvitec.mesh.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.valvitec.mesh.R;

public class TimingRecycleAdapter$ViewHolder_ViewBinding implements Unbinder {
  public TimingRecycleAdapter.ViewHolder target;

  @UiThread
  public TimingRecycleAdapter$ViewHolder_ViewBinding(TimingRecycleAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_timing_recycle_item_date, "field 'tvDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TimingRecycleAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target here makes a repeated unbind hit the null check above and throw.
    this.target = null;

    target.tvDate = null;
  }
}
