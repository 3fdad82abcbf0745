/*
 * Lists a hotel's members and lets the user add, edit or delete them, each action gated by a grant
 * code checked through GrantStorage. The hotel comes from the hotel_id in the launching intent.
 * onCreate builds the two presenters and the adapter, and onResume asks MemberPresenter to load
 * the list. showMembers, the HotelMemberListView callback, fills the adapter or shows a
 * placeholder. A delete passes through a confirm dialog and then a Retrofit call. onSuccess, the
 * ListResultView callback, reloads the list, and onDestroy disposes both presenters'
 * subscriptions.
 */
package net.valvitec.mesh.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import app.mesh.core.grant.GrantStorage;
import app.device.control.ListHolder;
import app.device.control.ListResponseObserver;
import app.device.control.MemberPresenter;
import app.device.view.ListResultView;
import app.device.view.HotelMemberListView;
import app.http.RetrofitClient;

import net.valvitec.mesh.R;
import net.valvitec.mesh.dialog.DeleteDialog;
import net.valvitec.mesh.entity.HotelMember;
import net.valvitec.mesh.ui.BaseActivity;
import net.valvitec.mesh.ui.adapter.HotelMemberAdapter;
import net.valvitec.mesh.view.DefaultAddView;
import net.valvitec.mesh.web.api.MemberApi;

/**
 * 酒店成员管理
 */
public class HotelMemberActivity extends BaseActivity implements HotelMemberListView, ListResultView, HotelMemberAdapter.MemberActionListener {
    /**
     * deletePresenter is a ListHolder rather than a member presenter. Its holder shows the loading
     * state and supplies the hotel id for the delete request. The ListHolder itself is passed as
     * the first two ListResponseObserver arguments.
     */
    public MemberPresenter listPresenter;
    public ListHolder deletePresenter;
    @BindView(R.id.rv_hotel_member_members) public RecyclerView rvMembers;
    @BindView(R.id.dav_hotel_member_add) public DefaultAddView davAdd;
    @BindView(R.id.iv_hotel_member_add) public ImageView ivAdd;
    public HotelMemberAdapter memberAdapter;

    @OnClick(R.id.ll_hotel_member_add)
    public void add() {
        //判断权限
        if (!GrantStorage.hasGrant(getHotelId(), "f3_1")) {
            showToast(R.string.not_grant);
            return;
        }
        Intent intent = new Intent();
        intent.setClass(this, MemberEditActivity.class);
        // hotel_id is forwarded so the editor works on the same hotel. It is -1 when this activity
        // was started without one.
        intent.putExtra("hotel_id", getHotelId());
        startActivity(intent);
    }

    @Override
    public void onEdit(int position) {
        //判断权限
        if (!GrantStorage.hasGrant(getHotelId(), "f3_2")) {
            showToast(R.string.not_grant);
            return;
        }
        Intent intent = new Intent();
        intent.setClass(this, MemberEditActivity.class);
        intent.putExtra("hotel_id", getHotelId());
        // The member at the tapped adapter position goes into the intent as the object to edit.
        // putExtra therefore needs HotelMember to be Parcelable or Serializable.
        intent.putExtra("hotel_member", memberAdapter.items.get(position));
        startActivity(intent);
    }

    @Override
    public void onDelete(int position) {
        //判断权限
        if (!GrantStorage.hasGrant(getHotelId(), "f3_3")) {
            showToast(R.string.not_grant);
            return;
        }
        final DeleteDialog dialog = new DeleteDialog(this, R.style.dialog);
        dialog.listener = new DeleteDialog.ConfirmListener() {
            @Override
            public void confirm() {
                int id = memberAdapter.getItem(position).getId();
                deletePresenter.holder.showLoading();
                // The request runs on the io scheduler and delivers its result on the main thread,
                // so the observer may touch views.
                RetrofitClient.getRetrofit().create(MemberApi.class)
                        .delete(String.valueOf(deletePresenter.holder.getHotelId()), id)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ListResponseObserver(deletePresenter, deletePresenter, deletePresenter.holder));
            }

            @Override
            public void cancel() {
            }
        };
        dialog.show();
    }

    @Override
    public void showMembers(List<HotelMember> members) {
        // A null list and an empty list are handled alike: the adapter is cleared and the
        // placeholder add view replaces the list. Otherwise the placeholder is hidden before the
        // items are set.
        if (members == null || members.isEmpty()) {
            memberAdapter.clear();
            davAdd.setVisibility(View.VISIBLE);
            return;
        }
        davAdd.setVisibility(View.GONE);
        memberAdapter.setItems(members);
    }

    @Override
    public void onSuccess() {
        listPresenter.loadMembers();
    }

    @Override
    public int getHotelId() {
        Intent intent = getIntent();
        return intent.getIntExtra("hotel_id", -1);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_hotel_member;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleResId(R.string.hotel_member);
        // The placeholder's call-to-action runs the same add() as the add row, so it is gated by
        // the same grant check.
        davAdd.setPlaceHolderTextCallBack(R.drawable.place_holder_image_role, R.string.member_add_go, () -> add());
        ivAdd.setColorFilter(ContextCompat.getColor(this, R.color.app_main));
        listPresenter = new MemberPresenter(this);
        deletePresenter = new ListHolder(this);
        memberAdapter = new HotelMemberAdapter(this, this);
        rvMembers.setLayoutManager(new LinearLayoutManager(this));
        rvMembers.setAdapter(memberAdapter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing both presenters' subscriptions stops pending requests from calling back into a
        // destroyed activity.
        listPresenter.disposables.dispose();
        deletePresenter.disposables.dispose();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loading here rather than in onCreate refreshes the list each time the screen returns to
        // the foreground, for example after MemberEditActivity closes.
        listPresenter.loadMembers();
    }
}
