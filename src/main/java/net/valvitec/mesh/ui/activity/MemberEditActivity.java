/*
 * Add or edit form for a hotel member. With a hotel_member extra the form is filled from it, the
 * account is locked and the password row hidden; without it the form starts empty for adding. A
 * wheel picker over the roles list sets roleId and the role label, and onCreate requests the
 * hotel's roles through RoleApi so that showRoles can load them into the picker. The getters
 * expose the form values, and onSuccess closes the screen.
 */
package net.valvitec.mesh.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.device.control.MemberEditPresenter;
import app.device.control.RoleHolder;
import app.device.control.RoleListObserver;
import app.mesh.core.mvp.view.MemberEditView;
import app.device.view.RoleListView;
import app.http.RetrofitClient;

import butterknife.BindView;

import com.kyleduo.switchbutton.SwitchButton;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import net.valvitec.mesh.R;
import net.valvitec.mesh.entity.HotelMember;
import net.valvitec.mesh.entity.Role;
import net.valvitec.mesh.ui.BaseActivity;
import net.valvitec.mesh.web.api.RoleApi;

public class MemberEditActivity extends BaseActivity implements MemberEditView, RoleListView {
    @BindView(R.id.et_member_edit_account) public EditText etAccount;
    @BindView(R.id.et_member_edit_pwd) public EditText etPwd;
    @BindView(R.id.et_member_edit_nick_name) public EditText etNickName;
    @BindView(R.id.ll_member_edit_pwd) public LinearLayout llPwd;
    @BindView(R.id.tv_member_edit_role) public TextView tvRole;
    @BindView(R.id.sb_member_edit_enable) public SwitchButton sbEnable;

    public MemberEditPresenter memberEditPresenter;
    public RoleHolder roleHolder;
    /**
     * The picker and its select listener both use this one list, which showRoles refills in place
     * so picker indexes match list indexes.
     */
    public List<Role> roles = new ArrayList<>();
    public com.bigkoo.pickerview.view.OptionsPickerView<Role> rolePicker;
    /**
     * Stays null in add mode until a role is picked, so getRoleId can return null.
     */
    public Integer roleId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_member_edit;
    }

    @Override
    public boolean isTransparentBar() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HotelMember hotelMember = getIntent().getParcelableExtra("hotel_member");
        if (hotelMember == null) setTitleResId(R.string.member_add);
        else {
            setTitleResId(R.string.member_edit);
            etAccount.setText(hotelMember.getUsername());
            etAccount.setTextColor(ContextCompat.getColor(this, R.color.text_color_hint));
            etNickName.setText(hotelMember.getNickname());
            etAccount.setEnabled(false);
            llPwd.setVisibility(View.GONE);
            roleId = hotelMember.getRolesId();
            tvRole.setText(hotelMember.getRoleName());
            // State 0 shows the switch off; any other value shows it on.
            sbEnable.setChecked(hotelMember.getState() != 0);
        }
        roleHolder = new RoleHolder(this);
        memberEditPresenter = new MemberEditPresenter(this);
        OnOptionsSelectListener optionsSelectListener = (options1, options2, options3, v) -> {
            // The picked first-column index is used only inside the current list; with three
            // roles, index 2 selects the third role and index 3 is ignored.
            if (roles != null && options1 < roles.size() && options1 >= 0) {
                Role role = roles.get(options1);
                roleId = role.getId();
                tvRole.setText(role.getName());
            }
        };
        // The picker is attached to the v_root view as an inline panel rather than a dialog,
        // starts at the first entry of each column and does not wrap around.
        com.bigkoo.pickerview.configure.PickerOptions pickerOptions = new com.bigkoo.pickerview.configure.PickerOptions(1);
        pickerOptions.context = this;
        pickerOptions.optionsSelectListener = optionsSelectListener;
        pickerOptions.textContentConfirm = getString(R.string.sure);
        pickerOptions.textContentCancel = getString(R.string.cancel);
        pickerOptions.textContentTitle = "选择" + getString(R.string.device_bridge);
        pickerOptions.textColorTitle = Color.BLACK;
        pickerOptions.textColorConfirm = ContextCompat.getColor(this, R.color.select);
        pickerOptions.textColorCancel = ContextCompat.getColor(this, R.color.text_color_hint);
        pickerOptions.label1 = "";
        pickerOptions.label2 = "";
        pickerOptions.label3 = "";
        pickerOptions.isCenterLabel = true;
        pickerOptions.cyclic1 = false;
        pickerOptions.cyclic2 = false;
        pickerOptions.cyclic3 = false;
        pickerOptions.isDialog = false;
        pickerOptions.option1 = 0;
        pickerOptions.option2 = 0;
        pickerOptions.option3 = 0;
        pickerOptions.cancelable = true;
        pickerOptions.decorView = findViewById(R.id.v_root);
        rolePicker = new com.bigkoo.pickerview.view.OptionsPickerView<>(pickerOptions);
        RoleHolder holder = roleHolder;
        int hotelId = getHotelId();
        // The hotel id is passed twice, once as a string and once as an int; the request runs on
        // the io scheduler and RoleListObserver receives the result on the main thread.
        RetrofitClient.getRetrofit().create(RoleApi.class).list(String.valueOf(hotelId), hotelId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RoleListObserver(holder, holder, holder.holder));
    }

    @Override
    public String getAccount() {
        return etAccount.getText().toString();
    }

    @Override
    public String getPwd() {
        return etPwd.getText().toString();
    }

    @Override
    public String getNickName() {
        return etNickName.getText().toString();
    }

    @Override
    public int getHotelId() {
        // -1 when the launching intent has no hotel_id.
        return getIntent().getIntExtra("hotel_id", -1);
    }

    @Override
    public Integer getRoleId() {
        return roleId;
    }

    @Override
    public boolean isEnabled() {
        return sbEnable.isChecked();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the subscriptions held by both presenters once the screen is destroyed.
        roleHolder.disposables.dispose();
        memberEditPresenter.disposables.dispose();
    }

    @Override
    public void showRoles(List<Role> roles) {
        // A null list keeps the roles already shown; otherwise the list is replaced and the picker
        // is reloaded with only first-column data.
        if (roles != null) {
            this.roles.clear();
            this.roles.addAll(roles);
            rolePicker.setPicker(this.roles, null, null);
        }
    }

    @Override
    public void onSuccess() {
        // Closing the screen is the only reaction to success.
        finish();
    }
}
