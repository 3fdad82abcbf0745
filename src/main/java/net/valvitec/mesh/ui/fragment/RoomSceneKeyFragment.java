/*
 * Shows the key scenes of the current room (scene type 1) in a two-column grid, with an "add
 * scene" placeholder in place of the pull-to-refresh list when it is empty. SceneListPresenter
 * loads the list using the type and the hotel and room ids from this fragment. Opening an item's
 * menu records selectedPosition, which the popup's run, delete and enable actions then use.
 * SceneSwitchPresenter handles delete and enable, and reports back through removeScene and
 * onSceneSwitched. Running sends a request through MessageHost to one of two endpoints, chosen by
 * the scene's type. All presenters are made in onCreate and released in onDestroy.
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
import app.device.control.ShowMessageSubscriber;
import app.device.control.MessageResponseObserver2;
import app.device.control.MessageHost;
import app.device.view.RoomSceneView;
import app.device.view.SceneListView;
import app.device.view.MessageView;

import net.valvitec.mesh.R;
import net.valvitec.mesh.dialog.DeleteDialog;
import net.valvitec.mesh.entity.Scene;
import net.valvitec.mesh.popupwindow.SceneMenuPopupWindow;
import net.valvitec.mesh.ui.BaseFragment;
import net.valvitec.mesh.ui.activity.SceneDetailActivity;
import net.valvitec.mesh.ui.activity.SceneEditActivity;
import net.valvitec.mesh.ui.adapter.RoomSceneKeyAdapter;
import net.valvitec.mesh.view.DefaultAddView;
import net.valvitec.mesh.web.api.RoomSceneApi;
import net.valvitec.mesh.web.api.RoomTypeSceneApi;
import net.valvitec.mesh.web.request.roomscene.RoomSceneRunRequest;
import net.valvitec.mesh.web.request.roomscene.RoomTypeSceneRunRequest;
import app.http.RetrofitClient;

/**
 * 房间场景 按键场景Fragment
 */
public class RoomSceneKeyFragment extends BaseFragment implements SceneListView, RoomSceneView, MessageView, RoomSceneKeyAdapter.OnSceneKeyItemListener, SceneMenuPopupWindow.OnMenuActionListener {

    public SceneListPresenter scenePresenter;
    public SceneSwitchPresenter switchPresenter;
    public MessageHost runPresenter;
    public SceneMenuPopupWindow popupWindow;
    public RoomSceneKeyAdapter adapter;
    /**
     * Index of the item whose menu was opened last, or -1 before any. Every action checks its
     * range because the list may have been reloaded since.
     */
    public int selectedPosition = -1;

