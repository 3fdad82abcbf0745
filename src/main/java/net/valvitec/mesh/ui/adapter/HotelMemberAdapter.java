/*
 * Lists hotel members in swipeable rows that reveal edit and delete actions. It builds on
 * BaseSwipeAdapter, whose mItemManger tracks open rows through the SwipeLayout id from
 * getSwipeLayoutResourceId. onBindViewHolder registers each row with mItemManger, dims rows whose
 * member state is 0, and fills in the nickname, username and role name. Edit and delete taps close
 * every open row and are then sent to MemberActionListener.
 */
package net.valvitec.mesh.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.daimajia.swipe.SimpleSwipeListener;
import com.daimajia.swipe.SwipeLayout;

import net.valvitec.mesh.R;
import net.valvitec.mesh.entity.HotelMember;

/**
 * 酒店成员列表Adapter.
 *
 */
public class HotelMemberAdapter extends BaseSwipeAdapter<HotelMember, HotelMemberAdapter.ViewHolder> {

  /**
   * Receives edit and delete taps by position; when it is null, the action views get no click
   * handlers.
   */
  public MemberActionListener listener;

  public HotelMemberAdapter(Context context, MemberActionListener listener) {
    super(context);
    this.listener = listener;
  }

  public ViewHolder createViewHolder(ViewGroup parent) {
    View itemView = LayoutInflater.from(parent.getContext()).inflate(
        R.layout.layout_hotel_member_item, parent, false);
    return new ViewHolder(itemView);
  }

  @Override
  public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return createViewHolder(parent);
  }

  @Override
  public int getSwipeLayoutResourceId(int position) {
    // This is the same for every position, because all rows inflate one layout that holds this
    // SwipeLayout.
    return R.id.sl_hotel_member_item_swipe;
  }

  @Override
  public void onBindViewHolder(ViewHolder holder, final int position) {
    // Register the listener only once per swipe layout; opening one item closes the others.
    final SimpleSwipeListener swipeListener = new SimpleSwipeListener() {
      @Override
      public void onOpen(SwipeLayout layout) {
        mItemManger.closeAllExcept(layout);
      }
    };
    if (holder.slSwipe.getTag(R.id.sl_hotel_member_item_swipe) == null) {
      holder.slSwipe.addSwipeListener(swipeListener);
    }

    // This runs on every bind, so the item manager ties the recycled item view to its current
    // position.
    mItemManger.bindView(holder.itemView, position);
    // State 0 draws the three text views at 0.36 alpha; any other state, such as 1, draws them
    // fully opaque.
    if (items.get(position).getState() != 0) {
      holder.tvName.setAlpha(1.0f);
      holder.tvAccount.setAlpha(1.0f);
      holder.tvRole.setAlpha(1.0f);
    } else {
      holder.tvName.setAlpha(0.36f);
      holder.tvAccount.setAlpha(0.36f);
      holder.tvRole.setAlpha(0.36f);
    }
    // String.valueOf turns a null nickname, username or role name into the text "null" instead of
    // throwing.
    holder.tvName.setText(String.valueOf(items.get(position).getNickname()));
    holder.tvAccount.setText(String.valueOf(items.get(position).getUsername()));
    holder.tvRole.setText(String.valueOf(items.get(position).getRoleName()));
    if (listener != null) {
      holder.tvEdit.setOnClickListener(v -> {
        // Closing all rows first means the edit or delete handler starts with no row left open.
        mItemManger.closeAllItems();
        listener.onEdit(position);
      });
      holder.tvDelete.setOnClickListener(v -> {
        mItemManger.closeAllItems();
        listener.onDelete(position);
      });
    }
  }

  public static class ViewHolder extends BaseSwipeAdapter.ViewHolder {

    @BindView(R.id.tv_hotel_member_item_edit)
    public TextView tvEdit;
    @BindView(R.id.tv_hotel_member_item_delete)
    public TextView tvDelete;
    @BindView(R.id.tv_hotel_member_item_name)
    public TextView tvName;
    @BindView(R.id.tv_hotel_member_item_account)
    public TextView tvAccount;
    @BindView(R.id.tv_hotel_member_item_role)
    public TextView tvRole;
    @BindView(R.id.sl_hotel_member_item_swipe)
    public SwipeLayout slSwipe;

    public ViewHolder(View itemView) {
      super(itemView);
    }
  }

  /**
   * Callback for the two swipe actions, each given the position captured when the row was bound.
   */
  public interface MemberActionListener {

    void onEdit(int position);

    void onDelete(int position);

  }

}
