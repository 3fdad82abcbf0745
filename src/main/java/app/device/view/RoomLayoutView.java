/*
 * Reads hotel and room ids; layouts come back as a list, with finishRefresh as a separate call.
 */
package app.device.view;

import java.util.List;

import net.valvitec.mesh.entity.RoomLayout;

/**
 * The layout tabs of a room (RoomLayoutPresenter).
 */
public interface RoomLayoutView extends BaseView {
    int getHotelId();

    int getRoomId();

    void showRoomLayouts(List<RoomLayout> layouts);

    void finishRefresh();
}
