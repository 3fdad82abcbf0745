package app.device.view;

/**
 * The screen whose device websocket ConnectionController keeps up.
 */
public interface ConnectionView extends BaseView {
}
