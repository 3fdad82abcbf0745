/*
 * Nothing is read; hotels arrive as one list in showHotels.
 */
package app.device.view;

import java.util.List;

import net.valvitec.mesh.entity.Hotel;

/**
 * A hotel list (HotelListLoader).
 */
public interface HotelManageView extends BaseView {
    void showHotels(List<Hotel> hotels);
}
