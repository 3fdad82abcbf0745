/*
 * Edits a scene's conditions, actions, condition match rule, icon and background image. It starts
 * from a Scene passed in the arguments, or from defaults when there is none. onCreate reads that
 * Scene and builds the image and save presenters. initViews, which relies on both, sets up the
 * popups, the match-type picker and the two lists, asks for background images, and fills
 * everything from the Scene or from the default icon. Child activities return new conditions and
 * actions through onActivityResult, delete dialogs remove rows, the SceneEditView getters expose
 * the current state for saving, and onSaveSuccess closes the host activity.
 */
package net.valvitec.mesh.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.util.AppUtils;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

import java.util.ArrayList;
import java.util.List;

import app.util2.GlideImageEngine;
import app.device.control.SceneImagePresenter;
import app.device.control.SceneSavePresenter;
import app.device.view.HotelRoomIdsProvider;
import app.device.view.HotelScopedView;
import app.device.view.RoomTypeDetailView;
import app.device.view.SceneImageView;
import app.device.view.SceneEditView;

import net.valvitec.mesh.R;
import net.valvitec.mesh.dialog.DeleteDialog;
import net.valvitec.mesh.entity.ConditionTiming;
import net.valvitec.mesh.entity.Scene;
import net.valvitec.mesh.entity.SceneCondition;
import net.valvitec.mesh.entity.SceneDevice;
import net.valvitec.mesh.entity.SceneIcon;
import net.valvitec.mesh.entity.SceneImage;
import net.valvitec.mesh.entity.SceneMatchType;
import net.valvitec.mesh.popupwindow.SceneConditionPopWindow;
import net.valvitec.mesh.popupwindow.SceneIconPopupWindow;
import net.valvitec.mesh.popupwindow.SceneImagePopupWindow;
import net.valvitec.mesh.ui.BaseFragment;
import net.valvitec.mesh.ui.activity.SceneConditionDeviceActivity;
import net.valvitec.mesh.ui.activity.SceneConditionTimingActivity;
import net.valvitec.mesh.ui.adapter.SceneActionAdapter;
import net.valvitec.mesh.ui.adapter.SceneConditionAdapter;

