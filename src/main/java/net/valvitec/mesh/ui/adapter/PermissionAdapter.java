/*
 * Shows each Permission as a row with its drawable as the icon and a fixed label chosen from its
 * permission string. Rows are inflated from layout_permission_item, and the matching binding class
 * fills the holder's ivIcon and tvName. The item list and context are inherited from BaseAdapter.
 */
package net.valvitec.mesh.ui.adapter;

import android.view.LayoutInflater;

import android.Manifest;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;


import net.valvitec.mesh.R;
import net.valvitec.mesh.entity.Permission;

public class PermissionAdapter extends BaseAdapter<Permission, PermissionAdapter.ViewHolder> {
    public PermissionAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_permission_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // getDrawable() is used as a drawable resource id. Any exception while resolving it is
        // printed, and the label below is still set.
        try {
            holder.ivIcon.setImageDrawable(ContextCompat.getDrawable(context, items.get(position).getDrawable()));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The isEmpty check also keeps a null string out of the switch, where it would throw
        // NullPointerException. Strings other than the four cases leave tvName unchanged.
        if (!TextUtils.isEmpty(items.get(position).getPermission())) {
            switch (items.get(position).getPermission()) {
                case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                    holder.tvName.setText("读写权限");
                    break;
                case Manifest.permission.ACCESS_FINE_LOCATION:
                    holder.tvName.setText("定位权限");
                    break;
                case Manifest.permission.READ_PHONE_STATE:
                    holder.tvName.setText("手机状态");
                    break;
                case Manifest.permission.CAMERA:
                    holder.tvName.setText("摄像头");
                    break;
            }
        }
    }

    public static class ViewHolder extends BaseAdapter.ViewHolder {
        @BindView(R.id.iv_permission_item_icon)
        public ImageView ivIcon;
        @BindView(R.id.tv_permission_item_name)
        public TextView tvName;

        public ViewHolder(View view) {
            super(view);
        }
    }
}
