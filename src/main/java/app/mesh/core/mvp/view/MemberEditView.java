/*
 * Extends ListResultView with the member's account, nickname, password, boxed role id and enabled
 * flag.
 */
package app.mesh.core.mvp.view;

import app.device.view.ListResultView;

/**
 * The member add/edit screen (MemberEditPresenter).
 */
public interface MemberEditView extends ListResultView {
    String getAccount();

    String getNickName();

    String getPwd();

    Integer getRoleId();

    boolean isEnabled();
}
