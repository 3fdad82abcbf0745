/*
 * Reads the hotel id; showControls delivers the remotes and finishRefresh ends refreshing as its
 * own call.
 */
package app.device.view;

import java.util.List;

import net.valvitec.mesh.entity.InfraredHotelControl;

/**
 * The hotel's copyable infrared remotes (InfraredHotelPresenter).
 */
public interface InfraredHotelListView extends BaseView {
    int getHotelId();

    void showControls(List<InfraredHotelControl> controls);

    void finishRefresh();
}
