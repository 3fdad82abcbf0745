package app.device.view;

/**
 * The screen a NetworkMonitor watches the network for.
 */
public interface NetworkView {
}
