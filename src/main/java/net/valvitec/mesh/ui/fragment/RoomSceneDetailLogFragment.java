/*
 * Lists the run log of one scene, with a placeholder message shown when there are no entries. The
 * hotel, room and scene ids come from the fragment arguments, and each falls back to -1 when there
 * are no arguments. Every time the fragment resumes it calls the room-scene log endpoint on an IO
 * thread and delivers the result on the main thread to a SceneLogSubscriber built from
 * SceneLogPresenter. showLogs is the view method that fills or empties the list; onDestroy
 * disposes the presenter's subscriptions.
 */
package net.valvitec.mesh.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import java.util.List;

import app.device.control.SceneLogSubscriber;
import app.device.control.SceneLogPresenter;
import app.device.view.HotelRoomIdsProvider;
import app.device.view.SceneLogView;
import app.device.view.HotelScopedView;

import net.valvitec.mesh.R;
import net.valvitec.mesh.entity.SceneLog;
import net.valvitec.mesh.ui.BaseFragment;
import net.valvitec.mesh.ui.adapter.RoomSceneLogAdapter;
import net.valvitec.mesh.view.DefaultMsgView;
import net.valvitec.mesh.web.api.RoomSceneApi;
import app.http.RetrofitClient;

public class RoomSceneDetailLogFragment extends BaseFragment implements HotelScopedView, HotelRoomIdsProvider, SceneLogView {

    public SceneLogPresenter logPresenter;
    public RoomSceneLogAdapter logAdapter;

    @BindView(R.id.rv_fragment_room_scene_detail_log)
    public RecyclerView rvLogs;
    @BindView(R.id.dmv_fragment_room_scene_detail_msg)
    public DefaultMsgView dmvMsg;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_room_scene_detail_log;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        logPresenter = new SceneLogPresenter(this);
    }

    @Override
    public void initViews(View rootView) {
        // Nested scrolling is off, so the list does not take part in nested scrolling with a
        // scrolling parent.
        rvLogs.setNestedScrollingEnabled(false);

        dmvMsg.setPlaceHolderText(R.drawable.place_holder_image_data_find, R.string.scene_log_no_have);

        logAdapter = new RoomSceneLogAdapter(getContext());

        rvLogs.setLayoutManager(new LinearLayoutManager(getContext()));
        rvLogs.setAdapter(logAdapter);
    }

    @Override
    public void showLogs(List<SceneLog> logs) {
        // Null and empty logs both clear the adapter and show the message view.
        if (logs == null || logs.isEmpty()) {
            logAdapter.clear();
            dmvMsg.setVisibility(View.VISIBLE);
        } else {
            dmvMsg.setVisibility(View.GONE);
            logAdapter.setItems(logs);
        }
    }

    @Override
    public int getRoomId() {
        // Returns -1 only when there are no arguments at all. If arguments exist but lack room_id,
        // Bundle.getInt returns 0.
        return getArguments() != null ? getArguments().getInt("room_id") : -1;
    }

    @Override
    public int getSceneId() {
        return getArguments() != null ? getArguments().getInt("scene_id") : -1;
    }

    @Override
    public void onResume() {
        super.onResume();
        SceneLogPresenter presenter = this.logPresenter;
        // The request is rebuilt on every resume, so the log refreshes each time the screen
        // returns. The hotel id is passed twice, first as a string and then as an int, and all ids
        // are read through the presenter's view when the call is made.
        RetrofitClient.getRetrofit().create(RoomSceneApi.class)
                .log(String.valueOf(presenter.view.getHotelId()), presenter.view.getHotelId(), presenter.view.getRoomId(), presenter.view.getSceneId())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new SceneLogSubscriber(presenter, presenter, presenter.view));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        logPresenter.disposables.dispose();
    }

    @Override
    public int getHotelId() {
        return getArguments() != null ? getArguments().getInt("hotel_id") : -1;
    }
}
