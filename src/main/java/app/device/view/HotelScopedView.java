/*
 * Stands apart from BaseView and only supplies the hotel id.
 */
package app.device.view;

/**
 * A screen scoped to one hotel.
 */
public interface HotelScopedView {
    int getHotelId();
}
