/*
 * Uploads the locally stored devices of the session's hotel room to the server, at most once per
 * presenter. A first execute step looks up the devices to report. If any are found, a second
 * execute step flattens each device, its bridge devices and its pins into a DeviceReportRequest.
 * The request is then posted, with the result delivered on the main thread to a
 * DeviceReportSubscriber that also receives the original device tables. The retryCount and
 * reported fields are shared across calls and limit how often this work can start.
 */
package app.device.control;

import android.content.Context;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import net.valvitec.mesh.dialog.ProgressDialog;
import app.device.control.base.BasePresenter;
import app.device.view.HotelSession;
import app.http.RetrofitClient;
import app.util2.JsonUtils;

import net.valvitec.mesh.R;
import net.valvitec.mesh.database.table.IotDeviceBridgeTable;
import net.valvitec.mesh.database.table.IotDeviceLinkTable;
import net.valvitec.mesh.database.table.IotDevicePinTable;
import net.valvitec.mesh.database.table.IotDeviceTable;
import net.valvitec.mesh.database.util.DeviceUtil;
import net.valvitec.mesh.entity.IotDeviceLink;
import net.valvitec.mesh.web.api.DeviceApi;
import net.valvitec.mesh.web.request.device.DeviceReportRequest;

public class DeviceReporter extends BasePresenter {
    /**
     * Created in the constructor and shown once a non-empty device list is found.
     */
    public ProgressDialog loadingDialog;
    /**
     * Set the first time a non-empty device list is found, so later calls do not send a second
     * report.
     */
    public boolean reported = false;
    /**
     * Counts calls to reportDevices; it is only incremented here.
     */
    public int retryCount = 0;
    public Context context;
    public HotelSession session;

    public DeviceReporter(Context context, HotelSession session) {
        this.context = context;
        this.session = session;
        this.loadingDialog = new ProgressDialog(context, R.style.dialog);
    }

