/*
 * Shows Menu entries in a RecyclerView as rows of an icon plus a label, on top of BaseAdapter,
 * which supplies context, items and itemClickListener. onCreateViewHolder inflates
 * layout_menu_item for every row. onBindViewHolder chooses the label from the entry's type code.
 * For type 5 it also chooses the icon from the list_show preference read through UserTokenPrefs.
 * Tapping a type 5 row flips that preference and redraws the row before the position goes to the
 * click listener.
 */
package net.valvitec.mesh.ui.adapter;

import android.view.LayoutInflater;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.prefs.UserTokenPrefs;

import net.valvitec.mesh.R;
import net.valvitec.mesh.entity.Menu;

public class MenuAdapter extends BaseAdapter<Menu, MenuAdapter.ViewHolder> {

    public MenuAdapter(Context context, OnItemClickListener onItemClickListener) {
        super(context);
        this.itemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_menu_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // ContextCompat.getDrawable throws when getIcon returns an unknown resource id; catching
        // it here keeps the bind going, and the recycled holder keeps whatever icon it showed
        // before.
        try {
            holder.ivIcon.setImageDrawable(ContextCompat.getDrawable(context, items.get(position).getIcon()));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A type outside 0 to 7 matches no case, so tvName keeps the text from the last row this
        // recycled holder displayed.
        switch (items.get(position).getType()) {
            case 0: {
                holder.tvName.setText(R.string.new_device_find);
                break;
            }
            case 1: {
                holder.tvName.setText(R.string.room_device_edit);
                break;
            }
            case 2: {
                holder.tvName.setText(R.string.iot_device_manage);
                break;
            }
            case 3: {
                holder.tvName.setText(R.string.smart_set);
                break;
            }
            case 4: {
                holder.tvName.setText(R.string.room_info_edit);
                break;
            }
            case 5: {
                // The type 5 row names the mode a tap switches to and overrides the icon set
                // above: with list_show false it shows the list label and list icon, with true the
                // grid ones.
                if (!UserTokenPrefs.isListShow()) {
                    holder.tvName.setText(R.string.list_show);
                    holder.ivIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_show_list));
                } else {
                    holder.tvName.setText(R.string.grid_show);
                    holder.ivIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_show_grid));
                }
                break;
            }
            case 6: {
                holder.tvName.setText("红外遥控");
                break;
            }
            case 7: {
                holder.tvName.setText("温湿度");
                break;
            }
        }

        if (itemClickListener != null) {
            // The lambda captures position as it was at bind time, and it is the value handed to
            // onItemClick.
            holder.itemView.setOnClickListener(v -> {
                // Type 5 toggles between list and grid display
                if (((Menu)items.get(position)).getType() == 5) {
                    // Stores the inverse of the current flag under key list_show, then redraws
                    // label and icon with the same rule the bind uses, so the row changes without
                    // a rebind.
                    boolean b = !UserTokenPrefs.isListShow();
                    UserTokenPrefs.getPrefs().edit().putBoolean("list_show", b).apply();
                    if (!UserTokenPrefs.isListShow()) {
                        holder.tvName.setText(R.string.list_show);
                        holder.ivIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_show_list));
                    } else {
                        holder.tvName.setText(R.string.grid_show);
                        holder.ivIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_show_grid));
                    }
                }
                // Called after the preference write for type 5 rows, and for every other type with
                // no other work.
                itemClickListener.onItemClick(position);
            });
        }
    }

    /**
     * Its two fields are filled by MenuAdapter$ViewHolder_ViewBinding from the ids in the
     * annotations.
     */
    public static class ViewHolder extends BaseAdapter.ViewHolder {

        @BindView(R.id.iv_menu_item_icon)
        public ImageView ivIcon;

        @BindView(R.id.tv_menu_item_name)
        public TextView tvName;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
