/*
 * Fetches the hotel's firmware list from the server and stores each firmware file locally,
 * reporting progress to a FirmwareDownloadView. The constructor subscribes the presenter to
 * EventBus. Each EventBusDownloadFirmware event starts a 3 s timer whose tick requests the list,
 * and the response goes to FirmwareDownloadSubscriber together with this presenter and its view.
 * saveFirmwareList downloads and records the files, and resetProgress clears the progress display.
 * release must be called to unsubscribe from EventBus and cancel the timer.
 */
package app.device.control;

import android.text.TextUtils;

import app.device.control.base.BasePresenter;
import app.device.view.FirmwareDownloadView;
import app.http.RetrofitClient;
import app.prefs.UserTokenPrefs;
import app.util.AppUtils;
import app.util2.FileDownloader;
import app.util2.StoragePaths;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;
import java.util.concurrent.TimeUnit;

import net.valvitec.mesh.database.util.FirmwareUtil;
import net.valvitec.mesh.entity.Firmware;
import net.valvitec.mesh.evententity.EventBusDownloadFirmware;
import net.valvitec.mesh.web.api.FirmwareApi;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FirmwarePresenter extends BasePresenter {

    public FirmwareDownloadView view;
    /**
     * The pending request delay, kept apart from the shared disposables so that a new event can
     * cancel just this timer.
     */
    public Disposable timerDisposable;

    public FirmwarePresenter(FirmwareDownloadView view) {
        this.view = view;
        EventBus.getDefault().register(this);
    }

    /**
     * Cancels the shared subscriptions and the delay timer, then unsubscribes from EventBus, after
     * which no further download events reach this presenter.
     */
    public void release() {
        disposables.dispose();
        if (timerDisposable != null) {
            timerDisposable.dispose();
            timerDisposable = null;
        }
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public void firmwareDownloadList(EventBusDownloadFirmware message) {
        // Cancelling the earlier timer collapses a burst of events into one request: events at 0 s
        // and 1 s yield a single list request at 4 s.
        if (timerDisposable != null) {
            timerDisposable.dispose();
            timerDisposable = null;
        }
        Observable.timer(3, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        FirmwarePresenter.this.timerDisposable = d;
                    }

                    @Override
                    public void onNext(Object data) {
                        Long aLong = (Long) data;
                        // The hotel id is sent both as text and as a number, with 1 as the third
                        // argument, and FirmwareDownloadSubscriber handles the reply.
                        RetrofitClient.getRetrofit().create(FirmwareApi.class)
                                .list(UserTokenPrefs.getHotelId() + "", UserTokenPrefs.getHotelId(), 1)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new FirmwareDownloadSubscriber(FirmwarePresenter.this,
                                        FirmwarePresenter.this.view));
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        throwable.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                    }

                });


    }

    public Object saveFirmwareList(List<Firmware> firmwares) {
        int hotelId = UserTokenPrefs.getHotelId();
        // The hotel's stored firmware records are passed with the new list to
        // FirmwareUtil.deleteFirmware before any file is fetched.
        FirmwareUtil.deleteFirmware(hotelId, firmwares);
        for (int i = 0; i < firmwares.size(); ++i) {
            Firmware firmware = firmwares.get(i);
            String fileName = AppUtils.firmwareFileName(firmware.getOtaType(), firmware.getRoletypeTypestr(),
                    firmware.getOemId(), firmware.getVersion());
            // An empty file name gives a null target path, which is passed to the downloader as
            // is.
            String absPath = TextUtils.isEmpty(fileName)
                    ? null
                    : StoragePaths.otaUpgradeDir + File.separator + fileName;
            String url = AppUtils.toAbsoluteUrl(firmware.getUrl());
            // A record is saved only after its file downloads, and progress is reported only when
            // that save succeeds.
            if (FileDownloader.downloadFile(url, absPath)) {
                if (FirmwareUtil.insertUpdateFirmware(hotelId, firmware)) {
                    // Progress uses the list position, not a success count: with 4 firmwares, a
                    // successful save of the third reports 3 of 4 even if the second failed.
                    int count = i + 1;
                    onStop(() -> view.updateProgress(count, firmwares.size(), true));
                }
            }
        }
        return "";
    }

    /**
     * The argument is ignored, and the view gets 0 of 0 with the flag off.
     */
    public void resetProgress(Object data) {
        view.updateProgress(0, 0, false);
    }
}