    public final void reportDevices() {
        // The count rises before the check, so the first five calls go ahead and the sixth and
        // later calls return at once.
        retryCount ++;
        if (retryCount > 5) {
            return;
        }
        // Each execute call takes a producer and a consumer; the producer's result is passed to
        // the consumer.
        execute(() -> {
                    return DeviceUtil.getReportDevice(session.getHotelId(), session.getRoomId());
                },
                (List<IotDeviceTable> deviceTables) -> {
                    // When the list is null or empty, reported stays false, so a later call can
                    // try again until the call limit is reached.
                    if (deviceTables != null && !deviceTables.isEmpty() && !reported) {
                        // The flag is set before the request is built, so a second call that finds
                        // devices before this report finishes is ignored.
                        reported = true;
                        // The isShowing check stops show from being called on a dialog that is
                        // already visible.
                        if (!loadingDialog.isShowing()) {
                            loadingDialog.show();
                        }
                        execute(() -> {
                            ArrayList<DeviceReportRequest.DevicesBean> requestBeans = new ArrayList<>();
                            for (IotDeviceTable deviceTable : deviceTables) {
                                DeviceReportRequest.DevicesBean deviceBean =
                                        new DeviceReportRequest.DevicesBean();
                                deviceBean.setId(deviceTable.getId());
                                deviceBean.setEquipmentsId(deviceTable.getPresetDeviceId());
                                deviceBean.setDevId(String.valueOf(deviceTable.getDevId()));
                                deviceBean.setName(deviceTable.getName());
                                deviceBean.setIotproductsId(deviceTable.getProductId());
                                deviceBean.setFacilitiesId(deviceTable.getFacilitiesId());
                                deviceBean.setLtid(deviceTable.getLtid());
                                deviceBean.setIconUrl(deviceTable.getIconUrl());
                                deviceBean.setHighlightUrl(deviceTable.getHighlightUrl());
                                deviceBean.setSerial(deviceTable.getSerial());
                                deviceBean.setdValue(deviceTable.getDValue());
                                deviceBean.setOemId(deviceTable.getOemId());
                                // Each bridge becomes its own entry in the flat device list rather
                                // than a nested one. It is added before its parent, so a device
                                // with two bridges gives the order bridge1, bridge2, device.
                                // Bridge entries get no id, oemId or pins, and their equipmentsId
                                // comes from the bridge table's own id.
                                final List<IotDeviceBridgeTable> iotDeviceBridgeTables = deviceTable.getIotDeviceBridgeTables();
                                if (iotDeviceBridgeTables != null) {
                                    for (IotDeviceBridgeTable iotDeviceBridgeTable : iotDeviceBridgeTables) {
                                        final DeviceReportRequest.DevicesBean bridgeDevice = new DeviceReportRequest.DevicesBean();
                                        bridgeDevice.setEquipmentsId(iotDeviceBridgeTable.getId());
                                        bridgeDevice.setDevId(String.valueOf(iotDeviceBridgeTable.getDevId()));
                                        bridgeDevice.setName(iotDeviceBridgeTable.getName());
                                        bridgeDevice.setIotproductsId(iotDeviceBridgeTable.getProductId());
                                        bridgeDevice.setFacilitiesId(iotDeviceBridgeTable.getFacilitiesId());
                                        bridgeDevice.setLtid(iotDeviceBridgeTable.getLtid());
                                        bridgeDevice.setIconUrl(iotDeviceBridgeTable.getIconUrl());
                                        bridgeDevice.setHighlightUrl(iotDeviceBridgeTable.getHighlightUrl());
                                        bridgeDevice.setSerial(iotDeviceBridgeTable.getSerial());
                                        bridgeDevice.setdValue(iotDeviceBridgeTable.getDValue());
                                        requestBeans.add(bridgeDevice);
                                    }
                                }
                                List<IotDevicePinTable> pinTables = deviceTable.getIotDevicePinTables();
                                // A device with no pin tables still gets an empty pin list, not
                                // null.
                                ArrayList<DeviceReportRequest.DevicesBean.PinsBean> pinsBeans = new ArrayList<>();
                                if (pinTables != null) {
                                    for (IotDevicePinTable pinTable : pinTables) {
                                        DeviceReportRequest.DevicesBean.PinsBean pinsBean =
                                                new DeviceReportRequest.DevicesBean.PinsBean();
                                        pinsBean.setEquipmentsId(pinTable.getPresetDeviceId());
                                        pinsBean.setIotpinsId(pinTable.getIotpinsId());
                                        // Null pin fields become "" for text and 0 for numbers, so
                                        // these fields are never null in the request.
                                        pinsBean.setName(pinTable.getName() != null ?
                                                pinTable.getName() : "");
                                        pinsBean.setLtid(pinTable.getLtid() != null ?
                                                pinTable.getLtid() : 0);
                                        pinsBean.setFacilitiesId(pinTable.getFacilitiesId() != null ?
                                                pinTable.getFacilitiesId() : 0);
                                        pinsBean.setSerial(pinTable.getSerial() != null ?
                                                pinTable.getSerial() : 0);
                                        pinsBean.setDValue(pinTable.getDValue() != null ?
                                                pinTable.getDValue() : 0);
                                        pinsBean.setIconUrl(pinTable.getIconUrl() != null ?
                                                pinTable.getIconUrl() : "");
                                        pinsBean.setHighlightUrl(pinTable.getHighlightUrl() != null ?
                                                pinTable.getHighlightUrl() : "");
                                        // Each link keeps only its button index and linked device
                                        // id. The links are stored on the pin as a JSON string;
                                        // when the pin has no link tables, linkNodePin is not set.
                                        if (pinTable.getIotDeviceLinkTables() != null) {
                                            List<IotDeviceLink> iotDeviceLinks = new ArrayList<>();
                                            for (IotDeviceLinkTable iotDeviceLinkTable
                                            : pinTable.getIotDeviceLinkTables()) {
                                                IotDeviceLink iotDeviceLink = new IotDeviceLink();
                                                iotDeviceLink.setBtnIndex(iotDeviceLinkTable.getLinkBtnIndex());
                                                iotDeviceLink.setDevId(iotDeviceLinkTable.getLinkDeviceId());
                                                iotDeviceLinks.add(iotDeviceLink);
                                            }
                                            pinsBean.setLinkNodePin(JsonUtils.toJson(iotDeviceLinks));
                                        }
                                        pinsBeans.add(pinsBean);
                                    }
                                }
                                deviceBean.setPins(pinsBeans);
                                // The parent entry is added after its pins are attached and after
                                // its bridge entries.
                                requestBeans.add(deviceBean);
                            }
                            DeviceReportRequest require = new DeviceReportRequest();
                            // Room and hotel come from the session at build time, the same ids
                            // used for the lookup.
                            require.setRoomId(session.getRoomId());
                            require.setHotelId(session.getHotelId());
                            require.setDevices(requestBeans);
                            return require;
                        }, (DeviceReportRequest require) -> {
                            DeviceApi deviceApi =
                                    RetrofitClient.getRetrofit().create(DeviceApi.class);
                            // The hotel id is sent both as a string argument and inside the
                            // request body.
                            deviceApi.report(String.valueOf(session.getHotelId()), require)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new DeviceReportSubscriber(this,
                                            this, session, deviceTables));
                        });
                    }
                });
    }
}
