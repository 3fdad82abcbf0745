package net.valvitec.mesh.web.api;

import io.reactivex.Observable;

import net.valvitec.mesh.web.base.BaseResponse;
import net.valvitec.mesh.web.request.device.ChangeNameRequest;
import net.valvitec.mesh.web.response.iotdevice.IotDeviceListResponse;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * 接入iot的设备api
 */
public interface IotDeviceApi {

    /**
     * 返回房间或公共区域内设备列表
     *
     * @param hotelid 所在酒店id
     * @param hid     所在酒店id
     * @param rid     房间或公共区域id
     * @return observable 设备列表
     */
    @GET("api/rlmqu9t0/devices/cascade")
    Observable<IotDeviceListResponse> list(@Header("hotelid") String hotelid, @Query("hotel_id") int hid, @Query("room_id") int rid);

    /**
     * 修改设备名称
     *
     * @param hotelid         所在酒店id
     * @param tokenRequest 设备id和新名称请求
     * @return observable
     */
    @PUT("api/rlmqu9t0/devices/change_name")
    Observable<BaseResponse> changeName(@Header("hotelid") String hotelid, @Body ChangeNameRequest tokenRequest);

    /**
     * 删除设备
     *
     * @param hotelid 所在酒店id
     * @param did     设备ID
     * @return observable
     */
    @DELETE("api/rlmqu9t0/devices/iot/{device_id}")
    Observable<BaseResponse> delete(@Header("hotelid") String hotelid, @Path("device_id") String did);
}
