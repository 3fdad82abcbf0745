package net.valvitec.mesh.web.api;

import io.reactivex.Observable;

import net.valvitec.mesh.web.base.BaseResponse;
import net.valvitec.mesh.web.request.infrared.InfraredAddRequest;
import net.valvitec.mesh.web.request.infrared.InfraredCopyRequest;
import net.valvitec.mesh.web.request.infrared.InfraredDefaultRequest;
import net.valvitec.mesh.web.request.infrared.InfraredSaveRequest;
import net.valvitec.mesh.web.request.infrared.InfraredSendRequest;
import net.valvitec.mesh.web.request.infrared.InfraredStudyRequest;
import net.valvitec.mesh.web.response.infrared.InfraredBrandResponse;
import net.valvitec.mesh.web.response.infrared.InfraredCodeResponse;
import net.valvitec.mesh.web.response.infrared.InfraredHotelResponse;
import net.valvitec.mesh.web.response.infrared.InfraredKeyResponse;
import net.valvitec.mesh.web.response.infrared.InfraredTypeResponse;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Every call sends the "hotelid" header. brands and keys send facility_id under the plural name
 * "facilities_id". codes is keyed by device_id instead. save and set take the same
 * InfraredSaveRequest body but post to different endpoints. add, list and delete live under
 * "hotels/irremotes", not "devices/infrared". The id passed to delete is the hotel-to-remote
 * relation id, not a device id. types sends only the header.
 */
public interface InfraredApi {
    /**
     * 返回所有可用的红外类型
     *
     * @return observable 所有可用的红外类型
     */
    @GET("api/rlmqu9t0/devices/infrared/types")
    Observable<InfraredTypeResponse> types(@Header("hotelid") String hotelid);

    /**
     * 返回所有可用的红外产品品牌
     *
     * @param facility_id 产品类型id
     * @return observable 可用的红外产品品牌
     */
    @GET("api/rlmqu9t0/devices/infrared/brands/list")
    Observable<InfraredBrandResponse> brands(@Header("hotelid") String hotelid, @Query("facilities_id") int facility_id);

    /**
     * 返回所有可用的红外产品打码列表
     *
     * @return observable 可用的红外产品打码列表
     */
    @GET("api/rlmqu9t0/devices/infrared/codes")
    Observable<InfraredCodeResponse> codes(@Header("hotelid") String hotelid, @Query("device_id") int device_id);

    /**
     * 返回指定产品类型的可用红外功能键列表
     *
     * @return query keys
     */
    @GET("api/rlmqu9t0/devices/infrared/type/keys")
    Observable<InfraredKeyResponse> keys(@Header("hotelid") String hotelid, @Query("facilities_id") int facility_id);

    /**
     * 红外产品学习
     *
     * @param hotelid        所在酒店id
     * @param irstudyRequest 红外学习请求
     * @return observable
     */
    @POST("api/rlmqu9t0/devices/infrared/study")
    Observable<BaseResponse> study(@Header("hotelid") String hotelid, @Body InfraredStudyRequest irstudyRequest);

    /**
     * 红外设备保存码
     *
     * @param hotelid      所在酒店id
     * @param icodeRequest 红外码请求
     * @return observable
     */
    @POST("api/rlmqu9t0/devices/infrared/save")
    Observable<BaseResponse> save(@Header("hotelid") String hotelid, @Body InfraredSaveRequest icodeRequest);

    /**
     * 红外设备设置码
     *
     * @param hotelid      所在酒店id
     * @param icodeRequest 红外码请求
     * @return observable
     */
    @POST("api/rlmqu9t0/devices/infrared/set")
    Observable<BaseResponse> set(@Header("hotelid") String hotelid, @Body InfraredSaveRequest icodeRequest);

    /**
     * 发送红外码指令
     *
     * @param hotelid     所在酒店id
     * @param sendRequest 发送红外码请求
     * @return observable
     */
    @POST("api/rlmqu9t0/devices/infrared/send")
    Observable<BaseResponse> send(@Header("hotelid") String hotelid, @Body InfraredSendRequest sendRequest);

    /**
     * 设置遥控产品为默认项
     *
     * @param hotelid        所在酒店id
     * @param defaultRequest 设置默认项请求
     * @return observable
     */
    @POST("api/rlmqu9t0/devices/infrared/setdefault")
    Observable<BaseResponse> setDefault(@Header("hotelid") String hotelid, @Body InfraredDefaultRequest defaultRequest);

    /**
     * 拷贝遥控产品
     *
     * @param hotelid     所在酒店id
     * @param copyRequest 拷贝请求
     * @return observable
     */
    @POST("api/rlmqu9t0/devices/infrared/copy")
    Observable<BaseResponse> copy(@Header("hotelid") String hotelid, @Body InfraredCopyRequest copyRequest);

    /**
     * 新增遥控产品与类型关联
     *
     * @param hotelid    所在酒店id
     * @param addRequest 新增遥控请求
     * @return observable
     */
    @POST("api/rlmqu9t0/hotels/irremotes/add")
    Observable<BaseResponse> add(@Header("hotelid") String hotelid, @Body InfraredAddRequest addRequest);

    /**
     * 获取酒店已有的红外遥控器
     *
     * @param hotelid 所在酒店id
     * @param hid     所在酒店id
     * @return observable 遥控器列表
     */
    @GET("api/rlmqu9t0/hotels/irremotes/list")
    Observable<InfraredHotelResponse> list(@Header("hotelid") String hotelid, @Query("hotel_id") int hid);

    /**
     * 删除红外遥控器记录
     *
     * @param hotelid         所在酒店id
     * @param irremote_hotel_id 遥控红外是与酒店的关系数据ID
     * @return observable
     */
    @DELETE("api/rlmqu9t0/hotels/irremotes/{hotel_irremotes_id}")
    Observable<BaseResponse> delete(@Header("hotelid") String hotelid, @Path("hotel_irremotes_id") int irremote_hotel_id);

}
