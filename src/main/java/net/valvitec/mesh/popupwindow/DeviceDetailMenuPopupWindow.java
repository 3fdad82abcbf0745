/*
 * Bottom-anchored popup offering five device actions. ButterKnife.bind in the constructor hands
 * the content view to the generated binding, which wires each row's click to one of the handler
 * methods below. Each handler closes the popup and then calls the matching Listener method.
 */
package net.valvitec.mesh.popupwindow;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;

import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;
import butterknife.OnClick;

import net.valvitec.mesh.R;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AlphaConfig;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.TranslationConfig;

/**
 * 设备详情菜单弹窗
 */
public class DeviceDetailMenuPopupWindow extends BasePopupWindow {

    /**
     * Callbacks for the five menu entries. Each one fires after dismiss(), and only when a listener was
     * given.
     */
    public interface Listener {
        void onCopyToHotel();

        void onDeviceEdit();

        void onDeviceDefault();

        void onDeviceLog();

        void onDeviceDelete();
    }

    /**
     * This may be null. It is read at click time, so assigning a new listener after construction
     * changes which object gets later clicks.
     */
    public Listener listener;

    /**
     * The binding must run after super(context), which builds the content view through
     * onCreateContentView, because bind needs that view.
     */
    public DeviceDetailMenuPopupWindow(Context context, Listener listener) {
        super(context);
        this.listener = listener;
        ButterKnife.bind(this, getContentView());
        setPopupGravity(Gravity.BOTTOM);
        setBackgroundColor(ContextCompat.getColor(getContext(), R.color.popupBackground));
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_device_detail_menu);
    }

    /**
     * The popup slides down from the top while fading in, and the dismiss animation below reverses
     * this by sliding up while fading out.
     */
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

    @OnClick(R.id.tv_pop_device_detail_copy_to_hotel)
    public void deviceCopy() {
        // dismiss() runs before the listener, and it still runs when the listener is null.
        dismiss();
        if (listener != null) {
            listener.onCopyToHotel();
        }
    }

    @OnClick(R.id.tv_pop_device_detail_edit)
    public void deviceEdit() {
        dismiss();
        if (listener != null) {
            listener.onDeviceEdit();
        }
    }

    @OnClick(R.id.tv_pop_device_detail_default)
    public void deviceDefault() {
        dismiss();
        if (listener != null) {
            listener.onDeviceDefault();
        }
    }

    @OnClick(R.id.tv_pop_device_detail_log)
    public void deviceLog() {
        dismiss();
        if (listener != null) {
            listener.onDeviceLog();
        }
    }

    @OnClick(R.id.tv_pop_device_detail_delete)
    public void deviceDelete() {
        dismiss();
        if (listener != null) {
            listener.onDeviceDelete();
        }
    }
}
