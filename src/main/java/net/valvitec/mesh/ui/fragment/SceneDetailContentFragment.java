/*
 * Shows a scene's detail: a vertical list of conditions, a vertical list of actions and an icon
 * tinted white. Hotel, room type and room ids are read from the fragment arguments. initViews
 * prepares both lists, and each gets its own adapter built without a click listener, whereas the
 * edit screen passes itself as the listener.
 */
package net.valvitec.mesh.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.device.view.HotelRoomIdsProvider;
import app.device.view.HotelScopedView;
import app.device.view.RoomTypeDetailView;

import net.valvitec.mesh.R;
import net.valvitec.mesh.entity.Scene;
import net.valvitec.mesh.ui.BaseFragment;
import net.valvitec.mesh.ui.adapter.SceneActionAdapter;
import net.valvitec.mesh.ui.adapter.SceneConditionAdapter;

public class SceneDetailContentFragment extends BaseFragment implements HotelScopedView, HotelRoomIdsProvider, RoomTypeDetailView {
    @BindView(R.id.ll_fragment_scene_detail_content_condition)
    public LinearLayout llCondition;
    @BindView(R.id.tv_fragment_scene_detail_content_condition)
    public TextView tvCondition;
    @BindView(R.id.rv_fragment_scene_detail_content_condition)
    public RecyclerView rvCondition;
    @BindView(R.id.rv_fragment_scene_detail_content_operation)
    public RecyclerView rvOperation;
    @BindView(R.id.iv_fragment_scene_detail_content_icon)
    public ImageView ivIcon;
    public Scene scene;
    public SceneConditionAdapter conditionAdapter;
    public SceneActionAdapter actionAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_scene_detail_content;
    }

    @Override
    public int getRoomTypeId() {
        // Bundle.getInt without a default returns 0 for a missing key. So a bundle that lacks the
        // id yields 0, while no bundle at all yields -1; the same holds for the hotel and room ids
        // below.
        return getArguments() != null ? getArguments().getInt("room_type_id") : -1;
    }

    @Override
    public int getHotelId() {
        return getArguments() != null ? getArguments().getInt("hotel_id") : -1;
    }

    @Override
    public int getRoomId() {
        return getArguments() != null ? getArguments().getInt("room_id") : -1;
    }

    @Override
    public void initViews(View view) {
        // Both lists are kept out of nested scrolling so they scroll with their scrolling parent
        // instead of separately.
        rvCondition.setNestedScrollingEnabled(false);
        rvOperation.setNestedScrollingEnabled(false);
        ivIcon.setColorFilter(ContextCompat.getColor(getContext(), R.color.white));

        // null takes the place of a click listener for this adapter and for the action adapter
        // below.
        conditionAdapter = new SceneConditionAdapter(getContext(), null);
        rvCondition.setLayoutManager(new LinearLayoutManager(getContext()));
        rvCondition.setAdapter(conditionAdapter);

        actionAdapter = new SceneActionAdapter(getContext(), null);
        rvOperation.setLayoutManager(new LinearLayoutManager(getContext()));
        rvOperation.setAdapter(actionAdapter);
    }
}
