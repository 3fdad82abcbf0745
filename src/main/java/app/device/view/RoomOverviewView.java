/*
 * Receives five counts in one call: devices, rooms, scenes, autos and notices.
 */
package app.device.view;

/**
 * The hotel statistics (RoomPresenter).
 */
public interface RoomOverviewView extends BaseView {
    void showStatistics(int deviceCount, int roomCount, int sceneCount, int autoCount, int noticeCount);
}
