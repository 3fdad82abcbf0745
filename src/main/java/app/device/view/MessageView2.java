/*
 * Receives the list, marks one item read by position, and ends refreshing separately.
 */
package app.device.view;

import java.util.List;

import net.valvitec.mesh.entity.MenuMessage;

/**
 * The message list (MessagePresenter).
 */
public interface MessageView2 extends BaseView {
    void showList(List<MenuMessage> messages);

    void markItemRead(int position);

    void finishRefresh();
}
