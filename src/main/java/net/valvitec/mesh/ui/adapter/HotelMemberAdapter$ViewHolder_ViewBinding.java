/*
 * Connects a HotelMemberAdapter.ViewHolder to its member row. The constructor finds the edit and
 * delete TextViews, the name, account and role TextViews, and the SwipeLayout by id under source.
 * unbind clears all six fields and throws IllegalStateException on a repeated call, because target
 * is already null by then.
 */
package net.valvitec.mesh.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daimajia.swipe.SwipeLayout;

import net.valvitec.mesh.R;

public class HotelMemberAdapter$ViewHolder_ViewBinding implements Unbinder {
  public HotelMemberAdapter.ViewHolder target;

  public HotelMemberAdapter$ViewHolder_ViewBinding(HotelMemberAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_hotel_member_item_edit, "field 'tvEdit'", TextView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_hotel_member_item_delete, "field 'tvDelete'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_hotel_member_item_name, "field 'tvName'", TextView.class);
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_hotel_member_item_account, "field 'tvAccount'", TextView.class);
    target.tvRole = Utils.findRequiredViewAsType(source, R.id.tv_hotel_member_item_role, "field 'tvRole'", TextView.class);
    // slSwipe uses the same id that HotelMemberAdapter.getSwipeLayoutResourceId returns, so the
    // item manager and the holder refer to the same SwipeLayout.
    target.slSwipe = Utils.findRequiredViewAsType(source, R.id.sl_hotel_member_item_swipe, "field 'slSwipe'", SwipeLayout.class);
  }

  @Override
  public void unbind() {
    HotelMemberAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvEdit = null;
    target.tvDelete = null;
    target.tvName = null;
    target.tvAccount = null;
    target.tvRole = null;
    target.slSwipe = null;
  }
}
