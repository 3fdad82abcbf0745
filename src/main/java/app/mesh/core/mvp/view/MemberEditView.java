package app.mesh.core.mvp.view;

import app.device.view.BaseView;

/**
 * The member add/edit screen (MemberEditPresenter).
 */
public interface MemberEditView extends BaseView {
    String getAccount();

    String getNickName();

    String getPwd();

    int getHotelId();

    Integer getRoleId();

    boolean isEnabled();

    void onSuccess();
}
