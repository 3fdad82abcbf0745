package app.device.view;

/**
 * The panel screen EmptyPresenter is built with.
 */
public interface DevicePanelListener {
}
