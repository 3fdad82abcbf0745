/*
 * Adds only the hotel id getter to BaseView.
 */
package app.device.view;

/**
 * The floor list whose floors ContextPresenter adds, edits and deletes.
 */
public interface ViewCallback extends BaseView {
    int getHotelId();
}
