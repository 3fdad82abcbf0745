/*
 * Binds and later clears the two view fields of a HotelListAdapter.ViewHolder: the selection
 * marker vSelect and the name TextView, both found by id in the item view. unbind nulls both
 * fields and throws IllegalStateException if it is called a second time.
 */
package net.valvitec.mesh.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.valvitec.mesh.R;

public class HotelListAdapter$ViewHolder_ViewBinding implements Unbinder {
  public HotelListAdapter.ViewHolder target;

  public HotelListAdapter$ViewHolder_ViewBinding(HotelListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.vSelect = Utils.findRequiredView(source, R.id.v_hotel_list_item_select, "field 'vSelect'");
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_hotel_list_item_name, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    HotelListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vSelect = null;
    target.tvName = null;
  }
}
