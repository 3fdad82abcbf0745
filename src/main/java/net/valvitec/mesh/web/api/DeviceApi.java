package net.valvitec.mesh.web.api;

import io.reactivex.Observable;

import net.valvitec.mesh.web.base.BaseResponse;
import net.valvitec.mesh.web.request.device.ChangeNameRequest;
import net.valvitec.mesh.web.request.device.DeviceEnableRequest;
import net.valvitec.mesh.web.request.device.DeviceReportRequest;
import net.valvitec.mesh.web.request.device.DeviceSendRequest;
import net.valvitec.mesh.web.request.device.DeviceTagAddRequest;
import net.valvitec.mesh.web.request.device.DeviceTagRemoveRequest;
import net.valvitec.mesh.web.request.device.DigitalTvSendRequest;
import net.valvitec.mesh.web.response.device.DeviceDetailResponse;
import net.valvitec.mesh.web.response.device.DeviceHumitureResponse;
import net.valvitec.mesh.web.response.device.DeviceListResponse;
import net.valvitec.mesh.web.response.device.DeviceLogResponse;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * All calls carry the hotel id twice: as the string header "hotelid" and, where present, as an int
 * query or path value. The two must name the same hotel. ltid is a boxed Integer, so passing null
 * makes Retrofit omit the ltid parameter and the list is not filtered by category. In humiture and
 * logs, the Java parameter names differ from the wire names: mesh goes out as "devId", mac as
 * "code", and pagesize as "pageSize". tagAdd posts to "tag/edit" and report posts to "register".
 * The two send overloads differ only in body type, so a bare null argument will not compile
 * without a cast. changeName hits the same endpoint as IotDeviceApi.changeName.
 */
public interface DeviceApi {
    /**
     * 返回房间或公共区域内设备列表
     *
     * @param hotelid 所在酒店id
     * @param hid     所在酒店id
     * @param rid     房间或公共区域id
     * @param ltid    设备大类id
     * @return observable 设备列表
     */
    @GET("api/rlmqu9t0/devices/list")
    Observable<DeviceListResponse> list(@Header("hotelid") String hotelid, @Query("hotel_id") int hid, @Query("room_id") int rid, @Query("ltid") Integer ltid);

    /**
     * 返回device mode识别码
     *
     * @param hotelid 所在酒店id
     * @param hid     所在酒店id
     * @param rid     房间或公共区域id
     * @return observable Device Mode
     */
    @GET("api/rlmqu9t0/devices/mode/list")
    Observable<DeviceListResponse> modeList(@Header("hotelid") String hotelid, @Query("hotel_id") int hid, @Query("room_id") int rid);

    /**
     * 返回设备详情
     *
     * @param hotelid 所在酒店id
     * @param did     设备ID
     * @return observable 设备详情
     */
    @GET("api/rlmqu9t0/devices/get")
    Observable<DeviceDetailResponse> get(@Header("hotelid") String hotelid, @Query("device_id") int did);

    /**
     * 获取温湿度数据
     *
     * @param hotelid  所在酒店id
     * @param did      设备ID
     * @param mesh     MESH ID
     * @param mac      MAC
     * @param interval 区间
     * @return observabe Humiture reponse data
     */
    @GET("api/rlmqu9t0/devices/wsdcgq/logs")
    Observable<DeviceHumitureResponse> humiture(@Header("hotelid") String hotelid, @Query("device_id") int did, @Query("devId") String mesh, @Query("code") String mac,
                                                  @Query("type") int interval);

    /**
     * 返回设备日志列表
     *
     * @param hotelid  所在酒店id
     * @param did      设备ID
     * @param devId    MESH id
     * @param page     分页页码
     * @param pagesize 每页数量
     * @return observable 设备日志列表
     */
    @GET("api/rlmqu9t0/devices/logs/list")
    Observable<DeviceLogResponse> logs(@Header("hotelid") String hotelid, @Query("device_id") int did, @Query("devId") String devId, @Query("page") int page, @Query("pageSize") int pagesize);

    /**
     * 修改设备名称
     *
     * @param hotelid    所在酒店id
     * @param nameRquest 设备名称请求
     * @return observable
     */
    @PUT("api/rlmqu9t0/devices/change_name")
    Observable<BaseResponse> changeName(@Header("hotelid") String hotelid, @Body ChangeNameRequest nameRquest);

    /**
     * 控制设备开关请求
     *
     * @param hotelid 所在酒店id
     * @param request 设备开关请求
     * @return observable
     */
    @POST("api/rlmqu9t0/devices/enabled")
    Observable<BaseResponse> enabled(@Header("hotelid") String hotelid, @Body DeviceEnableRequest request);

    /**
     * 向设备发送指令
     *
     * @param hotelid 所在酒店id
     * @param request 发送指令请求
     * @return observable
     */
    @POST("api/rlmqu9t0/devices/send")
    Observable<BaseResponse> send(@Header("hotelid") String hotelid, @Body DeviceSendRequest request);

    /**
     * 新增设备TAG请求
     *
     * @param hotelid 所在酒店id
     * @param req     新增TAG请求
     * @return observable
     */
    @POST("api/rlmqu9t0/devices/tag/edit")
    Observable<BaseResponse> tagAdd(@Header("hotelid") String hotelid, @Body DeviceTagAddRequest req);

    /**
     * 删除设备TAG请求
     *
     * @param hotelid 所在酒店id
     * @param req     删除TAG请求
     * @return observable
     */
    @POST("api/rlmqu9t0/devices/tag/remove")
    Observable<BaseResponse> tagRemove(@Header("hotelid") String hotelid, @Body DeviceTagRemoveRequest req);

    /**
     * 设备注册
     *
     * @param hotelid 所在酒店id
     * @param request 设备注册请求
     * @return observable
     */
    @POST("api/rlmqu9t0/devices/register")
    Observable<BaseResponse> report(@Header("hotelid") String hotelid, @Body DeviceReportRequest request);

    /**
     * 删除设备
     *
     * @param hotelid 所在酒店id
     * @param did     设备ID
     * @return observable
     */
    @DELETE("api/rlmqu9t0/devices/{device_id}")
    Observable<BaseResponse> delete(@Header("hotelid") String hotelid, @Path("device_id") int did);

    /**
     * 向数字电视发送指令
     *
     * @param hotelid 所在酒店id
     * @param request 数字电视指令请求
     * @return observable
     */
    @POST("api/rlmqu9t0/devices/digitaltv/send")
    Observable<BaseResponse> send(@Header("hotelid") String hotelid, @Body DigitalTvSendRequest request);
}
