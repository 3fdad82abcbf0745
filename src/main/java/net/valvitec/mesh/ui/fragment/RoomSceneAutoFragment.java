/*
 * Shows the automatic scenes of the current room (scene type 2) in a two-column grid. When there
 * is nothing to show, a pull-to-refresh list is swapped for an "add scene" placeholder.
 * SceneListPresenter loads the list and reads the scene type and the hotel and room ids from the
 * view methods overridden here, which take them from UserTokenPrefs; the list arrives through
 * showScenes. Opening an item's menu records selectedPosition, and the popup's delete and enable
 * actions then read it. SceneSwitchPresenter carries those actions out, and the results come back
 * through removeScene and onSceneSwitched. initViews relies on the presenters and popup built in
 * onCreate, and onDestroy releases them.
 */
package net.valvitec.mesh.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import app.mesh.core.grant.GrantStorage;
import app.prefs.UserTokenPrefs;
import app.device.control.SceneSwitchPresenter;
import app.device.control.SceneListPresenter;
import app.device.view.RoomSceneView;
import app.device.view.SceneListView;

import net.valvitec.mesh.R;
import net.valvitec.mesh.dialog.DeleteDialog;
import net.valvitec.mesh.entity.Scene;
import net.valvitec.mesh.popupwindow.SceneMenuPopupWindow;
import net.valvitec.mesh.ui.BaseFragment;
import net.valvitec.mesh.ui.activity.SceneDetailActivity;
import net.valvitec.mesh.ui.activity.SceneEditActivity;
import net.valvitec.mesh.ui.adapter.RoomSceneAutoAdapter;
import net.valvitec.mesh.view.DefaultAddView;

/**
 * 房间场景 自动场景Fragment
 */
public class RoomSceneAutoFragment extends BaseFragment implements SceneListView, RoomSceneView, RoomSceneAutoAdapter.OnSceneAutoItemListener, SceneMenuPopupWindow.OnMenuActionListener {

    public SceneListPresenter scenePresenter;
    public SceneSwitchPresenter switchPresenter;
    public SceneMenuPopupWindow popupWindow;
    public RoomSceneAutoAdapter adapter;
    /**
     * Index of the item whose menu was opened last, or -1 before any menu click. Each popup action
     * checks it against the adapter size, because the list can be reloaded or shrink after the
     * menu opened.
     */
    public int selectedPosition = -1;

