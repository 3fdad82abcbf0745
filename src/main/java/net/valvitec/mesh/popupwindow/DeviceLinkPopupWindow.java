/*
 * Centred popup that lists link candidates in a RecyclerView and returns the chosen ones.
 * ButterKnife.bind fills rvLink and wires the two buttons, and after that the constructor attaches
 * a DeviceLinkAdapter. On confirm, sure() takes the adapter's items that are both content and
 * selected and checks a limit of eight before it passes them on.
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
import butterknife.OnClick;

import app.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

import net.valvitec.mesh.R;
import net.valvitec.mesh.entity.ChooseDeviceLink;
import net.valvitec.mesh.ui.adapter.DeviceLinkAdapter;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AlphaConfig;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.ScaleConfig;

/**
 * 设备联动弹窗
 */
public class DeviceLinkPopupWindow extends BasePopupWindow {

    /**
     * onLinkError is called instead of onLinksSelected when the selection is too large, and the
     * popup stays open in that case.
     */
    public interface Listener {
        void onLinksSelected(List<ChooseDeviceLink> linkDevices);

        void onLinkError(String msg);
    }

    public Listener listener;
    @BindView(R.id.rv_pop_device_link)
    public RecyclerView rvLink;
    public DeviceLinkAdapter linkAdapter;

    /**
     * The binding has to come before setLayoutManager because rvLink is only assigned during bind.
     * The maximum width is 400 dp, converted to pixels for the current screen density.
     */
    public DeviceLinkPopupWindow(Context context, Listener listener) {
        super(context);
        this.listener = listener;
        ButterKnife.bind(this, getContentView());
        setPopupGravity(Gravity.CENTER);
        setBackgroundColor(ContextCompat.getColor(getContext(), R.color.popupBackground));
        setMaxWidth(AppUtils.dpToPx(getContext(), 400.0F));
        linkAdapter = new DeviceLinkAdapter(getContext());
        rvLink.setLayoutManager(new LinearLayoutManager(getContext()));
        rvLink.setAdapter(linkAdapter);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_room_type_link);
    }

    @Override
    public Animation onCreateShowAnimation() {
        AnimationHelper.AnimationBuilder builder = AnimationHelper.asAnimation();
        builder.withScale(ScaleConfig.CENTER);
        builder.withAlpha(AlphaConfig.IN);
        return builder.toShow();
    }

    @Override
    public Animation onCreateDismissAnimation() {
        AnimationHelper.AnimationBuilder builder = AnimationHelper.asAnimation();
        builder.withScale(ScaleConfig.CENTER);
        builder.withAlpha(AlphaConfig.OUT);
        return builder.toDismiss();
    }

    @OnClick(R.id.tv_pop_device_link_sure)
    public void sure() {
        if (listener == null) {
            dismiss();
        } else {
            ArrayList<ChooseDeviceLink> list = new ArrayList<>();
            for (ChooseDeviceLink link : linkAdapter.items) {
                if (link.isContent()) {
                    if (!link.isSelect()) {
                        continue;
                    }
                    list.add(link);
                }
            }
            if (list.size() > 8) {
                listener.onLinkError("超过最大可联动数量8");
            } else {
                listener.onLinksSelected(list);
                dismiss();
            }
        }
    }

    @OnClick(R.id.tv_pop_device_link_cancel)
    public void cancel() {
        dismiss();
    }
}
