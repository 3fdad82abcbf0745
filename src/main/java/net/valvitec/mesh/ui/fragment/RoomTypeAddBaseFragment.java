/*
 * Lets the user choose which room layouts a room type has from a three-column grid of bedroom,
 * sitting room and toilet, all selected at the start. Each tap toggles one layout's select flag
 * and then sends the whole current selection to the listener. The listener is a public field and
 * must be set before initViews to receive the initial selection, because notifySelectionChanged
 * does nothing while it is null.
 */
package net.valvitec.mesh.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import net.valvitec.mesh.R;
import net.valvitec.mesh.entity.RoomLayout;
import net.valvitec.mesh.ui.BaseFragment;
import net.valvitec.mesh.ui.adapter.BaseAdapter;
import net.valvitec.mesh.ui.adapter.RoomTypeRoomLayoutAdapter;

/**
 * 房间类型基本信息Fragment
 */
public class RoomTypeAddBaseFragment extends BaseFragment implements BaseAdapter.OnItemClickListener {

    public RoomTypeRoomLayoutAdapter layoutAdapter;
    public RoomLayoutSelectListener listener;

    public interface RoomLayoutSelectListener {
        void onLayoutsSelected(List<RoomLayout> selectedLayouts);
        void onSelectionReset();
    }

    @BindView(R.id.tv_fragment_room_type_add_base_room_type_name)
    public TextView tvRoomTypeName;
    @BindView(R.id.rv_fragment_room_type_add_base_room_layouts)
    public RecyclerView rvRoomLayouts;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_room_type_add_base;
    }

    @Override
    public void initViews(View rootView) {
        layoutAdapter = new RoomTypeRoomLayoutAdapter(getContext(), this);

        rvRoomLayouts.setLayoutManager(new GridLayoutManager(getContext(), 3));
        rvRoomLayouts.setAdapter(layoutAdapter);

        List<RoomLayout> layouts = new ArrayList<>();
        // The three layouts start selected, so the first report holds all three.
        layouts.add(new RoomLayout(true, getContext().getString(R.string.bedroom)));
        layouts.add(new RoomLayout(true, getContext().getString(R.string.sitting_room)));
        layouts.add(new RoomLayout(true, getContext().getString(R.string.toilet)));

        layoutAdapter.setItems(layouts);
        // Reports the initial selection; this is silently skipped if no listener has been set yet.
        notifySelectionChanged();
    }

    @Override
    public void onItemClick(int position) {
        RoomLayout clickedLayout = layoutAdapter.items.get(position);
        // Toggles in place on the adapter's own item, then redraws only that cell.
        clickedLayout.setSelect(!clickedLayout.isSelect());
        
        layoutAdapter.notifyItemChanged(position);
        
        notifySelectionChanged();
    }

    public final void notifySelectionChanged() {
        // Returns early without a listener, so selection changes made before one is set are never
        // reported by themselves.
        if (listener == null) return;
        
        // A new list is built on every call, in adapter order. For example, with the bedroom
        // deselected, the listener gets [sitting room, toilet]; with all deselected, it gets an
        // empty list.
        List<RoomLayout> selectedLayouts = new ArrayList<>();
        for (RoomLayout layout : layoutAdapter.items) {
            if (layout.isSelect()) {
                selectedLayouts.add(layout);
            }
        }
        
        listener.onLayoutsSelected(selectedLayouts);
    }
}
