/*
 * Manages a hotel's floors: it lists them, and adds, renames and deletes them through FloorApi,
 * checking each action against GrantStorage for the hotel first. FloorPresenter loads the list and
 * reports back through showFloors, hideLoading and onRetry. ContextPresenter supplies the view and
 * context that the dialog callbacks use to build requests; these run on the io scheduler and are
 * answered on the main thread by result subscribers. Add and edit share one TextInputDialog, and
 * each resets its title, hint, content and callback before showing it. When started with
 * "for_result", tapping a floor returns it to the caller.
 */
package net.valvitec.mesh.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.List;

import app.mesh.core.grant.GrantStorage;
import app.http.RetrofitClient;
import app.device.control.ContextPresenter;
import app.device.control.DeleteResultSubscriber;
import app.device.control.FloorPresenter;
import app.device.control.SaveResultSubscriber;
import app.device.control.SubmitResultObserver;
import app.device.view.ViewCallback;
import app.device.view.WifiListView;
import app.util.AppUtils;

import net.valvitec.mesh.R;
import net.valvitec.mesh.dialog.DeleteDialog;
import net.valvitec.mesh.dialog.TextInputDialog;
import net.valvitec.mesh.entity.Floor;
import net.valvitec.mesh.ui.BaseActivity;
import net.valvitec.mesh.ui.adapter.FloorAdapter;
import net.valvitec.mesh.view.DefaultAddView;
import net.valvitec.mesh.web.api.FloorApi;
import net.valvitec.mesh.web.request.floor.FloorAddRequest;
import net.valvitec.mesh.web.request.floor.FloorEditRequest;

public class FloorManageActivity extends BaseActivity implements WifiListView, ViewCallback, FloorAdapter.OnFloorActionListener {

    @BindView(R.id.dav_floor_manage_add)
    public DefaultAddView davFloorAdd;
    @BindView(R.id.srl_floor_manage_floors)
    public SwipeRefreshLayout srlFloors;
    @BindView(R.id.rv_floor_manage_floors)
    public RecyclerView rvFloors;

    public FloorAdapter adapter;
    public FloorPresenter floorPresenter;
    public ContextPresenter actionPresenter;
    /**
     * Set from the "for_result" extra. Only when it is true does tapping a floor close the screen
     * with that floor as the result.
     */
    public boolean forResult = false;
    public TextInputDialog inputDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_floor_manage;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitleResId(R.string.floor_manage);
        forResult = getIntent().getBooleanExtra("for_result", false);

        floorPresenter = new FloorPresenter(this);
        actionPresenter = new ContextPresenter(this, this);

        // The placeholder's button also calls add, which is why add repeats the grant check.
        davFloorAdd.setPlaceHolderTextCallBack(R.drawable.place_holder_image_default, R.string.floor_add_go, this::add);

        inputDialog = new TextInputDialog(this, R.style.inputDialog);

        srlFloors.setColorSchemeResources(R.color.select);
        srlFloors.setOnRefreshListener(() -> floorPresenter.loadFloors());

        adapter = new FloorAdapter(this, this);
        rvFloors.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvFloors.addItemDecoration(AppUtils.createHorizontalDivider(this));
        rvFloors.setAdapter(adapter);
        floorPresenter.loadFloors();

