/*
 * Supplies hotel and room ids; declares no callbacks beyond BaseView.
 */
package app.device.view;

/**
 * The control panel ReportPresenter syncs.
 */
public interface ControlPanelCallback extends BaseView {
    int getHotelId();

    int getRoomId();
}
