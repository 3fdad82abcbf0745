/*
 * Supplies hotel and room ids; declares no callbacks of its own.
 */
package app.device.view;

/**
 * A room scene list that runs scenes through MessageHost.
 */
public interface MessageView extends BaseView {
    int getHotelId();

    int getRoomId();
}
