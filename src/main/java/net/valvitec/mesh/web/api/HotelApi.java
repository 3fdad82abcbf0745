package net.valvitec.mesh.web.api;

import io.reactivex.Observable;

import net.valvitec.mesh.web.base.BaseResponse;
import net.valvitec.mesh.web.request.hotel.HotelEditRequest;
import net.valvitec.mesh.web.response.hotel.HotelListResponse;
import net.valvitec.mesh.web.response.hotel.HotelStatisticsResponse;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Only statistics sends the "hotelid" header; the other calls identify the hotel by query, path or
 * body, or not at all. get decodes into the plain BaseResponse. add and set share HotelEditRequest
 * and differ only in method and path.
 */
public interface HotelApi {
    /**
     * 返回所在组织下酒店列表
     *
     * @return observable 酒店列表
     */
    @GET("api/rlmqu9t0/hotels/list")
    Observable<HotelListResponse> list();

    /**
     * 返回酒店明细
     *
     * @param hid 酒店id
     * @return observable
     */
    @GET("api/rlmqu9t0/hotels/get")
    Observable<BaseResponse> get(@Query("hotel_id") int hid);

    /**
     * 返回酒店统计报表
     *
     * @param hotelid 所在酒店id
     * @param hid     酒店id
     * @return observable 酒店统计信息
     */
    @GET("api/rlmqu9t0/hotels/statistics")
    Observable<HotelStatisticsResponse> statistics(@Header("hotelid") String hotelid, @Query("hotel_id") int hid);

    /**
     * 添加新的酒店
     *
     * @param request 酒店添加请求
     * @return observable
     */
    @POST("api/rlmqu9t0/hotels/add")
    Observable<BaseResponse> add(@Body HotelEditRequest request);

    /**
     * 编辑酒店
     *
     * @param request 酒店编辑请求
     * @return observable
     */
    @PUT("api/rlmqu9t0/hotels/set")
    Observable<BaseResponse> set(@Body HotelEditRequest request);

    /**
     * 删除酒店
     *
     * @param hid 所在酒店id
     * @return observable
     */
    @DELETE("api/rlmqu9t0/hotels/{hotel_id}")
    Observable<BaseResponse> delete(@Path("hotel_id") int hid);
}
