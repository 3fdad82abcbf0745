/*
 * Lists a hotel's floors beside a two-column grid of the selected floor's rooms, or shows an
 * add-room placeholder when there is nothing to show. newInstance puts the hotel and menu flag in
 * the arguments and sets the room listener directly, and onCreate reads them and builds the floor
 * and grant presenters. onResume fetches floors with their rooms on an io thread and handles the
 * result on the main thread through FloorSubscriber. showFloors then preselects a floor,
 * selectFloor fills the room grid, and room taps go to the listener.
 */
package net.valvitec.mesh.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import java.util.List;

import app.device.control.FloorPresenter;
import app.device.control.FloorSubscriber;
import app.device.control.GrantLoader;
import app.device.view.WifiListView;
import app.prefs.UserTokenPrefs;
import app.http.RetrofitClient;

import net.valvitec.mesh.R;
import net.valvitec.mesh.decoration.GridSpacingItemDecoration;
import net.valvitec.mesh.entity.Floor;
import net.valvitec.mesh.entity.Hotel;
import net.valvitec.mesh.entity.Room;
import net.valvitec.mesh.ui.BaseFragment;
import net.valvitec.mesh.ui.activity.RoomAddActivity;
import net.valvitec.mesh.ui.adapter.FloorRoomFloorAdapter;
import net.valvitec.mesh.ui.adapter.FloorRoomRoomAdapter;
import net.valvitec.mesh.view.DefaultAddView;
import net.valvitec.mesh.web.api.FloorApi;

public class FloorRoomFragment extends BaseFragment implements WifiListView {

    @BindView(R.id.rv_fragment_floor_room_floors)
    public RecyclerView rvFloors;

    @BindView(R.id.v_fragment_floor_room_divider)
    public View vDivider;

    @BindView(R.id.rv_fragment_floor_room_rooms)
    public RecyclerView rvRooms;

    @BindView(R.id.dav_fragment_floor_room_add)
    public DefaultAddView davAdd;

    public RoomSelectListener roomListener;

    public FloorRoomFloorAdapter floorAdapter;

    public FloorRoomRoomAdapter roomAdapter;

    public Hotel hotel;

    public boolean menuMode = false;
    /**
     * The floor whose rooms are shown. It is also read when opening RoomAddActivity and is
     * unflagged when another floor is tapped.
     */
    public Floor selectedFloor;

    public FloorPresenter floorPresenter;
    public GrantLoader roomPresenter;

    public static FloorRoomFragment newInstance(Hotel hotel, RoomSelectListener listener, boolean isMenu) {
        FloorRoomFragment fragment = new FloorRoomFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("hotel", hotel);
        bundle.putBoolean("isMenu", isMenu);
        fragment.setArguments(bundle);
        // The listener is held in a plain field, not in the arguments bundle.
        fragment.roomListener = listener;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        floorPresenter = new FloorPresenter(this);
        roomPresenter = new GrantLoader(this);

        if (getArguments() != null) {
            hotel = getArguments().getParcelable("hotel");
            menuMode = getArguments().getBoolean("isMenu");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The hotel id, taken from the presenter's view, is sent twice: once as a string and once
        // as an int.
        RetrofitClient.getRetrofit().create(FloorApi.class)
                .listFloorRooms(String.valueOf(floorPresenter.view.getHotelId()), floorPresenter.view.getHotelId())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new FloorSubscriber(floorPresenter, floorPresenter, floorPresenter.view));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposes the subscriptions each presenter holds once the fragment is destroyed.
        floorPresenter.disposables.dispose();
        roomPresenter.disposables.dispose();
    }

    @Override
    public int getLayoutId() {
        // menuMode is set in onCreate, so this choice relies on onCreate having read the arguments
        // before the view is inflated.
        return menuMode ? R.layout.fragment_floor_room_menu : R.layout.fragment_floor_room;
    }

