/*
 * Holds the room type list view that RoomTypeListObserver uses to show fetched room types.
 */
package app.device.control;

import app.device.control.base.BasePresenter;
import app.device.view.RoomTypeListView;

/**
 * 房间类型控制器
 */
public class RoomTypeController extends BasePresenter {

    public RoomTypeListView view;

    public RoomTypeController(RoomTypeListView view) {
        this.view = view;
    }
}