public class SceneEditAutoFragment extends BaseFragment implements
        HotelScopedView,
        HotelRoomIdsProvider,
        RoomTypeDetailView,
        SceneImageView,
        SceneEditView,
        SceneIconPopupWindow.OnIconSelectListener,
        SceneImagePopupWindow.OnImageSelectListener,
        SceneConditionPopWindow.ConditionCallback,
        SceneConditionAdapter.OnSubClickListener,
        SceneActionAdapter.OnSubClickListener {
    @BindView(R.id.rv_fragment_scene_edit_auto_condition)
    public RecyclerView rvCondition;
    @BindView(R.id.tv_fragment_scene_edit_auto_condition)
    public TextView tvCondition;
    @BindView(R.id.rv_fragment_scene_edit_auto_operation)
    public RecyclerView rvOperation;
    @BindView(R.id.iv_fragment_scene_edit_auto_icon)
    public ImageView ivIcon;
    @BindView(R.id.iv_fragment_scene_edit_auto_image)
    public ImageView ivImage;
    public SceneConditionAdapter conditionAdapter;
    public SceneActionAdapter actionAdapter;
    public Scene scene;
    /**
     * Source of the scene name; while it is null, getSceneName returns an empty string.
     */
    public NameProvider nameSource;
    /**
     * URL of the chosen background image, taken from the Scene or from the image popup.
     */
    public String background;
    /**
     * Current icon and gradient. It starts as the constructor default and is replaced by the
     * matching icon when editing, or by the user's pick.
     */
    public SceneIcon icon;
    /**
     * Stays false until onIconSelected runs. While it is false and a Scene is being edited,
     * getIconUrl and getColor return the Scene's saved values instead of icon.
     */
    private boolean iconPicked;
    public SceneIconPopupWindow iconPopup;
    public SceneImagePopupWindow imagePopup;
    public SceneImagePresenter scenePresenter;
    public SceneConditionPopWindow conditionPopup;
    public SceneSavePresenter conditionPresenter;
    public OptionsPickerView<SceneMatchType> matchTypePicker;
    /**
     * initViews fills this list as any (type 1) then all (type 2), so picker index 0 means type 1
     * and index 1 means type 2.
     */
    public List<SceneMatchType> matchTypes = new ArrayList<>();

    //  1 满足任意一条（默认）
    //  2 所有
    public int matchType = 1;

    public SceneEditAutoFragment() {
        // Default icon for a new scene; initViews applies it through onIconSelected when no Scene
        // was passed.
        icon = new SceneIcon(R.color.icon_bg_color_start_1, R.color.icon_bg_color_end_1, "mq-icon-scene-child");
    }


    @Override
    public void initViews(View view) {
        iconPopup = new SceneIconPopupWindow(getContext(), this);
        imagePopup = new SceneImagePopupWindow(getContext(), this);
        conditionPopup = new SceneConditionPopWindow(getContext(), getRoomId(), this);
        rvCondition.setNestedScrollingEnabled(false);
        rvOperation.setNestedScrollingEnabled(false);

        // An out-of-range index is ignored. Otherwise the chosen entry's type is stored and its
        // name is shown, for example index 1 gives type 2 and the "all" text.
        OnOptionsSelectListener listener = (options1, options2, options3, v) -> {
            if (matchTypes != null && options1 < matchTypes.size() && options1 >= 0) {
                SceneMatchType timeZone = matchTypes.get(options1);
                matchType = timeZone.getType();
                tvCondition.setText(timeZone.getName());
            }
        };
        // picker for the condition match type
        matchTypePicker = new OptionsPickerBuilder(getContext(), listener)
                .setSubmitText(getString(R.string.sure))
                .setCancelText(getString(R.string.cancel))
                .setTitleText("")
                .setTitleColor(Color.BLACK)
                .setSubmitColor(ContextCompat.getColor(getContext(), R.color.select))
                .setCancelColor(ContextCompat.getColor(getContext(), R.color.select))
                .setLabels("", "", "")
                .isCenterLabel(true)
                .setCyclic(false, false, false)
                .isDialog(false)
                .setSelectOptions(0, 0, 0)
                .setOutSideCancelable(true)
                .setDecorView((ViewGroup) getActivity().findViewById(R.id.v_root))
                .build();
        matchTypes.add(new SceneMatchType(1, getString(R.string.any_item)));
        matchTypes.add(new SceneMatchType(2, getString(R.string.all)));
        matchTypePicker.setPicker(matchTypes, null, null);

        ivIcon.setColorFilter(ContextCompat.getColor(getContext(), R.color.white));

        conditionAdapter = new SceneConditionAdapter(getContext(), this);
        rvCondition.setLayoutManager(new LinearLayoutManager(getContext()));
        rvCondition.setAdapter(conditionAdapter);
        actionAdapter = new SceneActionAdapter(getContext(), this);
        rvOperation.setLayoutManager(new LinearLayoutManager(getContext()));
        rvOperation.setAdapter(actionAdapter);
        // showImages, the SceneImageView callback, adds images to imagePopup, so the popup has to
        // be built before this request.
        scenePresenter.loadSceneImages();

        if (scene != null) {
            // Any exception while filling from the Scene is printed and stops the rest of the
            // filling, leaving later fields at their defaults. For example, a colour string with
            // no comma makes split[1] throw.
            try {
                conditionAdapter.setItems(scene.getSceneConditions());
                actionAdapter.setItems(scene.getSceneDevices());
                matchType = scene.getMatchType();
                // Any stored match type other than 1 is shown as the "all" option.
                tvCondition.setText(matchType == 1 ? R.string.any_item : R.string.all);

                // Keeping the stored background means an unchanged image is saved back as it was.
                background = scene.getBackground();

                GlideImageEngine.getInstance().loadRoundedImage(getContext(), scene.getBackground(), ivImage, getResources().getDimensionPixelSize(R.dimen.rounded), null, null);
                ivIcon.setImageDrawable(getContext().getDrawable(AppUtils.sceneIconRes(scene.getIconUrl())));
                // A Scene with no colour skips the gradient and the icon preselection; this return
                // simply ends initViews, since nothing follows the if-else.
                if (TextUtils.isEmpty(scene.getColor())) {
                    return;
                }
                // The colour is the start and end colours joined by a comma, the same form
                // getColor builds. For "A,B", A is the gradient start and B the end.
                String[] split = scene.getColor().split(",");
                ivIcon.setBackground(AppUtils.createGradient(split[0], split[1], 46));
                // preselect the icon whose gradient matches the saved colours
                for (SceneIcon sceneIcon : AppUtils.createSceneIcons()) {
                    // Colour resources are turned into strings with colorToHex before comparing,
                    // so an icon matches only if the stored strings are in that same form.
                    if (split[0].equals(AppUtils.colorToHex(getContext(), sceneIcon.getBgColorStart()))
                            && split[1].equals(AppUtils.colorToHex(getContext(), sceneIcon.getBgColorEnd()))) {
                        // The match keeps the Scene's own icon name and updates icon but not
                        // iconPicked, so the getters keep returning the saved values until the
                        // user picks an icon.
                        icon = new SceneIcon(sceneIcon.getBgColorStart(), sceneIcon.getBgColorEnd(), scene.getIconUrl());
                        iconPopup.selectBackground(icon);
                        iconPopup.selectIcon(icon);
                        break;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // For a new scene, the default icon goes through onIconSelected, which also sets
            // iconPicked, so the getters report that icon.
            onIconSelected(icon);
            iconPopup.selectBackground(icon);
            iconPopup.selectIcon(icon);
            tvCondition.setText(getString(R.string.any_item));
        }
    }

    @Override
    public List<SceneCondition> getConditions() {
        // Returns the adapter's own list, so rows added or removed later show up in it.
        return conditionAdapter.items;
    }

    @Override
    public List<SceneDevice> getDevices() {
        return actionAdapter.items;
    }

    @Override
    public String getSceneName() {
        return nameSource != null ? nameSource.getName() : "";
    }

    @Override
    public boolean isEnabled() {
        // A new scene counts as enabled.
        return scene == null || scene.isEnabled();
    }

    @Override
    public Integer getMatchType() {
        return matchType;
    }

    @Override
    public String getBackground() {
        return background;
    }


    @Override
    public String getIconUrl() {
        // While editing, and until an icon is picked, the Scene's stored icon name is kept.
        if (scene != null && !iconPicked) {
            return scene.getIconUrl();
        }
        return icon.getIconStr();
    }

    @Override
    public String getColor() {
        if (scene != null && !iconPicked) {
            return scene.getColor();
        }
        // Builds "start,end" from the icon's two colour resources, the same form initViews splits
        // when reading a Scene back.
        return AppUtils.colorToHex(getContext(), icon.getBgColorStart()) + "," + AppUtils.colorToHex(getContext(), icon.getBgColorEnd());
    }

    @Override
    public Integer getSceneId() {
        // null for a new scene.
        return scene != null ? scene.getId() : null;
    }

    @Override
    public void onIconSelected(SceneIcon event) {
        if (null == event) {
            return;
        }
        // icon is stored before the view is updated, so getIconUrl and getColor reflect the new
        // choice.
        icon = event;
        iconPicked = true;

        ivIcon.setBackground(AppUtils.createGradientDrawable(ContextCompat.getColor(getContext(), icon.getBgColorStart()), ContextCompat.getColor(getContext(), icon.getBgColorEnd()), 46));
        ivIcon.setImageDrawable(getContext().getDrawable(AppUtils.sceneIconRes(icon.getIconStr())));
    }

    @Override
    public int getSceneType() {
        return 2;
    }

    @Override
    public void onImageSelected(SceneImage event) {
        if (null == event) {
            return;
        }

        // The URL is stored before loading, so getBackground returns the new choice whatever
        // happens when the image loads.
        background = event.getBgUrl();
        GlideImageEngine.getInstance().loadRoundedImage(getContext(), event.getBgUrl(), ivImage, getResources().getDimensionPixelSize(R.dimen.rounded), null, null);
    }

    @Override
    public void showImages(List<SceneImage> result) {
        // Null or empty results change nothing.
        if (result == null || result.isEmpty()) {
            return;
        }
        // When editing, only the first image whose URL equals the Scene's background is marked. A
        // new scene instead selects the first image and applies it as the background.
        if (scene != null) {
            for (SceneImage c : result) {
                if (!TextUtils.isEmpty(c.getBgUrl()) && c.getBgUrl().equals(scene.getBackground())) {
                    c.setSelect(true);
                    break;
                }
            }
        } else {
            result.get(0).setSelect(true);
            onImageSelected(result.get(0));
        }
        // Images are appended to the popup's adapter after their selection flags are set.
        imagePopup.adapter.addItems(result);
    }

    @Override
    public void onSaveSuccess() {
        getActivity().finish();
    }

    @Override
    public void onConditionDevice() {
        Intent intent = new Intent();
        intent.setClass(getContext(), SceneConditionDeviceActivity.class);
        intent.putExtra("hotel_id", getHotelId());
        intent.putExtra("room_id", getRoomId());
        intent.putExtra("room_type_id", getRoomTypeId());
        // The chosen device comes back in onActivityResult under request code 1012 and becomes a
        // condition.
        startActivityForResult(intent, 1012);
    }

    @Override
    public void onConditionTiming() {
        Intent intent = new Intent();
        intent.setClass(getContext(), SceneConditionTimingActivity.class);
        intent.putExtra("hotel_id", getHotelId());
        intent.putExtra("room_id", getRoomId());
        intent.putExtra("room_type_id", getRoomTypeId());
        // The chosen timing comes back under request code 1011.
        startActivityForResult(intent, 1011);
    }

    @Override
    public void onSubClick(int position) {
        // The position is captured when the dialog opens. Confirming removes that action row and
        // redraws the list; cancelling leaves it.
        DeleteDialog dialog = new DeleteDialog(getContext(), R.style.dialog);
        dialog.listener = new DeleteDialog.ConfirmListener() {
            @Override
            public void confirm() {
                actionAdapter.items.remove(position);
                actionAdapter.notifyDataSetChanged();
            }

            @Override
            public void cancel() {

            }
        };
        dialog.show();
    }

    @Override
    public void onSubClick2(int position) {
        // Works like onSubClick, but on the condition list.
        DeleteDialog dialog = new DeleteDialog(getContext(), R.style.dialog);
        dialog.listener = new DeleteDialog.ConfirmListener() {
            @Override
            public void confirm() {
                conditionAdapter.items.remove(position);
                conditionAdapter.notifyDataSetChanged();
            }

            @Override
            public void cancel() {

            }
        };
        dialog.show();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_scene_edit_auto;
    }

    // 1011: timing condition, 1012: device condition, 1013: device action
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that are not RESULT_OK, or that carry no data, are ignored.
        if (Activity.RESULT_OK == resultCode && null != data) {
            switch (requestCode) {
                case 1011: {
                    ConditionTiming timing = data.getParcelableExtra("TIMING");
                    if (timing != null) {
                        // A timing result becomes a condition built with 2 that carries the
                        // timing; a null extra adds nothing.
                        SceneCondition condition = new SceneCondition(2);
                        condition.setTiming(timing);
                        conditionAdapter.addItem(condition);
                    }
                    break;
                }
                case 1012: {
                    SceneDevice conditionDevice = data.getParcelableExtra("scene_device");
                    if (conditionDevice != null) {
                        // A device result under 1012 becomes a condition built with 1 that carries
                        // the device.
                        SceneCondition condition = new SceneCondition(1);
                        condition.setSceneDevice(conditionDevice);
                        conditionAdapter.addItem(condition);
                    }
                    break;
                }
                case 1013: {
                    SceneDevice device = data.getParcelableExtra("scene_device");
                    if (device != null) {
                        // Under 1013 the device is added directly as an action.
                        actionAdapter.addItem(device);
                    }
                    break;
                }
                default:
                    break;
            }
        }
    }

    @Override
    public int getHotelId() {
        // Returns -1 when the arguments or the key are missing; the room type and room ids below
        // behave the same way.
        return getArguments() != null ? getArguments().getInt("hotel_id", -1) : -1;
    }

    @Override
    public int getRoomTypeId() {
        return getArguments() != null ? getArguments().getInt("room_type_id", -1) : -1;
    }

    @Override
    public int getRoomId() {
        return getArguments() != null ? getArguments().getInt("room_id", -1) : -1;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        scenePresenter = new SceneImagePresenter(this);
        conditionPresenter = new SceneSavePresenter(this);
        // A Scene argument means an existing scene is being edited; without one, initViews sets up
        // a new scene.
        scene = getArguments() != null ? (Scene) getArguments().getParcelable("scene") : null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposes both presenters' disposables once the fragment is destroyed.
        scenePresenter.disposables.dispose();
        conditionPresenter.disposables.dispose();
    }

    /**
     * Lets the host supply the scene name, which getSceneName() reads.
     */
    public interface NameProvider {
        String getName();
    }
}
