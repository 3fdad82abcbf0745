/*
 * Reads the hotel id; brands arrive as one InfraredBrand list.
 */
package app.device.view;

import java.util.List;

import net.valvitec.mesh.entity.InfraredBrand;

/**
 * The infrared brand list (HotelPresenter).
 */
public interface HotelView extends BaseView {
    int getHotelId();

    void showBrands(List<InfraredBrand> brands);
}
