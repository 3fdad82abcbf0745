/*
 * Receives the result of a device report made by DeviceReporter. It closes the loading dialog,
 * then refreshes devices on success, opens an unauthorised dialog for code 26007, or shows the
 * server message otherwise. It then clears the reported flag and, only on success, writes the
 * reported device list to the local database through onStart. On a failed request it clears the
 * flag, closes the dialog with a network message once retryCount has reached 5, and schedules
 * reportDevices again after a delay.
 */
package app.device.control;

import androidx.appcompat.app.AlertDialog;

import app.util.AppUtils;

import java.util.List;

import app.device.control.base.BaseObserver;
import app.device.control.base.BasePresenter;
import app.device.view.BaseView;
import app.rx.StartAction;

import net.valvitec.mesh.R;
import net.valvitec.mesh.database.util.DeviceUtil;
import net.valvitec.mesh.web.base.BaseResponse;

public class DeviceReportSubscriber extends BaseObserver {
    public final DeviceReporter presenter;
    /**
     * The list sent in this report, kept so that exactly this list is marked as reported locally.
     */
    public final List devices;

    public DeviceReportSubscriber(DeviceReporter presenter, BasePresenter presenter1, BaseView view, List devices) {
        super(presenter1, view);
        this.presenter = presenter;
        this.devices = devices;
    }

    @Override
    public void onNext(Object o) {
        BaseResponse response = (BaseResponse) o;
        // This is checked first so the dialog closes whatever the response code.
        if (this.presenter.loadingDialog.isShowing()) {
            this.presenter.loadingDialog.dismiss();
        }
        if (response.isSuccess()) {
            this.presenter.session.refreshDevices();
        } else if (response.getCode() == 26007) {
            // 设备未授权，弹窗提示
            DeviceReporter deviceReporter = this.presenter;
            String str = response.getMsg();
            AlertDialog.Builder builder = new AlertDialog.Builder(deviceReporter.context);
            builder.setTitle("设备未授权");
            builder.setMessage(str);
            // Both buttons use the no-op listener, so either one just closes the dialog.
            builder.setNegativeButton(R.string.cancel, NoOpClickListener.INSTANCE);
            builder.setPositiveButton(R.string.sure, NoOpClickListener.INSTANCE);

            AlertDialog alertDialog = builder.create();
            alertDialog.show();
        } else {
            this.presenter.session.showMessage(response.getMsg());
        }
        // reported is cleared after every response; the local report state is updated only on
        // success.
        this.presenter.reported = false;
        if (!response.isSuccess()) {
            return;
        }
        List reportList = this.devices;
        // Runs through presenter.onStart with the device list captured when this subscriber was
        // built.
        this.presenter.onStart(new StartAction() {
            @Override
            public void run() {
                DeviceUtil.updateReportDevice(reportList);
            }
        });
    }

    /**
     * 上报设备数据失败
     *
     * @param throwable 异常
     */
    @Override
    public void onError(Throwable throwable) {
        throwable.printStackTrace();
        presenter.reported = false;
        // The message appears only when retryCount is at least 5 and the dialog is still open;
        // with retryCount 4 the failure retries silently.
        if (this.presenter.retryCount >= 5 && this.presenter.loadingDialog.isShowing()) {
            this.presenter.loadingDialog.dismiss();
            this.presenter.session.showMessage("上传失败，请等待网络恢复后，重进该页面");
        }

        // The retry is scheduled on every error, whatever retryCount is.
        AppUtils.runDelayed(2L, () -> presenter.reportDevices(), this.presenter);
    }
}
