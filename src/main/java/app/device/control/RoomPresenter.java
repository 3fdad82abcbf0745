/*
 * Holds the RoomOverviewView that HotelStatisticsSubscriber fills with hotel counts.
 */
package app.device.control;

import app.device.control.base.BasePresenter;
import app.device.view.RoomOverviewView;

public class RoomPresenter extends BasePresenter {

    public RoomOverviewView view;

    public RoomPresenter(RoomOverviewView view) {
        this.view = view;
    }


}
