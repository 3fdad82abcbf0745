/*
 * Lets the user create or edit a scene with no trigger conditions: a list of device actions, an
 * icon drawn over a two-colour gradient, and a background image. onCreate reads an optional
 * existing scene from the arguments and builds the image loader and saver presenters. initViews
 * then sets up the popups and action list, asks the loader for images, and either copies the
 * existing scene into the views or applies the default icon. Icon and image picks arrive from the
 * popups through onIconSelected and onImageSelected, added devices through onActivityResult, and
 * loaded images through showImages. The getters answer the view interfaces the presenters are
 * built with.
 */
package net.valvitec.mesh.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

import app.device.control.SceneImagePresenter;
import app.device.control.SceneSavePresenter;
import app.device.view.HotelRoomIdsProvider;
import app.device.view.HotelScopedView;
import app.device.view.RoomTypeDetailView;
import app.device.view.SceneEditView;
import app.device.view.SceneImageView;
import app.util2.GlideImageEngine;

import net.valvitec.mesh.R;
import net.valvitec.mesh.dialog.DeleteDialog;
import net.valvitec.mesh.entity.Scene;
import net.valvitec.mesh.entity.SceneCondition;
import net.valvitec.mesh.entity.SceneDevice;
import net.valvitec.mesh.entity.SceneIcon;
import net.valvitec.mesh.entity.SceneImage;
import net.valvitec.mesh.popupwindow.SceneIconPopupWindow;
import net.valvitec.mesh.popupwindow.SceneImagePopupWindow;
import net.valvitec.mesh.ui.BaseFragment;
import net.valvitec.mesh.ui.adapter.SceneActionAdapter;

