/*
 * Binds the member edit form's views into MemberEditActivity fields and attaches two debounced
 * click handlers. Tapping the role label opens the role picker once roles are loaded. The confirm
 * button builds an add or an edit request and sends it through MemberApi. In both cases it reads
 * form values and shows toasts and loading through the activity's memberEditPresenter and that
 * presenter's view. The response is observed on the main thread by a ListResponseObserver built
 * from the presenter. unbind clears the bound fields and listeners, and a second call throws.
 */
package net.valvitec.mesh.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kyleduo.switchbutton.SwitchButton;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import app.device.control.MemberEditPresenter;
import app.device.control.ListResponseObserver;

import app.http.RetrofitClient;

import java.util.List;

import net.valvitec.mesh.R;
import net.valvitec.mesh.entity.HotelMember;
import net.valvitec.mesh.entity.Role;
import net.valvitec.mesh.web.api.MemberApi;
import net.valvitec.mesh.web.request.member.MemberAddRequest;
import net.valvitec.mesh.web.request.member.MemberEditRequest;

public class MemberEditActivity_ViewBinding implements Unbinder {
  /**
   * Activity receiving the bound views; unbind sets it to null, and that null marks the bindings
   * as cleared.
   */
  public MemberEditActivity target;

  /**
   * Kept only so unbind can detach the role label's click listener.
   */
  public View viewRole;

  /**
   * Kept only so unbind can detach the confirm button's click listener.
   */
  public View viewSure;

  public MemberEditActivity_ViewBinding(final MemberEditActivity target, View source) {
    this.target = target;

    View view;
    // The quoted description is used in the error raised when the id is missing from source or the
    // view has another type.
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_member_edit_account, "field 'etAccount'", EditText.class);
    target.etNickName = Utils.findRequiredViewAsType(source, R.id.et_member_edit_nick_name, "field 'etNickName'", EditText.class);
    target.llPwd = Utils.findRequiredViewAsType(source, R.id.ll_member_edit_pwd, "field 'llPwd'", LinearLayout.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_member_edit_pwd, "field 'etPwd'", EditText.class);
    // One lookup serves both the tvRole field and the click handler, so the description names
    // both.
    view = Utils.findRequiredView(source, R.id.tv_member_edit_role, "field 'tvRole' and method 'pickerRole'");
    target.tvRole = Utils.castView(view, R.id.tv_member_edit_role, "field 'tvRole'", TextView.class);
    viewRole = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        MemberEditActivity activity = target;
        List<Role> roles = activity.roles;
        // A null or empty role list shows a toast instead, so the picker never opens with nothing
        // to choose.
        if (roles != null && !roles.isEmpty()) {
          activity.rolePicker.show();
        } else {
          activity.showToast("没有可选择的角色，请到后台去添加");
        }
      }
    });
    target.sbEnable = Utils.findRequiredViewAsType(source, R.id.sb_member_edit_enable, "field 'sbEnable'", SwitchButton.class);
    view = Utils.findRequiredView(source, R.id.btn_member_edit_sure, "method 'sure'");
    viewSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        MemberEditActivity activity = target;
        // The "hotel_member" extra decides the mode: absent means a new member is added, present
        // means that member is edited.
        HotelMember member = (HotelMember) activity.getIntent().getParcelableExtra("hotel_member");
        // no member passed in: add a new one, otherwise edit the given one
        if (member == null) {
          MemberEditPresenter presenter = activity.memberEditPresenter;
          String account = presenter.view.getAccount();
          String nickName = presenter.view.getNickName();
          String password = presenter.view.getPwd();
          // Checks run in order account, password, role; the first that fails shows a toast and no
          // request is sent. The nickname is not checked and may be empty.
          if (TextUtils.isEmpty(account)) {
            presenter.view.showToast("请输入手机号");
          } else if (TextUtils.isEmpty(password)) {
            presenter.view.showToastRes(R.string.input_pwd);
          } else if (presenter.view.getRoleId() == null) {
            presenter.view.showToast("请选择角色");
          } else {
            MemberAddRequest request = new MemberAddRequest();
            request.setHotelId(presenter.view.getHotelId());
            request.setUsername(account);
            request.setNickname(nickName);
            request.setPassword(password);
            request.setRolesId(presenter.view.getRoleId());
            // Switch on sends state 1, off sends 0.
            request.setState(presenter.view.isEnabled() ? 1 : 0);
            presenter.view.showLoading();
            // The hotel id goes both as the string argument and in the request body. The call runs
            // on the io scheduler and the observer gets the result on the main thread.
            RetrofitClient.getRetrofit().create(MemberApi.class).add(String.valueOf(presenter.view.getHotelId()), request)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ListResponseObserver(presenter, presenter, presenter.view));
          }
        } else {
          MemberEditPresenter presenter = activity.memberEditPresenter;
          // Only id, nickname, role and state are sent when editing; account and password are not
          // part of the edit request.
          int id = member.getId();
          presenter.view.showLoading();
          if (presenter.view.getRoleId() == null) {
            presenter.view.showToast("请选择角色");
          } else {
            MemberEditRequest request = new MemberEditRequest();
            request.setId(id);
            request.setNickname(presenter.view.getNickName());
            request.setRolesId(presenter.view.getRoleId());
            request.setState(presenter.view.isEnabled() ? 1 : 0);
            RetrofitClient.getRetrofit().create(MemberApi.class).edit(String.valueOf(presenter.view.getHotelId()), request)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ListResponseObserver(presenter, presenter, presenter.view));
          }
        }
      }
    });
  }

  @Override
  public void unbind() {
    MemberEditActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etAccount = null;
    target.etNickName = null;
    target.llPwd = null;
    target.etPwd = null;
    target.tvRole = null;
    target.sbEnable = null;

    // Removing the listeners drops the anonymous handlers, which hold a reference to the activity.
    viewRole.setOnClickListener(null);
    viewRole = null;
    viewSure.setOnClickListener(null);
    viewSure = null;
  }
}
