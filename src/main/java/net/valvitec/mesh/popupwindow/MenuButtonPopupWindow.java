/*
 * Bottom-anchored popup that shows menu buttons in a three-column grid and reports the type of the
 * clicked button. The popup itself is the adapter's click listener. A click closes the popup and
 * then calls onSelectStart followed by onButtonSelected. Separately, the dismiss listener calls
 * onDismissed whenever the popup closes.
 */
package net.valvitec.mesh.popupwindow;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import net.valvitec.mesh.R;
import net.valvitec.mesh.entity.MenuButton;
import net.valvitec.mesh.ui.adapter.BaseAdapter;
import net.valvitec.mesh.ui.adapter.MenuButtonAdapter;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AlphaConfig;
import razerdp.util.animation.AnimationHelper;

/**
 * 菜单按钮弹窗
 */
public class MenuButtonPopupWindow extends BasePopupWindow implements BaseAdapter.OnItemClickListener {

    public interface Listener {
        void onDismissed();

        void onSelectStart();

        void onButtonSelected(int buttonType);
    }

    public Listener listener;
    @BindView(R.id.rv_pop_menu_button_buttons)
    public RecyclerView rvButtons;
    public MenuButtonAdapter buttonAdapter;

    public MenuButtonPopupWindow(Context context, Listener listener) {
        super(context);
        this.listener = listener;
        ButterKnife.bind(this, getContentView());
        setPopupGravity(Gravity.BOTTOM);
        setBackgroundColor(ContextCompat.getColor(getContext(), R.color.transparent));
        // This callback uses the constructor parameter rather than the field, so assigning a new
        // value to the listener field later does not change who receives onDismissed.
        setOnDismissListener(new BasePopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (listener != null) {
                    listener.onDismissed();
                }
            }
        });
        buttonAdapter = new MenuButtonAdapter(getContext(), this);
        // With three columns the six buttons fill two rows. The first row holds type 0 entries at
        // positions 0 and 2, on either side of type 1, and the second row holds types 4, 2 and 3.
        rvButtons.setLayoutManager(new GridLayoutManager(getContext(), 3));
        rvButtons.setAdapter(buttonAdapter);
        List<MenuButton> buttons = new ArrayList<>();
        buttons.add(new MenuButton(0));
        buttons.add(new MenuButton(1, R.drawable.icon_room_type, R.string.menu_button_room_type_manage));
        buttons.add(new MenuButton(0));
        buttons.add(new MenuButton(4, R.drawable.icon_smart, R.string.scene));
        buttons.add(new MenuButton(2, R.drawable.icon_floor, R.string.menu_button_floor_manage));
        buttons.add(new MenuButton(3, R.drawable.icon_member, R.string.menu_button_member_manage));
        buttonAdapter.addItems(buttons);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_menu_button);
    }

    @Override
    public Animation onCreateShowAnimation() {
        AnimationHelper.AnimationBuilder builder = AnimationHelper.asAnimation();
        builder.withAlpha(AlphaConfig.IN);
        return builder.toShow();
    }

    @Override
    public Animation onCreateDismissAnimation() {
        AnimationHelper.AnimationBuilder builder = AnimationHelper.asAnimation();
        builder.withAlpha(AlphaConfig.OUT);
        return builder.toDismiss();
    }

    @Override
    public void onItemClick(int position) {
        // dismiss() runs first. onSelectStart always comes before onButtonSelected, and neither runs
        // without a listener.
        dismiss();
        if (listener != null) {
            listener.onSelectStart();
            listener.onButtonSelected(buttonAdapter.items.get(position).getButtonType());
        }
    }
}
