/*
 * An observer for the floor list that performs the same steps as the one built in
 * FloorPresenter.loadFloors, writing into that presenter's floors field and view.
 */
package app.device.control;

import java.util.ArrayList;

import app.device.control.base.BaseObserver;
import app.device.control.base.BasePresenter;
import app.device.view.BaseView;

import net.valvitec.mesh.web.response.floor.FloorListResponse;

public class FloorSubscriber extends BaseObserver {
    public final FloorPresenter floorPresenter;

    public FloorSubscriber(FloorPresenter presenter, BasePresenter presenter1, BaseView view) {
        super(presenter1, view);
        this.floorPresenter = presenter;
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        // Loading is hidden on error too, so the indicator does not stay up after a failed
        // request.
        floorPresenter.view.hideLoading();
    }

    @Override
    public void onNext(Object o) {
        FloorListResponse response = (FloorListResponse) o;
        super.handleResponse(response);
        floorPresenter.view.hideLoading();
        if (response.isSuccess()
                && response.getFloors() != null) {
            // Null means nothing has been loaded yet, so the first successful list is shown; later
            // lists are shown only when their toString differs.
            if (floorPresenter.floors == null || !floorPresenter.floors.toString().equals(response.getFloors().toString())) {
                if (floorPresenter.floors == null) {
                    floorPresenter.floors = new ArrayList<>();
                }
                floorPresenter.floors.clear();
                floorPresenter.floors.addAll(response.getFloors());
                floorPresenter.view.showFloors(response.getFloors());
            }
        }
    }
}
