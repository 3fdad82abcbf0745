/*
 * Lists plain strings, one TextView per row. Taps are reported by row index, not by string, to the
 * OnItemClickListener passed to the constructor.
 */
package net.valvitec.mesh.ui.adapter;

import android.view.LayoutInflater;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;


import net.valvitec.mesh.R;

public class WifiSsidAdapter extends BaseAdapter<String, WifiSsidAdapter.ViewHolder> {

    public WifiSsidAdapter(Context activity, OnItemClickListener itemClickListener) {
        super(activity);
        // itemClickListener is a field inherited from BaseAdapter. Passing null here means rows
        // get no click handler.
        this.itemClickListener = itemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_wifi_ssid_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tvName.setText(items.get(position));
        // The callback receives the position captured at bind time, so the caller must map it back
        // to the string at that index itself.
        if (itemClickListener != null) holder.itemView.setOnClickListener(v ->
                itemClickListener.onItemClick(position));
    }

    public static class ViewHolder extends BaseAdapter.ViewHolder {
        @BindView(R.id.tv_wifi_ssid_item_name)
        public TextView tvName;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
