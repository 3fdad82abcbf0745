package net.valvitec.mesh.web.api;

import io.reactivex.Observable;

import net.valvitec.mesh.web.base.BaseResponse;
import net.valvitec.mesh.web.request.room.RoomAddRequest;
import net.valvitec.mesh.web.request.room.RoomSetRequest;
import net.valvitec.mesh.web.response.room.RoomInfoResponse;
import net.valvitec.mesh.web.response.room.RoomListResponse;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * 房间相关接口
 */
public interface RoomApi {

    //  获取房间列表
    @GET("api/rlmqu9t0/rooms/list")
    Observable<RoomListResponse> list(@Header("hotelid") String hotelid,
                               @Query("hotel_id") int hotel_id,
                               @Query("floor_id") Integer floor_id);

    //  录入新房间
    @POST("api/rlmqu9t0/rooms/make")
    Observable<BaseResponse> add(@Header("hotelid") String hotelid,
                          @Body RoomAddRequest roomAddRequest);

    //  修改房间信息
    @PUT("api/rlmqu9t0/rooms/edit")
    Observable<BaseResponse> set(@Header("hotelid") String hotelid,
                          @Body RoomSetRequest roomSetRequest);

    // 获取房间详情
    @GET("api/rlmqu9t0/rooms/info")
    Observable<RoomInfoResponse> info(@Header("hotelid") String hotelid,
                               @Query("room_id") int room_id);

    //  房间删除接口
    @DELETE("api/rlmqu9t0/rooms/{room_id}")
    Observable<BaseResponse> delete(@Header("hotelid") String hotelid,
                             @Path("room_id") int room_id);
}
