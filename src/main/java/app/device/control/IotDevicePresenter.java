/*
 * Loads the IoT devices for the view's hotel and room. On the io thread, a map step walks each
 * device's pins. Where a pin has exactly one plugin, it copies that plugin's pin id and index onto
 * the pin. The result is handled on the main thread: the view hides loading, shows the devices on
 * success, and goes to login on code 20009.
 */
package app.device.control;

import io.reactivex.functions.Function;

import app.device.control.base.BaseObserver;
import app.device.control.base.BasePresenter;
import app.device.view.IotDeviceView;
import app.http.RetrofitClient;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import net.valvitec.mesh.entity.IotDevice;
import net.valvitec.mesh.entity.IotDevicePin;
import net.valvitec.mesh.entity.IotDevicePinPlugin;
import net.valvitec.mesh.web.api.IotDeviceApi;
import net.valvitec.mesh.web.response.iotdevice.IotDeviceListResponse;

public class IotDevicePresenter extends BasePresenter {
	public IotDeviceView view;

	public IotDevicePresenter(IotDeviceView view) {
		this.view = view;
	}

	public void loadDevices() {
		RetrofitClient.getRetrofit().create(IotDeviceApi.class)
				.list(String.valueOf(view.getHotelId()), view.getHotelId(), view.getRoomId())
				.subscribeOn(Schedulers.io())
				.map(new Function() {
					@Override
					public Object apply(Object o) throws Exception {
						IotDeviceListResponse response = (IotDeviceListResponse) o;
						// A failed or empty response is returned unchanged, so onNext still sees
						// its code.
						if (response != null && response.isSuccess()
								&& response.getIotDevices() != null && !response.getIotDevices().isEmpty()) {
							for (IotDevice iotDevice : response.getIotDevices()) {
								if (iotDevice.getDevicePins() != null && !iotDevice.getDevicePins().isEmpty()) {
									for (IotDevicePin pin : iotDevice.getDevicePins()) {
										// 只有一个插件时，直接使用该插件的 pin 信息
										if (pin.getPinPlugins() != null && pin.getPinPlugins().size() == 1) {
											// Pins with zero or several plugins keep their own
											// values. For example, a pin whose only plugin has
											// index 2 gets btnIndex 2.
											pin.setIotpinsId(((IotDevicePinPlugin) pin.getPinPlugins().get(0)).getIotpinsId());
											pin.setBtnIndex(((IotDevicePinPlugin) pin.getPinPlugins().get(0)).getPinIndex());
										}
									}
								}
							}
						}
						return response;
					}
				})
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new BaseObserver(this, view) {
					@Override
					public void onError(Throwable e) {
						// Base onError is not called here; only the stack trace is printed and
						// loading is hidden.
						e.printStackTrace();
						view.hideLoading();
					}

					@Override
					public void onNext(Object o) {
						IotDeviceListResponse response = (IotDeviceListResponse) o;
						super.handleResponse(response);
						view.hideLoading();
						if (response.isSuccess()) {
							view.showDevices(response.getIotDevices());
						}
						// Checked apart from isSuccess, so code 20009 goes back to login
						// whatever the success flag says.
						if (response.getCode() == 20009) {
							view.navigateToLogin();
						}
					}
				});
	}
}