    @BindView(R.id.srl_fragment_room_scene_key_scenes)
    public SwipeRefreshLayout srlScenes;
    @BindView(R.id.rv_fragment_room_scene_key_scenes)
    public RecyclerView rvScenes;
    @BindView(R.id.dav_fragment_room_scene_key_add)
    public DefaultAddView davAdd;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_room_scene_key;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        scenePresenter = new SceneListPresenter(this, this);
        switchPresenter = new SceneSwitchPresenter(this);
        runPresenter = new MessageHost(this);
        popupWindow = new SceneMenuPopupWindow(getContext(), this);
    }

    @Override
    public void initViews(View rootView) {
        // The placeholder opens the scene editor for a new scene with room_scene_type 1, matching
        // getSceneType.
        davAdd.setPlaceHolderTextCallBack(R.drawable.place_holder_image_scene, R.string.scene_add_go, () -> {
            Intent intent = new Intent();
            intent.setClass(getContext(), SceneEditActivity.class);
            intent.putExtra("hotel_id", UserTokenPrefs.getHotelId());
            intent.putExtra("room_id", UserTokenPrefs.getRoomId());
            intent.putExtra("room_scene_type", 1);
            startActivity(intent);
        });

        srlScenes.setColorSchemeResources(R.color.select);
        srlScenes.setOnRefreshListener(() -> scenePresenter.loadScenes());

        adapter = new RoomSceneKeyAdapter(getContext(), this);

        rvScenes.setLayoutManager(new GridLayoutManager(getContext(), 2));
        rvScenes.setAdapter(adapter);

        // The list is loaded here and again on every onResume.
        scenePresenter.loadScenes();
    }

    @Override
    public void showScenes(List<Scene> scenes) {
        // A null or empty list clears the adapter and shows the placeholder; otherwise the list is
        // shown and filled.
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
        // Type-1 scenes pass the current room id; any other type passes -1 as room_id.
        intent.putExtra("room_id", adapter.items.get(position).getType() == 1 ? UserTokenPrefs.getRoomId() : -1);
        intent.putExtra("scene", adapter.items.get(position));
        startActivity(intent);
    }

    @Override
    public Integer getSceneType() {
        return 1;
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
        // The grant is checked first, so a missing grant always gives the toast, even with no
        // valid selection.
        if (!GrantStorage.hasGrant(UserTokenPrefs.getHotelId(), "f9_3")) {
            showToast(R.string.not_grant);
            return;
        }

        if (selectedPosition < 0 || selectedPosition >= adapter.getItemCount()) return;

        if (adapter.getItem(selectedPosition).getType() != 1) {
            showMessage("只能删除房间场景");
            return;
        }

        // Capturing the scene lets confirm find its current index with indexOf. The result is -1
        // if a reload replaced the list while the dialog was open.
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
        // Run is ignored when the selection is out of range or the scene is disabled. No grant is
        // checked here, unlike delete and enable.
        if (selectedPosition < 0 || selectedPosition >= adapter.getItemCount() || !adapter.getItem(selectedPosition).isEnabled()) return;

        // Scenes whose type is not 1 go to the room-type endpoint. Its body holds the scene id and
        // the room id, and the hotel id goes only as the string first argument.
        if (adapter.getItem(selectedPosition).getType() != 1) {
            //房型场景
            MessageHost presenter = runPresenter;
            int id = adapter.getItem(selectedPosition).getId();
            RoomTypeSceneRunRequest request = new RoomTypeSceneRunRequest();
            request.setRoomTypeScenesId(id);
            request.setRoomId(presenter.view.getRoomId());
            RetrofitClient.getRetrofit().create(RoomTypeSceneApi.class).run(String.valueOf(presenter.view.getHotelId()), request)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new MessageResponseObserver2(presenter, presenter, presenter.view));
        } else {
            //房间场景
            MessageHost presenter = runPresenter;
            int id = adapter.getItem(selectedPosition).getId();
            // Type-1 scenes go to the room-scene endpoint with hotel, room and scene ids all in
            // the body. A different observer class handles this response.
            RoomSceneRunRequest request = new RoomSceneRunRequest();
            request.setHotelId(presenter.view.getHotelId());
            request.setRoomId(presenter.view.getRoomId());
            request.setSceneId(id);
            RetrofitClient.getRetrofit().create(RoomSceneApi.class).run(String.valueOf(presenter.view.getHotelId()), request)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new ShowMessageSubscriber(presenter, presenter, presenter.view));
        }
    }

    @Override
    public void onEnableClicked() {
        if (!GrantStorage.hasGrant(UserTokenPrefs.getHotelId(), "f9_2")) {
            showToast(R.string.not_grant);
            return;
        }

        if (selectedPosition < 0 || selectedPosition >= adapter.getItemCount()) return;

        // The new state is the negated current flag, sent through forbidScene for non-type-1
        // scenes and setScene for type 1. The local flag only flips in onSceneSwitched.
        if (adapter.getItem(selectedPosition).getType() != 1) {
            switchPresenter.forbidScene(selectedPosition, adapter.getItem(selectedPosition), !adapter.getItem(selectedPosition).isEnabled());
        } else {
            switchPresenter.setScene(selectedPosition, adapter.getItem(selectedPosition), !adapter.getItem(selectedPosition).isEnabled());
        }
    }

    @Override
    public void onMenuClick(int position) {
        selectedPosition = position;
        // The popup gets the scene's name, true as the second argument (the automatic fragment
        // passes null), and the enabled state.
        popupWindow.updateMenu(adapter.items.get(selectedPosition).getName(), true, adapter.items.get(selectedPosition).isEnabled());

        popupWindow.showPopupWindow();
    }

    @Override
    public void removeScene(int position) {
        // Out-of-range positions are ignored. Emptying the list goes through showScenes to show
        // the placeholder.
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

        // The flag is toggled locally without a reload, so the position must still refer to the
        // same scene.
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
        scenePresenter.unregisterBus();
        switchPresenter.disposables.dispose();
        // Unlike the automatic fragment, the run presenter's subscriptions must also be disposed
        // here.
        runPresenter.disposables.dispose();
    }
}
