/*
 * Reads the hotel id; floors come back as one Floor list.
 */
package app.device.view;

import java.util.List;

import net.valvitec.mesh.entity.Floor;

/**
 * A floor list (FloorPresenter).
 */
public interface WifiListView extends BaseView {
    int getHotelId();

    void showFloors(List<Floor> floors);
}
