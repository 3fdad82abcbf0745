/*
 * Bottom-anchored room menu that shows a fixed list of four Menu rows and reports the chosen row's
 * type to a RoomMenuListener. The constructor binds rvMenus and builds a MenuAdapter. Its click
 * handler looks up the Menu at the tapped position, passes its type on, then dismisses. The
 * constructor adds the four rows last. Show and dismiss animations slide from and back to the top
 * with a fade.
 */
package net.valvitec.mesh.popupwindow;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import net.valvitec.mesh.R;
import net.valvitec.mesh.entity.Menu;
import net.valvitec.mesh.ui.adapter.BaseAdapter;
import net.valvitec.mesh.ui.adapter.MenuAdapter;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AlphaConfig;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.TranslationConfig;

public class RoomMenuPopupWindow extends BasePopupWindow {

    public RoomMenuListener listener;

    /**
     * Its items list holds the rows in insertion order, and tap positions index into it.
     */
    public MenuAdapter menuAdapter;

    @BindView(R.id.rv_pop_room_menu_menus)
    public RecyclerView rvMenus;

    public RoomMenuPopupWindow(Context context, RoomMenuListener listener) {
        super(context);

        this.listener = listener;

        // Must run before rvMenus is used below, since binding is what sets it.
        ButterKnife.bind(this, getContentView());

        // popup gravity
        setPopupGravity(Gravity.BOTTOM);

        // background color
        setBackgroundColor(ContextCompat.getColor(getContext(), R.color.popupBackground));

        menuAdapter = new MenuAdapter(getContext(), new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (RoomMenuPopupWindow.this.listener != null) {
                    // For example, a tap at position 2 passes the third Menu's getType(). With no
                    // listener set, the lookup is skipped entirely.
                    RoomMenuPopupWindow.this.listener.onMenuItemSelected(menuAdapter.items.get(position).getType());
                }

                // Runs after the callback, and runs whether or not a listener exists.
                dismiss();
            }
        });

        rvMenus.setLayoutManager(new LinearLayoutManager(getContext()));
        rvMenus.setAdapter(menuAdapter);

        // Rows appear in the order added. Type 4 is the fourth row, at position 3, which is why
        // onMenuItemSelected gets the type rather than the index.
        menuAdapter.addItem(new Menu(0, R.drawable.ic_room_layout_manage));
        menuAdapter.addItem(new Menu(1, R.drawable.ic_room_layout_manage));
        menuAdapter.addItem(new Menu(2, R.drawable.ic_device_manage));
        menuAdapter.addItem(new Menu(4, R.drawable.ic_device_manage));
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_room_menu);
    }

    @Override
    public Animation onCreateShowAnimation() {
        AnimationHelper.AnimationBuilder builder = AnimationHelper.asAnimation();
        builder.withTranslation(TranslationConfig.FROM_TOP);
        builder.withAlpha(AlphaConfig.IN);
        return builder.toShow();
    }

    @Override
    public Animation onCreateDismissAnimation() {
        AnimationHelper.AnimationBuilder builder = AnimationHelper.asAnimation();
        builder.withTranslation(TranslationConfig.TO_TOP);
        builder.withAlpha(AlphaConfig.OUT);
        return builder.toDismiss();
    }

    /**
     * The int is the row's value from getType(), not its list position.
     */
    public interface RoomMenuListener {

        void onMenuItemSelected(int type);
    }
}