    @BindView(R.id.srl_fragment_room_scene_auto_scenes)
    public SwipeRefreshLayout srlScenes;
    @BindView(R.id.rv_fragment_room_scene_auto_scenes)
    public RecyclerView rvScenes;
    @BindView(R.id.dav_fragment_room_scene_auto_add)
    public DefaultAddView davAdd;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_room_scene_auto;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        scenePresenter = new SceneListPresenter(this, this);
        switchPresenter = new SceneSwitchPresenter(this);
        popupWindow = new SceneMenuPopupWindow(getContext(), this);
    }

    @Override
    public void initViews(View rootView) {
        // The empty-state button opens the scene editor for a new scene with room_scene_type 2,
        // the same value getSceneType returns, and the current hotel and room ids.
        davAdd.setPlaceHolderTextCallBack(R.drawable.place_holder_image_scene, R.string.scene_add_go, () -> {
            Intent intent = new Intent();
            intent.setClass(getContext(), SceneEditActivity.class);
            intent.putExtra("hotel_id", UserTokenPrefs.getHotelId());
            intent.putExtra("room_id", UserTokenPrefs.getRoomId());
            intent.putExtra("room_scene_type", 2);
            startActivity(intent);
        });

        srlScenes.setColorSchemeResources(R.color.select);
        // A pull reloads the whole list; the spinner is only cleared by stopRefreshing.
        srlScenes.setOnRefreshListener(() -> scenePresenter.loadScenes());

        adapter = new RoomSceneAutoAdapter(getContext(), this);

        rvScenes.setLayoutManager(new GridLayoutManager(getContext(), 2));
        rvScenes.setAdapter(adapter);

        // The list is also reloaded in onResume, so it is fetched again each time the fragment
        // comes back to the foreground.
        scenePresenter.loadScenes();
    }

    @Override
    public void showScenes(List<Scene> scenes) {
        // A null list and an empty list both hide the refresh layout and show the placeholder.
        // Clearing the adapter first keeps old items from showing when the list becomes visible
        // again.
        if (scenes == null || scenes.isEmpty()) {
            adapter.clear();
            srlScenes.setVisibility(View.GONE);
            davAdd.setVisibility(View.VISIBLE);
        } else {
            srlScenes.setVisibility(View.VISIBLE);
            davAdd.setVisibility(View.GONE);
            adapter.setItems(scenes);
        }
    }

    @Override
    public void onItemClick(int position) {
        Intent intent = new Intent();
        intent.setClass(getContext(), SceneDetailActivity.class);
        intent.putExtra("hotel_id", UserTokenPrefs.getHotelId());
        // Only type-1 scenes carry the current room id; any other type sends -1 as room_id to the
        // detail screen.
        intent.putExtra("room_id", adapter.items.get(position).getType() == 1 ? UserTokenPrefs.getRoomId() : -1);
        intent.putExtra("scene", adapter.items.get(position));
        startActivity(intent);
    }

    @Override
    public Integer getSceneType() {
        // Scene type of this list. The key-scene fragment returns 1 here.
        return 2;
    }

    @Override
    public int getHotelId() {
        return UserTokenPrefs.getHotelId();
    }

    @Override
    public int getRoomId() {
        return UserTokenPrefs.getRoomId();
    }

    @Override
    public void onDeleteClicked() {
        // The grant is checked before the selection, so a user without it gets the toast even when
        // no valid item is selected.
        if (!GrantStorage.hasGrant(UserTokenPrefs.getHotelId(), "f9_3")) {
            showToast(R.string.not_grant);
            return;
        }

        if (selectedPosition < 0 || selectedPosition >= adapter.getItemCount()) return;

        // Only type-1 scenes can be deleted; any other type gets a message and no dialog.
        if (adapter.getItem(selectedPosition).getType() != 1) {
            showMessage("只能删除房间场景");
            return;
        }

        // The scene object, not the index, is captured so that confirm looks up its current index
        // with indexOf. If the list was reloaded while the dialog was open, indexOf gives the new
        // position, or -1 when that object is no longer in the list.
        final Scene scene = adapter.getItem(selectedPosition);
        DeleteDialog deleteDialog = new DeleteDialog(getContext(), R.style.dialog);
        deleteDialog.listener = new DeleteDialog.ConfirmListener() {
            @Override
            public void confirm() {
                switchPresenter.deleteScene(adapter.items.indexOf(scene), scene);
            }

            @Override
            public void cancel() {

            }
        };
        deleteDialog.show();
    }

    @Override
    public void onRunClicked() {

    }

    @Override
    public void onEnableClicked() {
        // Toggling needs a separate grant key from deleting.
        if (!GrantStorage.hasGrant(UserTokenPrefs.getHotelId(), "f9_2")) {
            showToast(R.string.not_grant);
            return;
        }

        if (selectedPosition < 0 || selectedPosition >= adapter.getItemCount()) return;

        // Type-1 scenes go through setScene and all other types through forbidScene. Both get the
        // negated current flag, so an enabled scene is sent false. The local flag only flips
        // later, in onSceneSwitched.
        if (adapter.getItem(selectedPosition).getType() != 1) {
            switchPresenter.forbidScene(selectedPosition, adapter.getItem(selectedPosition), !adapter.getItem(selectedPosition).isEnabled());
        } else {
            switchPresenter.setScene(selectedPosition, adapter.getItem(selectedPosition), !adapter.getItem(selectedPosition).isEnabled());
        }
    }

    @Override
    public void onMenuClick(int position) {
        // The position is stored before the popup opens so the popup's actions act on this item.
        selectedPosition = position;
        // The popup shows this scene's name and enabled state; the second argument is null here,
        // while the key-scene fragment passes true.
        popupWindow.updateMenu(adapter.items.get(selectedPosition).getName(), null, adapter.items.get(selectedPosition).isEnabled());

        popupWindow.showPopupWindow();
    }

    @Override
    public void removeScene(int position) {
        // Positions outside the list are ignored. Removing the last item routes through showScenes
        // with an empty list to switch to the placeholder.
        if (position >= 0 && position < adapter.getItemCount()) {
            adapter.items.remove(position);
            adapter.notifyDataSetChanged();

            if (adapter.items.isEmpty()) {
                showScenes(new ArrayList<>());
            }
        }
    }

    @Override
    public void onSceneSwitched(int position) {
        if (position < 0 || position >= adapter.getItemCount()) return;

        // The local flag is flipped instead of reloading the list, so the item must still sit at
        // the position that was sent with the request.
        adapter.items.get(position).setEnabled(!adapter.items.get(position).isEnabled());
        adapter.notifyItemChanged(position);
    }

    @Override
    public void stopRefreshing() {
        // 刷新中则结束刷新
        if (srlScenes.isRefreshing()) srlScenes.setRefreshing(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        scenePresenter.loadScenes();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the list presenter's bus registration and disposes the switch presenter's
        // subscriptions, so no callback reaches the fragment after destruction.
        scenePresenter.unregisterBus();
        switchPresenter.disposables.dispose();
    }
}