        // 权限
        if (!GrantStorage.hasGrant(getHotelId(), "f7_1")) {
            View addView = findViewById(R.id.iv_floor_manage_add);
            if (addView != null) {
                addView.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        floorPresenter.disposables.dispose();
        actionPresenter.disposables.dispose();
    }

    @Override
    public int getHotelId() {
        // -1 when no "hotel_id" extra was given. Every grant check and every request uses this
        // value.
        return getIntent().getIntExtra("hotel_id", -1);
    }

    @Override
    public void hideLoading() {
        if (srlFloors.isRefreshing()) {
            srlFloors.setRefreshing(false);
        }
    }

    @Override
    public void onRetry() {
        floorPresenter.loadFloors();
    }

    @Override
    public void showFloors(List<Floor> floors) {
        // Only the add placeholder is toggled here. A null or empty list clears the adapter and
        // shows the placeholder; a non-empty list hides it.
        if (floors != null && !floors.isEmpty()) {
            davFloorAdd.setVisibility(View.GONE);
            adapter.setItems(floors);
        } else {
            adapter.clear();
            davFloorAdd.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.iv_floor_manage_add)
    public void add() {
        if (!GrantStorage.hasGrant(getHotelId(), "f7_1")) {
            showMessage(R.string.not_grant);
            return;
        }

        // 添加楼层
        inputDialog.setTitleText(getString(R.string.floor_add));
        inputDialog.setHint(getString(R.string.input_floor));
        EditText metContent = inputDialog.metContent;
        // Clears both the field and the stored content, so text left by an earlier edit does not
        // prefill the add dialog.
        if (metContent != null) {
            metContent.setText("");
        }
        inputDialog.content = "";
        inputDialog.callback = new TextInputDialog.TextInputCallback() {
            @Override
            public void onConfirm(String s) {
                ContextPresenter presenter = actionPresenter;
                // Empty input only shows a toast, and no request is made.
                if (TextUtils.isEmpty(s)) {
                    presenter.view.showToast(presenter.context.getString(R.string.input_floor));
                } else {
                    FloorAddRequest request = new FloorAddRequest();
                    // The hotel id goes both into the request body and into the path argument.
                    request.setHotelId(presenter.view.getHotelId());
                    request.setName(s);
                    RetrofitClient.getRetrofit().create(FloorApi.class)
                            .add(String.valueOf(presenter.view.getHotelId()), request)
                            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribe(new SubmitResultObserver(presenter, presenter, presenter.view));
                }
            }

            @Override
            public void onCancel() {

            }
        };
        inputDialog.show();
    }

    @Override
    public void onEditClick(Floor floor) {
        // 楼层编辑
        if (!GrantStorage.hasGrant(getHotelId(), "f7_2")) {
            showMessage(R.string.not_grant);
            return;
        }

        inputDialog.setTitleText(getString(R.string.floor_edit));
        inputDialog.setHint(getString(R.string.input_floor));
        // Prefills the dialog with the floor's current name. The callback captures this floor, so
        // confirming renames it by its id.
        inputDialog.setContent(floor.getName());
        inputDialog.callback = new TextInputDialog.TextInputCallback() {
            @Override
            public void onConfirm(String s) {
                ContextPresenter presenter = actionPresenter;
                int id = floor.getId();
                if (TextUtils.isEmpty(s)) {
                    presenter.view.showToast(presenter.context.getString(R.string.input_floor));
                } else {
                    FloorEditRequest request = new FloorEditRequest();
                    request.setFloorId(id);
                    request.setName(s);
                    RetrofitClient.getRetrofit().create(FloorApi.class)
                            .set(String.valueOf(presenter.view.getHotelId()), request)
                            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribe(new SaveResultSubscriber(presenter, presenter, presenter.view));
                }
            }

            @Override
            public void onCancel() {

            }
        };
        inputDialog.show();
    }

    @Override
    public void onDeleteClick(Floor floor) {
        // Deleting needs the same "f7_2" grant as editing.
        if (!GrantStorage.hasGrant(getHotelId(), "f7_2")) {
            showMessage(R.string.not_grant);
            return;
        }

        // A new DeleteDialog is made on each tap. Its confirm sends the delete for this floor's
        // id, and its cancel does nothing.
        DeleteDialog deleteDialog = new DeleteDialog(this, R.style.dialog);
        deleteDialog.listener = new DeleteDialog.ConfirmListener() {
            @Override
            public void confirm() {
                ContextPresenter presenter = actionPresenter;
                int id = floor.getId();
                RetrofitClient.getRetrofit().create(FloorApi.class)
                        .delete(String.valueOf(presenter.view.getHotelId()), id)
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new DeleteResultSubscriber(presenter, presenter, presenter.view));
            }

            @Override
            public void cancel() {

            }
        };
        deleteDialog.show();
    }

    @Override
    public void onContentClick(Floor floor) {
        // Outside result mode, a tap does nothing here.
        if (forResult) {
            Intent intent = new Intent();
            intent.putExtra("floor", floor);
            // The floor goes back under the "floor" extra with RESULT_OK, and then the screen
            // closes.
            setResult(RESULT_OK, intent);
            finish();
        }
    }
}
