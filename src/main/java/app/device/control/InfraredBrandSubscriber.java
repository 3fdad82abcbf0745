/*
 * Feeds infrared brands to a HotelPresenter's view. The base handleResponse runs first, and
 * showBrands gets the brand list only on success. There is no onError override, so failures are
 * left to BaseObserver.
 */
package app.device.control;

import app.device.control.base.BaseObserver;
import app.device.control.base.BasePresenter;
import app.device.view.BaseView;

import net.valvitec.mesh.web.response.infrared.InfraredBrandResponse;

public class InfraredBrandSubscriber extends BaseObserver {

    public final HotelPresenter owner;

    public InfraredBrandSubscriber(HotelPresenter owner, BasePresenter basePresenter, BaseView view) {
        super(basePresenter, view);
        this.owner = owner;
    }

    @Override
    public void onNext(Object o) {
        InfraredBrandResponse response = (InfraredBrandResponse) o;
        super.handleResponse(response);
        if (response.isSuccess()) {
            owner.view.showBrands(response.getInfraredBrands());
        }
    }
}
