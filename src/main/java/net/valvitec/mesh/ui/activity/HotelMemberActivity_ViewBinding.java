/*
 * Binds the member screen's list, add icon and placeholder view into HotelMemberActivity's fields.
 * Clicks on the add row go to target.add(), so the grant check in add() still applies. unbind
 * nulls those fields and detaches the click listener. A second unbind throws, because target is
 * already null.
 */
package net.valvitec.mesh.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.valvitec.mesh.R;
import net.valvitec.mesh.view.DefaultAddView;

public class HotelMemberActivity_ViewBinding implements Unbinder {
  public HotelMemberActivity target;

  public View viewAdd;

  public HotelMemberActivity_ViewBinding(final HotelMemberActivity target, View source) {
    this.target = target;

    View view;
    target.rvMembers = Utils.findRequiredViewAsType(source, R.id.rv_hotel_member_members, "field 'rvMembers'", RecyclerView.class);
    // The members container is looked up but not stored. Its only effect is that binding fails if
    // that view is missing or is not a LinearLayout.
    Utils.findRequiredViewAsType(source, R.id.ll_hotel_member_members, "field 'llMembers'", LinearLayout.class);
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_hotel_member_add, "field 'ivAdd'", ImageView.class);
    target.davAdd = Utils.findRequiredViewAsType(source, R.id.dav_hotel_member_add, "field 'davAdd'", DefaultAddView.class);
    view = Utils.findRequiredView(source, R.id.ll_hotel_member_add, "method 'add'");
    viewAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.add();
      }
    });
  }

  @Override
  public void unbind() {
    HotelMemberActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMembers = null;
    target.ivAdd = null;
    target.davAdd = null;

    // The add row's listener is cleared before the reference is dropped, so a later click cannot
    // reach the unbound activity.
    viewAdd.setOnClickListener(null);
    viewAdd = null;
  }
}