public class SceneEditKeyFragment extends BaseFragment implements HotelScopedView, HotelRoomIdsProvider, RoomTypeDetailView, SceneImageView, SceneEditView, SceneIconPopupWindow.OnIconSelectListener, SceneImagePopupWindow.OnImageSelectListener,
        SceneActionAdapter.OnSubClickListener {

    @BindView(R.id.rv_fragment_scene_edit_key_operation)
    public RecyclerView rvOperation;
    @BindView(R.id.iv_fragment_scene_edit_key_icon)
    public ImageView ivIcon;
    @BindView(R.id.iv_fragment_scene_edit_key_image)
    public ImageView ivImage;

    public SceneIconPopupWindow iconPopup;
    public SceneImagePopupWindow imagePopup;
    public SceneActionAdapter actionAdapter;
    public SceneImagePresenter loader;
    public SceneSavePresenter saver;

    //进入编辑的情景
    public Scene scene;
    /**
     * URL of the chosen background image, returned by getBackground. It starts as the edited
     * scene's background and changes on each image pick; for a new scene it is null until an image
     * is selected.
     */
    public String background;
    /**
     * Default icon for a new scene; when editing, initViews replaces it only if the scene's
     * colours match one of the preset gradients.
     */
    public SceneIcon icon = new SceneIcon(R.color.icon_bg_color_start_1, R.color
            .icon_bg_color_end_1, "mq-icon-scene-child");
    /**
     * Stays false until onIconSelected runs. While editing with it false, getIconUrl and getColor
     * return the scene's stored values instead of this icon, so an unchanged scene keeps its exact
     * icon and colour string.
     */
    private boolean iconPicked;

    /**
     * Supplies the scene name; while it is unset, getSceneName returns an empty string.
     */
    public KeyProvider keyProvider;

    public interface KeyProvider {
        String getName();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_scene_edit_key;
    }

    @Override
    public void initViews(View view) {
        iconPopup = new SceneIconPopupWindow(getContext(), this);
        imagePopup = new SceneImagePopupWindow(getContext(), this);

        rvOperation.setNestedScrollingEnabled(false);

        //修改选中图标颜色
        ivIcon.setColorFilter(ContextCompat.getColor(getContext(), R.color.white));

        actionAdapter = new SceneActionAdapter(getContext(), this);

        rvOperation.setLayoutManager(new LinearLayoutManager(getContext()));
        rvOperation.setAdapter(actionAdapter);
        // loader must already exist here and is built in onCreate; the images come back through
        // showImages.
        loader.loadSceneImages();

        if (scene != null) {
            try {
                // Any exception in these steps is only logged and skips the steps after it, which
                // can leave the views partly filled.
                actionAdapter.setItems(scene.getSceneDevices());
                background = scene.getBackground();
                GlideImageEngine.getInstance().loadRoundedImage(getContext(), scene.getBackground(), ivImage, getResources().getDimensionPixelSize(R.dimen.rounded), null, null);

                //修改图标
                ivIcon.setImageDrawable(getContext().getDrawable(AppUtils.sceneIconRes(scene.getIconUrl())));

                //修改背景
                if (TextUtils.isEmpty(scene.getColor())) {
                    // This returns from initViews, not just the block: the icon background stays
                    // as laid out and no popup selection is made.
                    return;
                }
                // The colour is expected as start and end joined by a comma, e.g.
                // "#112233,#445566" gives colors[0] "#112233" and colors[1] "#445566".
                String[] colors = scene.getColor().split(",");
                ivIcon.setBackground(AppUtils.createGradient(colors[0], colors[1], 46));

                ArrayList<SceneIcon> icons = (ArrayList<SceneIcon>) AppUtils.createSceneIcons();
                // Compares the scene's two colours with each preset's resource colours converted
                // to hex. The first match keeps the preset's colour resources with the scene's own
                // icon string and selects it in both popup sections. With no match, icon keeps its
                // default.
                for (SceneIcon icon : icons) {
                    if (colors[0].equals(AppUtils.colorToHex(getContext(), icon.getBgColorStart())) && colors[1].equals(AppUtils.colorToHex(getContext(),
                            icon.getBgColorEnd()))) {
                        this.icon = new SceneIcon(icon.getBgColorStart(), icon.getBgColorEnd(), scene.getIconUrl());
                        iconPopup.selectBackground(this.icon);
                        iconPopup.selectIcon(this.icon);
                        break;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // A new scene gets the default icon through the same path as a user pick, which also
            // sets iconPicked so getIconUrl and getColor use it.
            onIconSelected(icon);
            iconPopup.selectBackground(icon);
            iconPopup.selectIcon(icon);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        loader = new SceneImagePresenter(this);
        saver = new SceneSavePresenter(this);
        // Without arguments or a scene entry this is null, and the rest of the fragment treats
        // null as creating a new scene.
        this.scene = getArguments() != null ? (Scene) getArguments().getParcelable("scene") : null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The fragment owns both presenters, so it disposes the subscriptions they collected.
        loader.disposables.dispose();
        saver.disposables.dispose();
    }

    @Override
    public void onSaveSuccess() {
        // Closing the host activity ends editing once the save succeeds.
        getActivity().finish();
    }

    @Override
    public int getSceneType() {
        return 1;
    }

    @Override
    public String getSceneName() {
        return keyProvider != null ? keyProvider.getName() : "";
    }

    @Override
    public Integer getMatchType() {
        return null;
    }

    @Override
    public boolean isEnabled() {
        // A new scene is saved enabled; an edited one keeps its current state.
        return scene == null || scene.isEnabled();
    }

    @Override
    public List<SceneDevice> getDevices() {
        // Returns the adapter's live list, so it reflects devices added in onActivityResult and
        // removed in onSubClick.
        return actionAdapter.items;
    }

    @Override
    public List<SceneCondition> getConditions() {
        // Null, like getMatchType, since this fragment collects no conditions.
        return null;
    }

    @Override
    public Integer getSceneId() {
        // Null for a new scene.
        return scene != null ? Integer.valueOf(scene.getId()) : null;
    }

    @Override
    public String getIconUrl() {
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
        return AppUtils.colorToHex(getContext(), icon.getBgColorStart()) + "," + AppUtils.colorToHex(getContext(), icon.getBgColorEnd());
    }

    @Override
    public String getBackground() {
        return background;
    }

    @Override
    public int getRoomId() {
        // Each id getter returns -1 when there are no arguments or the key is absent.
        return getArguments() != null? getArguments().getInt("room_id", -1) : -1;
    }

    @Override
    public int getHotelId() {
        return getArguments() != null? getArguments().getInt("hotel_id", -1) : -1;
    }

    @Override
    public int getRoomTypeId() {
        return getArguments() != null? getArguments().getInt("room_type_id", -1) : -1;
    }

    @Override
    public void onIconSelected(SceneIcon sceneIcon) {
        if (sceneIcon == null) {
            return;
        }

        // Setting iconPicked makes the saved icon and colour come from this icon from now on, even
        // when editing.
        icon = sceneIcon;
        iconPicked = true;
        // Here the colours are resource ids, so they are resolved through ContextCompat, unlike
        // the hex strings initViews passes to createGradient.
        ivIcon.setBackground(AppUtils.createGradientDrawable(ContextCompat.getColor(getContext(), icon.getBgColorStart()), ContextCompat.getColor
                (getContext(), icon.getBgColorEnd()), 46));
        ivIcon.setImageDrawable(getContext().getDrawable(AppUtils.sceneIconRes(icon.getIconStr())));
    }

    @Override
    public void onImageSelected(SceneImage image) {
        if (image == null) {
            return;
        }

        // The stored URL is what getBackground returns; the view shows the same image with corners
        // of the rounded dimension.
        background = image.getBgUrl();
        GlideImageEngine.getInstance().loadRoundedImage(getContext(), image.getBgUrl(), ivImage, getResources().getDimensionPixelSize(R.dimen.rounded), null, null);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 选择场景操作设备
        if (resultCode == Activity.RESULT_OK && data != null && requestCode == 1013) {
            // Only request code 1013, the one the add-operation click starts, is handled. The
            // returned device is appended to the action list, and a missing extra is ignored.
            SceneDevice device = (SceneDevice) data.getParcelableExtra("scene_device");
            if (device != null) {
                actionAdapter.addItem(device);
            }

        }
    }

    @Override
    public void showImages(List<SceneImage> images) {
        // With no images nothing is selected and the popup gets no items.
        if (images == null || images.isEmpty()) {
            return;
        }

        if (scene != null) {
            // When editing, only the first image whose URL equals the scene's background is
            // marked; if none match, none is marked and background keeps the scene's value.
            for (SceneImage image : images) {
                if (!TextUtils.isEmpty(image.getBgUrl()) && image.getBgUrl().equals(scene.getBackground())) {
                    image.setSelect(true);
                    break;
                }
            }
        } else {
            // A new scene takes the first image as both its marked item and its background.
            images.get(0).setSelect(true);
            onImageSelected(images.get(0));
        }

        // The selection flags are set before the images reach the popup's adapter.
        imagePopup.adapter.addItems(images);
    }

    @Override
    public void onSubClick(int position) {
        // The action is removed only after the user confirms in this dialog.
        DeleteDialog deleteDialog = new DeleteDialog(getContext(), R.style.dialog);
        deleteDialog.listener = new DeleteDialog.ConfirmListener() {
            @Override
            public void confirm() {
                // Removes by the index given at click time, then refreshes the whole list.
                actionAdapter.items.remove(position);
                actionAdapter.notifyDataSetChanged();
            }

            @Override
            public void cancel() {

            }
        };
        deleteDialog.show();
    }
}
