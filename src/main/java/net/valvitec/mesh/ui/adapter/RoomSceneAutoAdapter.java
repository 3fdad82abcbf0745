/*
 * Fills list rows for automated scenes from the Scene items held by BaseAdapter. Each bind sets
 * the name, a mapped icon, the match-type text, a type tag and dimming for disabled scenes. It
 * also sets a color theme chosen from the hash of the scene name, and wires click callbacks to the
 * listener. Views are created in onCreateViewHolder and bound per position in onBindViewHolder.
 * The ViewHolder reads its bound fields right after its super constructor, so the base class has
 * to bind them there.
 */
package net.valvitec.mesh.ui.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import app.util.AppUtils;

import net.valvitec.mesh.R;
import net.valvitec.mesh.entity.Scene;

/**
 * Shows Scene items as room scene rows. If the listener is null, rows get no click handlers.
 */
public class RoomSceneAutoAdapter extends BaseAdapter<Scene, RoomSceneAutoAdapter.ViewHolder> {

    /**
     * The lambdas read this field at click time, so replacing it changes the target for rows that
     * are already bound.
     */
    public OnSceneAutoItemListener listener;

    public RoomSceneAutoAdapter(Context context, OnSceneAutoItemListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_room_scene_auto_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tvName.setText(items.get(position).getName());
        // AppUtils.sceneIconRes turns the scene's icon URL into a drawable resource id, which is
        // then loaded through ContextCompat.
        holder.ivIcon.setImageDrawable(ContextCompat.getDrawable(context, AppUtils.sceneIconRes(items.get(position).getIconUrl())));
        // A match type of exactly 1 shows the any_item string after the fixed prefix. Every other
        // value, including 0, shows the all string.
        holder.tvDesc.setText("满足 " + (items.get(position).getMatchType() == 1 ? context.getString(R.string.any_item) : context.getString(R.string.all)));
        // The tag appears only for type 2. It is set to GONE otherwise, so recycled rows do not
        // keep a tag from an earlier item.
        holder.tvKu.setVisibility(items.get(position).getType() == 2 ? View.VISIBLE : View.GONE);
        // Alpha is set in both branches because holders are reused; disabled scenes draw at 36%
        // opacity.
        if (items.get(position).isEnabled()) {
            holder.vContent.setAlpha(1f);
        } else {
            holder.vContent.setAlpha(0.36f);
        }

        try {
            // Pick the icon and background colors from the scene name's hash
            int pos = items.get(position).getName().hashCode() % 10;
            int colorRes, bgColorRes;
            switch (pos) {
                case 1:
                    colorRes = R.color.icon_scene_auto_1;
                    bgColorRes = R.color.icon_bg_scene_auto_1;
                    break;
                case 2:
                    colorRes = R.color.icon_scene_auto_2;
                    bgColorRes = R.color.icon_bg_scene_auto_2;
                    break;
                case 3:
                    colorRes = R.color.icon_scene_auto_3;
                    bgColorRes = R.color.icon_bg_scene_auto_3;
                    break;
                case 4:
                    colorRes = R.color.icon_scene_auto_4;
                    bgColorRes = R.color.icon_bg_scene_auto_4;
                    break;
                case 5:
                    colorRes = R.color.icon_scene_auto_5;
                    bgColorRes = R.color.icon_bg_scene_auto_5;
                    break;
                case 6:
                    colorRes = R.color.icon_scene_auto_6;
                    bgColorRes = R.color.icon_bg_scene_auto_6;
                    break;
                case 7:
                    colorRes = R.color.icon_scene_auto_7;
                    bgColorRes = R.color.icon_bg_scene_auto_7;
                    break;
                case 8:
                    colorRes = R.color.icon_scene_auto_8;
                    bgColorRes = R.color.icon_bg_scene_auto_8;
                    break;
                case 9:
                    colorRes = R.color.icon_scene_auto_9;
                    bgColorRes = R.color.icon_bg_scene_auto_9;
                    break;
                default:
                    colorRes = R.color.icon_scene_auto_10;
                    bgColorRes = R.color.icon_bg_scene_auto_10;
                    break;
            }
            // One foreground color tints the tag text, the icon and the menu icon, so all three
            // match the background pair.
            int color = ContextCompat.getColor(context, colorRes);
            holder.tvKu.setTextColor(color);
            holder.ivIcon.setColorFilter(color);
            holder.ivMenu.setColorFilter(color);
            int radius = context.getResources().getDimensionPixelSize(R.dimen.rounded);
            // A new rounded drawable is built on every bind and replaces vContent's background.
            // Its fill comes from the paired background color.
            GradientDrawable drawable = new GradientDrawable();
            drawable.setColor(ContextCompat.getColor(context, bgColorRes));
            drawable.setCornerRadius(radius);
            holder.vContent.setBackground(drawable);
        } catch (Exception e) {
            // A failure here is only logged. Text, icon and alpha were set before the try, so the
            // row still shows its data.
            e.printStackTrace();
        }

        if (listener != null) {
            // The lambdas capture the position passed to this bind, and that index is what the
            // callbacks receive.
            holder.itemView.setOnClickListener(view -> listener.onItemClick(position));
            holder.ivMenu.setOnClickListener(view -> listener.onMenuClick(position));
        }
    }

    public static class ViewHolder extends BaseAdapter.ViewHolder {

        @BindView(R.id.cl_room_scene_auto_item_content)
        public View vContent;
        @BindView(R.id.tv_room_scene_auto_item_ku)
        public TextView tvKu;
        @BindView(R.id.iv_room_scene_auto_item_icon)
        public ImageView ivIcon;
        @BindView(R.id.tv_room_scene_auto_item_name)
        public TextView tvName;
        @BindView(R.id.tv_room_scene_auto_item_desc)
        public TextView tvDesc;
        @BindView(R.id.iv_room_scene_auto_item_menu)
        public ImageView ivMenu;

        public ViewHolder(View itemView) {
            super(itemView);
            // The menu icon is rotated once per holder. Binding never resets it, so the rotation
            // lasts across reuse.
            ivMenu.setRotation(90);
        }
    }

    /**
     * Each callback gets the adapter position the row had when it was last bound.
     */
    public interface OnSceneAutoItemListener {
        void onItemClick(int position);

        void onMenuClick(int position);
    }
}
