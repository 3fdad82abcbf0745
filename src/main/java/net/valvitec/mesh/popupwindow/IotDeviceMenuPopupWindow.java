/*
 * Bottom-anchored popup that shows a fixed list of menu entries in a RecyclerView. The adapter's
 * click callback reports the type of the clicked entry to the Listener and then closes the popup.
 * ButterKnife.bind must fill rvMenus before the adapter is attached.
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
import net.valvitec.mesh.ui.adapter.MenuAdapter;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AlphaConfig;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.TranslationConfig;

/**
 * IoT设备菜单弹窗
 */
public class IotDeviceMenuPopupWindow extends BasePopupWindow {

    public interface Listener {
        void onMenuSelected(int menuType);
    }

    public Listener listener;
    @BindView(R.id.rv_pop_iot_device_menu_menus)
    public RecyclerView rvMenus;
    public MenuAdapter menuAdapter;

    /**
     * rvMenus is null until the ButterKnife.bind call, so that call has to come before the adapter
     * setup.
     */
    public IotDeviceMenuPopupWindow(Context context, Listener listener) {
        super(context);
        this.listener = listener;
        ButterKnife.bind(this, getContentView());
        setPopupGravity(Gravity.BOTTOM);
        setBackgroundColor(ContextCompat.getColor(getContext(), R.color.popupBackground));
        // The listener field is read at click time, so a later reassignment takes effect. dismiss() runs
        // even with no listener.
        menuAdapter = new MenuAdapter(getContext(), position -> {
            if (this.listener != null) {
                this.listener.onMenuSelected(menuAdapter.items.get(position).getType());
            }
            dismiss();
        });
        rvMenus.setLayoutManager(new LinearLayoutManager(getContext()));
        rvMenus.setAdapter(menuAdapter);
        // Both entries use the same drawable and differ only in type, 6 and 7, which is the value
        // that onMenuSelected receives for a click at that position.
        menuAdapter.addItem(new Menu(6, R.drawable.ic_device_manage));
        menuAdapter.addItem(new Menu(7, R.drawable.ic_device_manage));
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_iot_device_menu);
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
}
