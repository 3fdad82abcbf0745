/*
 * Supplies hotel and room ids only; no result callback is declared.
 */
package app.device.view;

/**
 * The screen DeviceCommandSender sends orders for.
 */
public interface CommandCallback extends BaseView {
    int getHotelId();

    int getRoomId();
}
