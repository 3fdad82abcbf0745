/*
 * Edits a room type's name and the set of room layouts it uses. onCreate shows the room type
 * passed in and lists its layouts in a three-column grid, all marked selected, and each tap
 * toggles one layout. Dialogs let the user enter a new name or add a layout through listener
 * objects. save() checks the name and the selection, then sends the name, ids and selected layouts
 * through roomTypePresenter; close() from RoomTypeAddView finishes the screen.
 */
package net.valvitec.mesh.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import app.ui.listener.RoomLayoutNameListener;
import app.ui.listener.RoomTypeNameListener;
import app.device.control.RoomTypePresenter;
import app.device.view.RoomTypeAddView;

import net.valvitec.mesh.R;
import net.valvitec.mesh.dialog.TextInputDialog;
import net.valvitec.mesh.entity.RoomLayout;
import net.valvitec.mesh.entity.RoomType;
import net.valvitec.mesh.ui.BaseActivity;
import net.valvitec.mesh.ui.adapter.BaseAdapter;
import net.valvitec.mesh.ui.adapter.RoomTypeRoomLayoutAdapter;
import net.valvitec.mesh.web.request.roomtype.RoomTypeEditRequest;

/**
 * 编辑户型类型
 */
public class RoomTypeEditBaseActivity extends BaseActivity implements RoomTypeAddView, BaseAdapter.OnItemClickListener {

    @BindView(R.id.tv_room_type_edit_base_room_type_name)
    public TextView tvRoomTypeName;
    @BindView(R.id.rv_room_type_edit_base_room_layouts)
    public RecyclerView rvRoomLayouts;

    public RoomTypeRoomLayoutAdapter roomLayoutAdapter;
    public RoomTypePresenter roomTypePresenter;

    /**
     * The room type from the intent; when it is missing, the grid stays empty and save does
     * nothing.
     */
    public RoomType roomType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitleResId(R.string.room_type_edit);
        roomType = getIntent().getParcelableExtra("room_type");

        roomTypePresenter = new RoomTypePresenter(this);

        roomLayoutAdapter = new RoomTypeRoomLayoutAdapter(this, this);
        rvRoomLayouts.setLayoutManager(new GridLayoutManager(this, 3));
        rvRoomLayouts.setAdapter(roomLayoutAdapter);

        if (roomType != null) {
            tvRoomTypeName.setText(roomType.getName());

            // A null layout list is treated as empty, and every layout starts selected, so saving
            // without any taps keeps all of them.
            List<RoomLayout> layouts = roomType.getRoomLayouts();
            if (layouts == null) {
                layouts = new ArrayList<>();
            }
            for (RoomLayout rl : layouts) {
                rl.setSelect(true);
            }
            roomLayoutAdapter.setItems(layouts);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        roomTypePresenter.disposables.dispose();
    }

    @Override
    public void onItemClick(int position) {
        // Toggles one layout and redraws only that cell; save reads the flags from the adapter's
        // list.
        RoomLayout layout = roomLayoutAdapter.items.get(position);
        layout.setSelect(!layout.isSelect());
        roomLayoutAdapter.notifyItemChanged(position);
    }

    @Override
    public void close() {
        finish();
    }

    @Override
    public int getHotelId() {
        // -1 when the extra is absent; save takes the hotel id from roomType instead.
        return getIntent().getIntExtra("hotel_id", -1);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_room_type_edit_base;
    }

    /*
     * @Name 点击输入户型名称
     * @Add 点击增加房型
     * @Save 点击保存户型基础信息
     */

    @OnClick(R.id.tv_room_type_edit_base_room_type_name)
    public void name() {
        TextInputDialog dialog = new TextInputDialog(this, R.style.inputDialog);
        dialog.setTitle(R.string.room_type_name);
        // The dialog is prefilled with the name currently shown, trimmed.
        dialog.setContent(tvRoomTypeName.getText().toString().trim());
        dialog.setHint(getString(R.string.room_type_please_input));
        dialog.callback = new RoomTypeNameListener(this);
        dialog.show();
    }

    @OnClick(R.id.ll_room_type_edit_base_add)
    public void add() {
        TextInputDialog dialog = new TextInputDialog(this, R.style.inputDialog);
        dialog.setTitle(R.string.room_layout_add);
        dialog.callback = new RoomLayoutNameListener(this);
        dialog.show();
    }

    @OnClick(R.id.btn_room_type_edit_base_save)
    public void save() {
        if (roomType == null) {
            return;
        }
        // Checks run in order: no room type, then a blank name after trimming, then no selected
        // layout. Each stops the save, and the last two show a toast.
        String name = tvRoomTypeName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            showToast(R.string.room_type_please_input);
            return;
        }

        // Example: with four layouts of which two were tapped off, the request carries the other
        // two in grid order.
        List<RoomLayout> selectLayouts = new ArrayList<>();
        for (RoomLayout rl : roomLayoutAdapter.items) {
            if (rl.isSelect()) {
                selectLayouts.add(rl);
            }
        }
        if (selectLayouts.size() <= 0) {
            showToast(R.string.room_layout_choose);
            return;
        }

        RoomTypeEditRequest request = new RoomTypeEditRequest();
        // Hotel id and rtid come from the loaded room type, not from the intent.
        request.setHotelId(roomType.getHotelId());
        request.setRtid(roomType.getId());
        request.setName(name);
        request.setLayouts(selectLayouts);

        roomTypePresenter.editRoomType(request);
    }
}
