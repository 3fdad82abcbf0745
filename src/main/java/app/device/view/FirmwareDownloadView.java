/*
 * Progress carries downloaded and total counts plus a show flag.
 */
package app.device.view;

/**
 * Shows the firmware download FirmwarePresenter runs.
 */
public interface FirmwareDownloadView extends BaseView {
    void updateProgress(int download, int total, boolean show);
}
