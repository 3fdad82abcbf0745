/*
 * Looks up a floor row's name, edit and delete texts, content layout and swipe layout, stores them
 * on the holder, and nulls them on unbind.
 */
package net.valvitec.mesh.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daimajia.swipe.SwipeLayout;

import net.valvitec.mesh.R;

public class FloorAdapter$ViewHolder_ViewBinding implements Unbinder {
  public FloorAdapter.ViewHolder target;

  @UiThread
  public FloorAdapter$ViewHolder_ViewBinding(FloorAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails, quoting the field name, when an id is missing or a view is not
    // of the given class, so the row layout must contain all five.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_floor_item_name, "field 'tvName'", TextView.class);
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_floor_item_edit, "field 'tvEdit'", TextView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_floor_item_delete, "field 'tvDelete'", TextView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_floor_item_content, "field 'llContent'", LinearLayout.class);
    target.slSwipe = Utils.findRequiredViewAsType(source, R.id.sl_floor_item_swipe, "field 'slSwipe'", SwipeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FloorAdapter.ViewHolder target = this.target;
    // Unbind may run once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the holder drop its references to the row views.
    target.tvName = null;
    target.tvEdit = null;
    target.tvDelete = null;
    target.llContent = null;
    target.slSwipe = null;
  }
}
