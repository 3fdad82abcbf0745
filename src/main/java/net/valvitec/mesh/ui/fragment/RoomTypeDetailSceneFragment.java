/*
 * Lists a room type's scenes in a two-column grid and lets the user open, add or delete them.
 * Hotel and room type ids come from the fragment arguments. onCreate builds the list presenter,
 * the delete presenter and the menu popup. onResume reloads the list every time the screen
 * returns, and SceneListObserver receives each result. Deleting runs in a set order: onMenuClick
 * records the tapped position, onDeleteClicked checks that position and the hotel grant, and the
 * confirm dialog then sends the delete request for that position.
 */
package net.valvitec.mesh.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import app.device.control.InfraredViewPresenter;
import app.device.control.RoomSceneSavePresenter;
import app.device.control.SceneListObserver;
import app.device.control.SceneViewPresenter;
import app.device.view.HotelScopedView;
import app.device.view.RoomTypeDetailView;
import app.device.view.SceneView;
import app.device.view.InfraredView;
import app.http.RetrofitClient;
import app.mesh.core.grant.GrantStorage;
import io.reactivex.android.schedulers.AndroidSchedulers;

import net.valvitec.mesh.R;
import net.valvitec.mesh.dialog.DeleteDialog;
import net.valvitec.mesh.entity.Scene;
import net.valvitec.mesh.popupwindow.SceneMenuPopupWindow;
import net.valvitec.mesh.ui.BaseFragment;
import net.valvitec.mesh.ui.activity.SceneDetailActivity;
import net.valvitec.mesh.ui.activity.SceneEditActivity;
import net.valvitec.mesh.ui.adapter.RoomTypeSceneAdapter;
import net.valvitec.mesh.view.DefaultAddView;
import net.valvitec.mesh.web.api.RoomTypeSceneApi;

