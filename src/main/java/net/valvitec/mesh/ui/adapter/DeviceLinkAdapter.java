/*
 * Shows a list of ChooseDeviceLink entries in which entries with isContent false are headers and
 * the rest are selectable rows. Every entry uses the same layout, and onBindViewHolder hides
 * either the header text or the content row. Tapping a content row flips the entry's select flag
 * in place and redraws only its check icon, so the chosen set is read back from the entries
 * themselves.
 */
package net.valvitec.mesh.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import net.valvitec.mesh.R;
import net.valvitec.mesh.entity.ChooseDeviceLink;

public class DeviceLinkAdapter extends BaseAdapter<ChooseDeviceLink, DeviceLinkAdapter.ViewHolder> {

    public DeviceLinkAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_device_link_item, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {

        // Header rows remove the click listener because a recycled holder that was a content row
        // would otherwise keep toggling selection.
        if (!items.get(position).isContent()) {

            viewHolder.tvNameHeader.setVisibility(View.VISIBLE);
            viewHolder.llContent.setVisibility(View.GONE);
            viewHolder.itemView.setOnClickListener(null);

            // TextView shows the hint only while the text is empty, so a null or empty device name
            // displays the hint instead.
            viewHolder.tvNameHeader.setHint(items.get(position).getDeviceNameHint());
            viewHolder.tvNameHeader.setText(items.get(position).getDeviceName());

        } else {

            viewHolder.tvNameHeader.setVisibility(View.GONE);
            viewHolder.llContent.setVisibility(View.VISIBLE);

            viewHolder.tvName.setText(items.get(position).getName());
            viewHolder.tvName.setHint(items.get(position).getNameHint());

            // The icon is drawn from the stored flag, so a recycled holder shows this entry's
            // state rather than the previous one's.
            if (items.get(position).isSelect()) {

                viewHolder.ivSelect.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.mi_select));
            } else {

                viewHolder.ivSelect.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.mi_unselect));
            }

            // The tap changes the entry and redraws the icon without notifying the adapter. For
            // example, tapping an unselected entry sets select to true and shows mi_select. The
            // entry changed is the one at the position captured when this row was bound.
            viewHolder.itemView.setOnClickListener(view -> {

                items.get(position).setSelect(!items.get(position).isSelect());
                if (items.get(position).isSelect()) {

                    viewHolder.ivSelect.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.mi_select));
                } else {

                    viewHolder.ivSelect.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.mi_unselect));
                }


            });
        }
    }

    /**
     * Holder with both header and content views. Its fields are bound by
     * DeviceLinkAdapter$ViewHolder_ViewBinding.
     */
    public static class ViewHolder extends BaseAdapter.ViewHolder {
        @BindView(R.id.tv_device_link_item_name_header)
        public TextView tvNameHeader;
        @BindView(R.id.ll_device_link_item_content)
        public LinearLayout llContent;
        @BindView(R.id.tv_device_link_item_name)
        public TextView tvName;
        @BindView(R.id.iv_device_link_item_select)
        public ImageView ivSelect;

        public ViewHolder(View view) {
            super(view);
        }
    }
}
