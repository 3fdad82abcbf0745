/*
 * Holds the last shown room id and layouts for a RoomLayoutView, which RoomLayoutObserver reads
 * and updates; -1 and null mean nothing has been shown yet.
 */
package app.device.control;

import java.util.List;

import app.device.control.base.BasePresenter;
import app.device.view.RoomLayoutView;

import net.valvitec.mesh.entity.RoomLayout;

public class RoomLayoutPresenter extends BasePresenter {
    public RoomLayoutView view;
    public volatile List<RoomLayout> layouts;
    public volatile int roomId;

    public RoomLayoutPresenter(RoomLayoutView view) {
        this.layouts = null;
        this.roomId = -1;
        this.view = view;
    }

}
