/*
 * Lists the room types of the hotel given by the "hotel_id" extra and reloads them on every resume
 * and whenever close() is called back. Tapping a row either returns that type to the caller, when
 * "for_result" is set, or opens its detail screen. Adding and deleting first check hotel grants. A
 * confirmed delete calls the API directly and hands the response to a RoomTypeCallback built on
 * the same loader, whose view is this activity.
 */
package net.valvitec.mesh.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import java.util.List;

import app.mesh.core.grant.GrantStorage;
import app.device.control.RoomTypeCallback;
import app.device.control.RoomTypeListLoader;
import app.device.view.RoomTypeListView;
import app.http.RetrofitClient;

import io.reactivex.android.schedulers.AndroidSchedulers;

import net.valvitec.mesh.R;
import net.valvitec.mesh.dialog.DeleteDialog;
import net.valvitec.mesh.entity.RoomType;
import net.valvitec.mesh.ui.BaseActivity;
import net.valvitec.mesh.ui.adapter.RoomTypeManageAdapter;
import net.valvitec.mesh.web.api.RoomTypeApi;

public class RoomTypeManageActivity extends BaseActivity implements RoomTypeListView, RoomTypeManageAdapter.RoomTypeActionListener {

	@BindView(R.id.cl_room_type_manage_step)
	public View vStep;
	@BindView(R.id.rv_room_type_manage_types)
	public RecyclerView rvTypes;

	/**
	 * Set from the "for_result" extra; when true, tapping a type returns it to the caller instead
	 * of opening its details.
	 */
	public boolean forResult = false;

	public RoomTypeManageAdapter adapter;
	public RoomTypeListLoader loader;

	@Override
	public int getLayoutId() {
		return R.layout.activity_room_type_manage;
	}

	@Override
	public boolean isTransparentBar() {
		return true;
	}

	@Override
	public boolean isDarkFontEnabled() {
		return false;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitleResId(R.string.room_type_manage);
		((ImageView) findViewById(R.id.iv_back)).setColorFilter(
				ContextCompat.getColor(this, R.color.white));
		((TextView) findViewById(R.id.tv_title)).setTextColor(
				ContextCompat.getColor(this, R.color.white));
		forResult = getIntent().getBooleanExtra("for_result", false);
		loader = new RoomTypeListLoader(this);
		adapter = new RoomTypeManageAdapter(this, this);
		rvTypes.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
		rvTypes.setAdapter(adapter);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		loader.disposables.dispose();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Reloading on each resume refreshes the list after returning from the add or detail
		// screens.
		loader.loadRoomTypes();
	}

	@Override
	public void close() {
		// close() reloads the list instead of finishing the activity.
		loader.loadRoomTypes();
	}

	@Override
	public int getHotelId() {
		// -1 when the starter gave no hotel id; the grant checks and API calls use this value as
		// given.
		return getIntent().getIntExtra("hotel_id", -1);
	}

	@Override
	public void showRoomTypes(List<RoomType> roomTypes) {
		// A null or empty result shows the step hint and clears the list.
		if (roomTypes == null || roomTypes.isEmpty()) {
			vStep.setVisibility(View.VISIBLE);
			adapter.clear();
			return;
		}
		vStep.setVisibility(View.GONE);
		adapter.setItems(roomTypes);
	}

	@Override
	public void onContentClick(RoomType type) {
		if (forResult) {
			Intent intent = new Intent();
			intent.putExtra("room_type", type);
			// The chosen type travels back under "room_type" with RESULT_OK, and the activity
			// closes.
			setResult(RESULT_OK, intent);
			finish();
		} else {
			Intent intent = new Intent();
			intent.setClass(this, RoomTypeDetailActivity.class);
			intent.putExtra("hotel_id", getHotelId());
			intent.putExtra("room_type", type);
			startActivity(intent);
		}
	}

	public void roomTypeAdd() {
		// Adding requires the "f10_1" grant for this hotel and deleting requires "f10_3"; without
		// it only a toast appears.
		if (!GrantStorage.hasGrant(getHotelId(), "f10_1")) {
			showToastRes(R.string.not_grant);
			return;
		}
		Intent intent = new Intent();
		intent.setClass(this, RoomTypeAddActivity.class);
		intent.putExtra("hotel_id", getHotelId());
		startActivity(intent);
	}

	@Override
	public void onDeleteClick(RoomType type) {
		if (!GrantStorage.hasGrant(getHotelId(), "f10_3")) {
			showToastRes(R.string.not_grant);
			return;
		}
		DeleteDialog deleteDialog = new DeleteDialog(this, R.style.dialog);
		deleteDialog.listener = new DeleteDialog.ConfirmListener() {
			@Override
			public void confirm() {
				RoomTypeListLoader listLoader = RoomTypeManageActivity.this.loader;
				int id = type.getId();
				// Loading is shown before the request. The call runs on the io scheduler and its
				// result is delivered on the main thread, and the hotel id comes from the loader's
				// view, which is this activity.
				listLoader.view.showLoading();
				RetrofitClient.getRetrofit().create(RoomTypeApi.class)
						.delete(String.valueOf(listLoader.view.getHotelId()), id)
						.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
						.subscribe(new RoomTypeCallback(listLoader, listLoader, listLoader.view));
			}

			// Cancelling leaves the list unchanged.
			@Override
			public void cancel() {

			}
		};
		deleteDialog.show();
	}
}
