/*
 * Lists IotDevice entries in a RecyclerView, one row per device showing only its device id. Rows
 * are inflated from layout_mesh_find_manual_item, and each bound row forwards taps to the
 * OnItemClickListener given at construction, if that listener is not null.
 */
package net.valvitec.mesh.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import net.valvitec.mesh.R;
import net.valvitec.mesh.entity.IotDevice;

public class MeshFindManualAdapter extends BaseAdapter<IotDevice, MeshFindManualAdapter.ViewHolder> {

    public MeshFindManualAdapter(Context context, OnItemClickListener onItemClickListener) {
        super(context);
        itemClickListener = onItemClickListener;
    }

    @Override
    public MeshFindManualAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_mesh_find_manual_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MeshFindManualAdapter.ViewHolder holder, int position) {
        holder.tvDevId.setText(items.get(position).getDevId());

        if (itemClickListener != null) {
            // The lambda reports the position as it was at bind time; with a null listener no
            // click handler is set at all.
            holder.itemView.setOnClickListener(v -> itemClickListener.onItemClick(position));
        }
    }

    public static class ViewHolder extends BaseAdapter.ViewHolder {

        @BindView(R.id.tv_mesh_find_manual_item_dev_id)
        public TextView tvDevId;

        public ViewHolder(View view) {
            super(view);
        }
    }
}
