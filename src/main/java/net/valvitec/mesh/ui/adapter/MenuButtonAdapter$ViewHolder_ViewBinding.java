/*
 * Looks up the content container, image and name views of a MenuButtonAdapter row by id and stores
 * them into its ViewHolder. unbind nulls all three fields. Calling unbind a second time throws
 * IllegalStateException because target is already null.
 */
package net.valvitec.mesh.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.valvitec.mesh.R;

public class MenuButtonAdapter$ViewHolder_ViewBinding implements Unbinder {
    public MenuButtonAdapter.ViewHolder target;

    public MenuButtonAdapter$ViewHolder_ViewBinding(MenuButtonAdapter.ViewHolder target, View source) {
        this.target = target;

        // vContent is fetched as a plain View without a type check, since the adapter only changes
        // its visibility.
        target.vContent = Utils.findRequiredView(source, R.id.cl_menu_button_item_content, "field 'vContent'");
        target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_menu_button_item_image, "field 'ivImage'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_menu_button_item_name, "field 'tvName'", TextView.class);
    }

    @Override
    public void unbind() {
        MenuButtonAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vContent = null;
        target.ivImage = null;
        target.tvName = null;
    }
}
