/*
 * Loads a device's log history one page at a time, 30 entries per request, collects the entries in
 * logs and passes the whole list to the view after each successful response. Callers set page
 * before calling loadLogs. A page of 1 or less clears the list first, so a refresh starts over,
 * while higher pages append. finishRefresh is called on any response and on error.
 */
package app.device.control;

import java.util.ArrayList;
import java.util.List;

import app.device.control.base.BaseObserver;
import app.device.control.base.BasePresenter;

import app.device.view.DeviceLogView;

import net.valvitec.mesh.entity.Log;
import net.valvitec.mesh.web.api.DeviceApi;
import net.valvitec.mesh.web.response.device.DeviceLogResponse;

import app.http.RetrofitClient;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class DeviceLogPresenter extends BasePresenter {

    public int page = 1;
    public List<Log> logs = new ArrayList<>();

    public DeviceLogView view;

    public DeviceLogPresenter(DeviceLogView view) {
        this.view = view;
    }

    public void loadLogs() {
        if (page <= 1) {
            // The list is cleared before the request is sent, so an error on a first-page load
            // leaves logs empty.
            logs.clear();
        }
        RetrofitClient.getRetrofit().create(DeviceApi.class)
                .logs(String.valueOf(view.getHotelId()), view.getDeviceId(), view.getDevId(), page, 30)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(this, view) {
                    @Override
                    public void onNext(Object o) {
                        DeviceLogResponse value = (DeviceLogResponse) o;
                        // Base response handling runs for every response before finishRefresh and
                        // the success check.
                        super.handleResponse(value);
                        DeviceLogPresenter.this.view.finishRefresh();
                        if (value.isSuccess()) {
                            List<Log> newLogs = value.getLogs();
                            // A null log list on success leaves logs unchanged, but the view is
                            // still given the list again.
                            if (newLogs != null) {
                                logs.addAll(newLogs);
                            }
                            DeviceLogPresenter.this.view.showLogs(logs);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Even on error the view's refresh state is ended after the base error
                        // handling.
                        super.onError(e);
                        DeviceLogPresenter.this.view.finishRefresh();
                    }
                });
    }
}
