/*
 * Shows the rooms of one floor as a vertical list, with a per-row menu for editing or deleting a
 * room. The floor comes from the "floor_id" argument and the hotel from the stored user
 * preferences. The list presenter loads rooms on pull and on refreshRooms, and delivers them to
 * showRooms and stopLoading. A row's menu button records selectedPosition and opens the popup,
 * whose edit and delete callbacks act on that recorded row. Deletion goes through the info
 * presenter after a confirm dialog.
 */
package net.valvitec.mesh.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import app.device.control.RoomInfoPresenter;
import app.device.control.RoomListPresenter;
import app.device.control.RoomSettingSubscriber;
import app.device.view.RoomFloorProvider;
import app.device.view.RoomListView;
import app.http.RetrofitClient;
import app.prefs.UserTokenPrefs;

import net.valvitec.mesh.R;
import net.valvitec.mesh.dialog.DeleteDialog;
import net.valvitec.mesh.entity.Room;
import net.valvitec.mesh.popupwindow.MenuRoomPopupWindow;
import net.valvitec.mesh.ui.LazyLoadFragment;
import net.valvitec.mesh.ui.activity.RoomAddActivity;
import net.valvitec.mesh.ui.adapter.RoomListAdapter;
import net.valvitec.mesh.web.api.RoomApi;

@Deprecated
public class RoomListFragment extends LazyLoadFragment
        implements RoomFloorProvider, RoomListView, RoomListAdapter.RoomItemListener, MenuRoomPopupWindow.MenuRoomListener {

    @BindView(R.id.srl_room_list_rooms)
    public SwipeRefreshLayout srlRooms;
    @BindView(R.id.rv_room_list_rooms)
    public RecyclerView rvRooms;
    /**
     * Stays -1 until onCreate reads "floor_id", and remains -1 when the arguments or the key are
     * absent.
     */
    public int floorId = -1;

    public RoomListAdapter roomAdapter;

    public RoomListPresenter roomPresenter;

    /**
     * Its view and observer targets are used for the delete call in onRoomDelete.
     */
    public RoomInfoPresenter roomDeletePresenter;

    /**
     * Built in onCreate with this fragment as listener; its callbacks arrive as onRoomDelete,
     * onRoomEdit and onRoomSmart.
     */
    public MenuRoomPopupWindow menuPopup;

    /**
     * Row chosen by the last onMenuClick, or -1 before any. The delete and edit callbacks check it
     * against the current item count before use.
     */
    public int selectedPosition = -1;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_room;
    }

    @Override
    public void initViews(View root) {
        viewCreated = true;
        lazyLoad();

        srlRooms.setColorSchemeResources(R.color.select);
        // A pull reloads through the same call that refreshRooms uses.
        srlRooms.setOnRefreshListener(() -> roomPresenter.loadRooms());

        roomAdapter = new RoomListAdapter(getActivity(), this);
        rvRooms.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvRooms.setAdapter(roomAdapter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        roomPresenter = new RoomListPresenter(this);
        roomDeletePresenter = new RoomInfoPresenter(this);
        menuPopup = new MenuRoomPopupWindow(getActivity(), this);

        if (getArguments() != null) {
            floorId = getArguments().getInt("floor_id", -1);
        }
    }

    @Override
    public int getFloorId() {
        return floorId;
    }

    @Override
    public int getHotelId() {
        // Unlike floorId, the hotel comes from the stored preferences and not from the arguments.
        return UserTokenPrefs.getHotelId();
    }

    @Override
    public void showRooms(List<Room> rooms) {
        // A null result leaves the rooms already shown unchanged.
        if (rooms == null) {
            return;
        }
        roomAdapter.setItems(rooms);
    }

    @Override
    public void stopLoading() {
        if (srlRooms.isRefreshing()) {
            srlRooms.setRefreshing(false);
        }
    }

    @Override
    public void refreshRooms() {
        roomPresenter.loadRooms();
    }

    @Override
    public void onRoomDelete() {
        // Example: with 5 rooms, positions 0 to 4 pass, and a stale position 5 left over after a
        // reload to fewer rooms is ignored.
        if (selectedPosition >= 0 && selectedPosition < roomAdapter.getItemCount()) {
            // The id is captured now, so confirm deletes the room chosen when the dialog opened.
            final int id = roomAdapter.getItem(selectedPosition).getId();
            DeleteDialog dialog = new DeleteDialog(getActivity(), R.style.dialog);
            dialog.listener = new DeleteDialog.ConfirmListener() {
                @Override
                public void confirm() {
                    RoomInfoPresenter deletePresenter = roomDeletePresenter;
                    // The room id is taken when the dialog opens, not at confirm time.
                    RetrofitClient.getRetrofit().create(RoomApi.class)
                            .delete(String.valueOf(deletePresenter.view.getHotelId()), id)
                            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new RoomSettingSubscriber(deletePresenter, deletePresenter, deletePresenter.view));
                }

                @Override
                public void cancel() {

                }
            };
            dialog.show();
        }
    }

    @Override
    public void onRoomEdit() {
        if (selectedPosition >= 0 && selectedPosition < roomAdapter.getItemCount()) {
            Intent intent = new Intent();
            intent.setClass(getActivity(), RoomAddActivity.class);
            // Only the room id is passed; the add screen gets no floor or hotel id from here.
            intent.putExtra("room_id", roomAdapter.getItem(selectedPosition).getId());
            startActivity(intent);
        }
    }

    @Override
    public void onRoomSmart() {
        if (selectedPosition >= 0 && selectedPosition >= roomAdapter.getItemCount()) {
        }
    }

    @Override
    public void onItemClick(int position) {
        Room room = roomAdapter.items.get(position);
    }

    @Override
    public void onMenuClick(int position) {
        // Recorded before the popup shows so that its callbacks know which row to act on.
        selectedPosition = position;
        String name = roomAdapter.items.get(position).getName();
        menuPopup.tvName.setText(name);
        menuPopup.showPopupWindow();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both presenters were created in onCreate, and each releases its own disposables here.
        roomPresenter.disposables.dispose();
        roomDeletePresenter.disposables.dispose();
    }
}