public class RoomTypeDetailSceneFragment extends BaseFragment implements HotelScopedView, RoomTypeDetailView, SceneView, InfraredView,
        RoomTypeSceneAdapter.OnSceneItemClickListener, SceneMenuPopupWindow.OnMenuActionListener {
    @BindView(R.id.rv_fragment_room_type_detail_scene_scene)
    public RecyclerView rvScene;
    @BindView(R.id.dav_fragment_room_type_detail_scene_add)
    public DefaultAddView davAdd;
    public InfraredViewPresenter listPresenter;
    public SceneViewPresenter deletePresenter;
    public SceneMenuPopupWindow menuPopup;
    public RoomTypeSceneAdapter adapter;
    /**
     * Index of the scene whose menu was last opened. The starting value -1 means no scene has been
     * chosen, and the bounds check in onDeleteClicked rejects it.
     */
    public int selectedPosition = -1;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_room_type_detail_scene;
    }

    @Override
    public void initViews(View view) {
        // Tapping the placeholder opens the scene editor for this hotel and room type; onResume
        // reloads the list when the user comes back.
        davAdd.setPlaceHolderTextCallBack(R.drawable.place_holder_image_scene, R.string.scene_add_go, () -> {
            Intent intent = new Intent();
            intent.setClass(getContext(), SceneEditActivity.class);
            intent.putExtra("hotel_id", getHotelId());
            intent.putExtra("room_type_id", getRoomTypeId());
            intent.putExtra("room_scene_type", 2);
            startActivity(intent);
        });
        // The grid is kept out of nested scrolling so it scrolls with its scrolling parent instead
        // of on its own.
        rvScene.setNestedScrollingEnabled(false);
        adapter = new RoomTypeSceneAdapter(getContext(), this);
        rvScene.setLayoutManager(new GridLayoutManager(getContext(), 2));
        rvScene.setAdapter(adapter);
    }

    @Override
    public void showScenes(List<Scene> list) {
        // A null or empty result clears the grid and shows the add placeholder; any other list
        // hides the placeholder and replaces the grid's items.
        if (list == null || list.isEmpty()) {
            adapter.clear();
            davAdd.setVisibility(View.VISIBLE);
        } else {
            davAdd.setVisibility(View.GONE);
            adapter.setItems(list);
        }
    }

    @Override
    public int getHotelId() {
        // Both a missing arguments bundle and a missing key give -1.
        return getArguments() != null ? getArguments().getInt("hotel_id", -1) : -1;
    }

    @Override
    public int getRoomTypeId() {
        return getArguments() != null ? getArguments().getInt("room_type_id", -1) : -1;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenters are built here because onResume uses listPresenter and onDestroy disposes
        // both.
        listPresenter = new InfraredViewPresenter(this);
        deletePresenter = new SceneViewPresenter(this);
        menuPopup = new SceneMenuPopupWindow(getContext(), this);
    }

    @Override
    public void onRunClicked() {

    }

    @Override
    public void onEnableClicked() {

    }

    @Override
    public void onMenuClick(int position) {
        selectedPosition = position;
        // The popup is titled with the tapped scene's name, and the position is kept for a later
        // delete.
        menuPopup.updateMenu(adapter.items.get(position).getName(), null, null);
        menuPopup.showPopupWindow();
    }

    @Override
    public void onItemClick(int position) {
        Intent intent = new Intent();
        intent.setClass(getContext(), SceneDetailActivity.class);
        intent.putExtra("hotel_id", getHotelId());
        intent.putExtra("room_type_id", getRoomTypeId());
        intent.putExtra("scene", adapter.items.get(position));
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing both presenters' disposables drops any response still pending once the
        // fragment is destroyed.
        listPresenter.disposables.dispose();
        deletePresenter.disposables.dispose();
    }

    @Override
    public void onResume() {
        super.onResume();
        InfraredViewPresenter presenter = listPresenter;
        // Runs the list request on the io scheduler and delivers the result on the main thread,
        // where views can be touched. The hotel id is sent both as a string and as an int, and the
        // scene type comes from the presenter's view.
        RetrofitClient.getRetrofit().create(RoomTypeSceneApi.class)
                .list(String.valueOf(presenter.view.getHotelId()), presenter.view.getHotelId(),
                        presenter.view.getRoomTypeId(), presenter.view.getSceneType())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SceneListObserver(presenter, presenter, presenter.view));
    }

    @Override
    public Integer getSceneType() {
        // With no scene type, the type argument of the list request is null whenever this fragment
        // is the presenter's view.
        return null;
    }

    @Override
    public void removeScene(int position) {
        // Out-of-range positions are ignored, for example an index left over from before the list
        // was reloaded.
        if (position < 0 || position >= adapter.getItemCount()) {
            return;
        }

        adapter.items.remove(position);
        adapter.notifyDataSetChanged();
        // Removing the last scene calls showScenes with an empty list, which brings back the add
        // placeholder.
        if (adapter.items.isEmpty()) {
            showScenes(new ArrayList<>());
        }
    }

    @Override
    public void onDeleteClicked() {
        // Rejects a selectedPosition that is still -1 or that lies beyond a list that shrank after
        // the menu opened.
        if (selectedPosition < 0 || selectedPosition >= adapter.getItemCount()) {
            return;
        }
        // deleting needs the hotel's "f5_3" grant
        boolean permission = GrantStorage.hasGrant(getHotelId(), "f5_3");
        if (!permission) {
            showMessage(R.string.not_grant);
            return;
        }
        DeleteDialog dialog = new DeleteDialog(getContext(), R.style.dialog);
        dialog.listener = new DeleteDialog.ConfirmListener() {
            @Override
            public void confirm() {
                SceneViewPresenter presenter = deletePresenter;
                // selectedPosition is read when the user confirms, not when the dialog opened. It
                // is passed with the request to RoomSceneSavePresenter, which subscribes to the
                // delete response.
                int position = selectedPosition;
                Scene scene = (Scene) adapter.getItem(position);
                // The scene's id names the row to delete; the call runs on io and reports on the
                // main thread.
                RetrofitClient.getRetrofit().create(RoomTypeSceneApi.class)
                        .delete(String.valueOf(presenter.view.getHotelId()), scene.getId())
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new RoomSceneSavePresenter(presenter, presenter, presenter.view, position));
            }

            @Override
            public void cancel() {

            }
        };
        dialog.show();
    }
}