    @Override
    public void initViews(View view) {
        davAdd.setPlaceHolderTextCallBack(R.drawable.place_holder_image_room, R.string.room_add_go, () -> {
            // Requests grants for the hotel before opening RoomAddActivity. With no floor
            // selected, it passes -1 and an empty name.
            roomPresenter.requestGrants(getHotelId());

            Intent intent = new Intent();
            intent.setClass(getContext(), RoomAddActivity.class);
            intent.putExtra("floor_id", selectedFloor != null ? selectedFloor.getId() : -1);
            intent.putExtra("floor_name", selectedFloor != null ? selectedFloor.getName() : "");
            intent.putExtra("hotel_id", getHotelId());
            startActivity(intent);
        });

        floorAdapter = new FloorRoomFloorAdapter(getContext(), position -> {
            // The previous floor is unflagged before selectFloor replaces selectedFloor; in the
            // reverse order the old floor would stay highlighted.
            if (selectedFloor != null) {
                selectedFloor.setSelect(false);
            }
            floorAdapter.items.get(position).setSelect(true);
            floorAdapter.notifyDataSetChanged();

            selectFloor(floorAdapter.items.get(position));
        });

        rvFloors.setLayoutManager(new LinearLayoutManager(getContext()));
        rvFloors.setAdapter(floorAdapter);

        roomAdapter = new FloorRoomRoomAdapter(getContext(), position -> {
            if (roomListener != null) {
                roomListener.onRoomSelected(hotel, roomAdapter.items.get(position));
            }
        });

        rvRooms.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // Spacing is half of clip_padding, truncated to int first: 25.5 px becomes 25, then 12.
        rvRooms.addItemDecoration(new GridSpacingItemDecoration(2, (int) getContext().getResources().getDimension(R.dimen.clip_padding) / 2));
        rvRooms.setAdapter(roomAdapter);
    }

    @Override
    public int getHotelId() {
        // Returns -1 when no hotel was passed.
        return hotel != null ? hotel.getId() : -1;
    }

    @Override
    public void showFloors(List<Floor> floors) {
        // With no floors, both lists and the divider are hidden and only the add placeholder is
        // shown.
        if (floors == null || floors.isEmpty()) {
            rvFloors.setVisibility(View.GONE);
            vDivider.setVisibility(View.GONE);
            rvRooms.setVisibility(View.GONE);
            davAdd.setVisibility(View.VISIBLE);
            return;
        }

        // 默认没有找到选择楼层和房间
        boolean selected = false;

        rvFloors.setVisibility(View.VISIBLE);
        vDivider.setVisibility(View.VISIBLE);
        rvRooms.setVisibility(View.VISIBLE);
        davAdd.setVisibility(View.GONE);

        // Searches the floors for the room whose id matches UserTokenPrefs.getRoomId(), skipping
        // floors with a null room list. The first match flags its floor and room and ends both
        // loops.
        for (Floor floor : floors) {
            if ((floor.getRooms() == null)) {
                continue;
            }

            //遍历每个楼房 找到用户默认选中的房间
            for (Room room : floor.getRooms()) {
                if (room.getId() == UserTokenPrefs.getRoomId()) {
                    floor.setSelect(true);
                    room.setSelect(true);
                    selectedFloor = floor;
                    selected = true;
                    break;
                }
            }

            if (selected) {
                break;
            }
        }

        // 默认选择第一个楼层
        if (!selected && floors.size() > 0) {
            selectedFloor = floors.get(0);
            floors.get(0).setSelect(true);
        }

        floorAdapter.setItems(floors);
        // selectedFloor now holds the matched or first floor, so the room grid shows that floor's
        // rooms.
        selectFloor(selectedFloor);
    }

    public final void selectFloor(Floor floor) {
        // A null floor is ignored and the current views are left untouched.
        if (floor == null) {
            return;
        }

        selectedFloor = floor;

        // A floor with no rooms hides the grid and shows the add placeholder. In that case the
        // room adapter keeps its previous items.
        if (floor.getRooms() != null && !floor.getRooms().isEmpty()) {
            rvRooms.setVisibility(View.VISIBLE);
            davAdd.setVisibility(View.GONE);
            roomAdapter.setItems(floor.getRooms());
        } else {
            rvRooms.setVisibility(View.GONE);
            davAdd.setVisibility(View.VISIBLE);
        }
    }

    public interface RoomSelectListener {

        void onRoomSelected(Hotel hotel, Room room);
    }
}
