/*
 * Handles a firmware download response: when it reports success with a data list, the presenter
 * saves that list through execute and hands the save result to resetProgress; an unsuccessful
 * response or null data does nothing.
 */
package app.device.control;

import java.util.List;

import app.device.control.base.BaseObserver;
import app.device.view.BaseView;

import net.valvitec.mesh.web.response.firmware.FirmwareDownloadResponse;

public class FirmwareDownloadSubscriber extends BaseObserver {


    public final FirmwarePresenter presenter;

    public FirmwareDownloadSubscriber(FirmwarePresenter presenter, BaseView view) {

        super(presenter, view);

        this.presenter = presenter;
    }

    @Override
    public void onNext(Object o) {
        FirmwareDownloadResponse fw = (FirmwareDownloadResponse) o;
        if (fw.isSuccess()) {
            if (fw.getData() != null) {
                List data = fw.getData();
                if (data == null) {
                    return;
                }
                presenter.execute(() -> presenter.saveFirmwareList(data),
                        result -> presenter.resetProgress(result));
            }
        }
    }

    /**
     * The empty body replaces the base observer's error handling, so download errors are dropped
     * here.
     */
    @Override
    public void onError(Throwable e) {

    }
}
