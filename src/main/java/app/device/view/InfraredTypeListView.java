/*
 * Reads the hotel id and receives the types as one list.
 */
package app.device.view;

import java.util.List;

import net.valvitec.mesh.entity.InfraredType;

/**
 * The infrared device types (InfraredTypePresenter).
 */
public interface InfraredTypeListView extends BaseView {
    int getHotelId();

    void showTypes(List<InfraredType> types);
}
