/*
 * Binds the hotel-management screen's swipe-refresh layout and hotel list into
 * HotelManageActivity's fields, and makes the add icon open HotelEditActivity. The constructor
 * must run against the inflated layout before those fields are used. unbind reverses the binding
 * exactly once: it nulls target first, so a second call throws.
 */
package net.valvitec.mesh.ui.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.valvitec.mesh.R;

public class HotelManageActivity_ViewBinding implements Unbinder {
  public HotelManageActivity target;

  public View viewAdd;

  public HotelManageActivity_ViewBinding(final HotelManageActivity target, View source) {
    this.target = target;

    View view;
    target.srlHotels = Utils.findRequiredViewAsType(source, R.id.srl_hotel_manage_hotels, "field 'srlHotels'", SwipeRefreshLayout.class);
    target.rvHotels = Utils.findRequiredViewAsType(source, R.id.rv_hotel_manage_hotels, "field 'rvHotels'", RecyclerView.class);
    // The add icon is kept in viewAdd only so unbind can detach its listener. A click starts
    // HotelEditActivity with no extras, so no hotel is passed to the editor.
    view = Utils.findRequiredView(source, R.id.iv_hotel_manage_add, "method 'add'");
    viewAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        Intent intent = new Intent();
        intent.setClass(target, HotelEditActivity.class);
        target.startActivity(intent);
      }
    });
  }

  @Override
  public void unbind() {
    HotelManageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srlHotels = null;
    target.rvHotels = null;

    viewAdd.setOnClickListener(null);
    viewAdd = null;
  }
}
