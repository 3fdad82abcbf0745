package net.valvitec.mesh.web.api;

import io.reactivex.Observable;

import net.valvitec.mesh.web.base.BaseResponse;
import net.valvitec.mesh.web.request.floor.FloorAddRequest;
import net.valvitec.mesh.web.request.floor.FloorEditRequest;
import net.valvitec.mesh.web.response.floor.FloorListResponse;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Both list and listFloorRooms decode into FloorListResponse, so a change to that class affects
 * both endpoints. Every call sends the "hotelid" header. add uses POST, set uses PUT, and delete
 * puts the floor id in the URL path.
 */
public interface FloorApi {
    /**
     * 返回酒店楼层列表
     *
     * @param hotelid 所在酒店id
     * @param hid     酒店id
     * @return observable
     */
    @GET("api/rlmqu9t0/floors/list")
    Observable<FloorListResponse> list(@Header("hotelid") String hotelid, @Query("hotel_id") int hid);

    /**
     * 返回酒店所有楼层及其房间
     *
     * @param hotelid 所在酒店id
     * @param hid     酒店id
     * @return observable 楼层和房间联合查询数据
     */
    @GET("api/rlmqu9t0/floors/rooms/cascade")
    Observable<FloorListResponse> listFloorRooms(@Header("hotelid") String hotelid, @Query("hotel_id") int hid);

    /**
     * 添加新的楼层
     *
     * @param hotelid 所在酒店id
     * @return observable
     */
    @POST("api/rlmqu9t0/floors/add")
    Observable<BaseResponse> add(@Header("hotelid") String hotelid, @Body FloorAddRequest addRequest);

    /**
     * 编辑楼层
     *
     * @param hotelid  所在酒店id
     * @param request 请求
     * @return observable
     */
    @PUT("api/rlmqu9t0/floors/set")
    Observable<BaseResponse> set(@Header("hotelid") String hotelid, @Body FloorEditRequest request);

    /**
     * 删除楼层
     *
     * @param hotelid 所在酒店id
     * @param fid     楼层id
     * @return observable
     */
    @DELETE("api/rlmqu9t0/floors/{floor_id}")
    Observable<BaseResponse> delete(@Header("hotelid") String hotelid, @Path("floor_id") int fid);
}
