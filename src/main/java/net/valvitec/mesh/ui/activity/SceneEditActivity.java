/*
 * Creates a new scene or edits an existing one: a "scene" extra means edit mode, where the type
 * radio buttons are locked to the scene's type. Without that extra the title follows whether a
 * room id, a room-type id or neither was passed. The two radio buttons swap between an auto-scene
 * fragment and a key-scene fragment through switchFragment, which adds each fragment once by tag
 * and then only shows or hides it. The scene name lives in tvSceneName: it is edited through a
 * text dialog and read back by the fragments via getName.
 */
package net.valvitec.mesh.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import app.device.view.HotelRoomIdsProvider;
import app.device.view.HotelScopedView;
import app.device.view.RoomTypeDetailView;

import net.valvitec.mesh.R;
import net.valvitec.mesh.dialog.TextInputDialog;
import net.valvitec.mesh.entity.Scene;
import net.valvitec.mesh.ui.BaseActivity;
import net.valvitec.mesh.ui.fragment.SceneEditAutoFragment;
import net.valvitec.mesh.ui.fragment.SceneEditKeyFragment;

public class SceneEditActivity extends BaseActivity implements HotelScopedView, HotelRoomIdsProvider, RoomTypeDetailView, SceneEditAutoFragment.NameProvider, SceneEditKeyFragment.KeyProvider {

    @BindView(R.id.rb_scene_edit_auto)
    public RadioButton rbAuto;
    @BindView(R.id.rb_scene_edit_key)
    public RadioButton rbKey;
    @BindView(R.id.tv_scene_edit_scene_name)
    public TextView tvSceneName;

    public Fragment currentFragment;
    public Scene scene;

    @Override
    public int getLayoutId() {
        return R.layout.activity_scene_edit;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        scene = getIntent().getParcelableExtra("scene");
        if (scene == null) {
            if (getRoomId() != -1) {
                setTitleResId(R.string.scene_room_add);
            } else if (getRoomTypeId() != -1) {
                setTitleResId(R.string.scene_room_type_add);
            } else {
                setTitleResId(R.string.scene_add);
            }
            // "room_scene_type" defaults to 2. A value of 2 selects the auto page and any other
            // value selects the key page; scene.getSceneType uses the same mapping below.
            if (getIntent().getIntExtra("room_scene_type", 2) == 2) {
                // No fragment is added here directly; the first page is added by onSceneTypeCheck
                // when this check change is reported.
                rbAuto.setChecked(true);
            } else {
                rbKey.setChecked(true);
            }
        } else {
            setTitleResId(R.string.scene_edit);
            tvSceneName.setText(scene.getName());
            if (scene.getSceneType() == 2) {
                rbAuto.setChecked(true);
            } else {
                rbKey.setChecked(true);
            }
            // Disabling both buttons means an existing scene's type cannot be switched.
            rbAuto.setEnabled(false);
            rbKey.setEnabled(false);
        }
    }

    @Override
    public int getHotelId() {
        return getIntent().getIntExtra("hotel_id", -1);
    }

    @Override
    public int getRoomId() {
        return getIntent().getIntExtra("room_id", -1);
    }

    @Override
    public int getRoomTypeId() {
        return getIntent().getIntExtra("room_type_id", -1);
    }

    /**
     * Returns whatever the label currently shows, so the fragments always read the latest name,
     * which is empty if none was ever set.
     */
    @Override
    public String getName() {
        return tvSceneName.getText().toString();
    }

    @OnCheckedChanged({R.id.rb_scene_edit_auto, R.id.rb_scene_edit_key})
    public void onSceneTypeCheck(CompoundButton button, boolean isChecked) {
        // A switch reports the old button being unchecked and the new one being checked; only the
        // checked event acts.
        if (!isChecked) {
            return;
        }
        switch (button.getId()) {
            case R.id.rb_scene_edit_auto:
                switchFragment("SceneEditAutoFragment");
                break;
            case R.id.rb_scene_edit_key:
                switchFragment("SceneEditKeyFragment");
                break;
        }
    }

    public final void switchFragment(String tag) {
        if (TextUtils.isEmpty(tag)) {
            return;
        }
        // The tags are the strings used in onSceneTypeCheck and again as the switch keys below, so
        // a fragment added once is found again by its tag.
        Fragment target = getSupportFragmentManager().findFragmentByTag(tag);
        if (currentFragment != null) {
            // Selecting the page that is already current is a no-op.
            if (currentFragment == target) {
                return;
            }
        }

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        switch (tag) {
            case "SceneEditAutoFragment":
                if (target != null) {
                    transaction.show(target);
                } else {
                    SceneEditAutoFragment fragment = new SceneEditAutoFragment();
                    Bundle bundle = new Bundle();
                    bundle.putInt("hotel_id", getHotelId());
                    bundle.putInt("room_id", getRoomId());
                    bundle.putInt("room_type_id", getRoomTypeId());
                    // scene is null in create mode. The provider references are set directly on
                    // the new fragment rather than through its arguments.
                    bundle.putParcelable("scene", scene);
                    fragment.setArguments(bundle);
                    fragment.nameSource = this;
                    transaction.add(R.id.v_scene_edit_contains, fragment, tag);
                    target = fragment;
                }
                break;
            case "SceneEditKeyFragment":
                if (target != null) {
                    transaction.show(target);
                } else {
                    SceneEditKeyFragment fragment = new SceneEditKeyFragment();
                    Bundle bundle = new Bundle();
                    bundle.putInt("hotel_id", getHotelId());
                    bundle.putInt("room_id", getRoomId());
                    bundle.putInt("room_type_id", getRoomTypeId());
                    bundle.putParcelable("scene", scene);
                    fragment.setArguments(bundle);
                    fragment.keyProvider = this;
                    transaction.add(R.id.v_scene_edit_contains, fragment, tag);
                    target = fragment;
                }
                break;
            // An unknown tag returns here, leaving the begun transaction uncommitted.
            default:
                return;
        }
        // Hiding the previous page in the same transaction that shows or adds the new one keeps
        // exactly one page visible after the commit.
        if (currentFragment != null) {
            transaction.hide(currentFragment);
        }
        transaction.commit();
        // The current page is updated right after commit, so the next switch hides this fragment.
        currentFragment = target;
    }

    @OnClick({R.id.tv_scene_edit_scene_name, R.id.iv_scene_edit_scene_name})
    public void sceneName() {
        // The dialog is prefilled with the current name. An empty confirmation is ignored, so the
        // dialog never clears the name.
        TextInputDialog dialog = new TextInputDialog(this, R.style.inputDialog);
        dialog.setTitle(R.string.scene_name);
        dialog.setHint(getString(R.string.scene_name_please_input));
        dialog.setContent(tvSceneName.getText().toString());
        dialog.callback = new TextInputDialog.TextInputCallback() {

            @Override
            public void onConfirm(String content) {
                if (TextUtils.isEmpty(content)) {
                    return;
                }
                tvSceneName.setText(content);
            }

            @Override
            public void onCancel() {

            }
        };
        dialog.show();
    }
}
