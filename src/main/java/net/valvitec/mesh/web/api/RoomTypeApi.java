package net.valvitec.mesh.web.api;

import io.reactivex.Observable;

import net.valvitec.mesh.web.base.BaseResponse;
import net.valvitec.mesh.web.request.roomtype.RoomTypeAddRequest;
import net.valvitec.mesh.web.request.roomtype.RoomTypeEditRequest;
import net.valvitec.mesh.web.request.roomtype.RoomTypeTemplateRequest;
import net.valvitec.mesh.web.response.roomtype.RoomTypeDetailResponse;
import net.valvitec.mesh.web.response.roomtype.RoomTypeListResponse;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * 房型相关接口
 */
public interface RoomTypeApi {

    // 查询房型列表
    @GET("api/rlmqu9t0/roomtypes/list")
    Observable<RoomTypeListResponse> list(@Header("hotelid") String hotelid,
                                   @Query("hotel_id") int hotel_id);

    // 查询简单房型列表
    @GET("api/rlmqu9t0/roomtypes")
    Observable<RoomTypeListResponse> listSimple(@Header("hotelid") String hotelid,
                                         @Query("hotel_id") int hotel_id);


    //    房型模版保存
    @POST("api/rlmqu9t0/roomtypes/templetes/save")
    Observable<BaseResponse> save(@Header("hotelid") String hotelid,
                           @Body RoomTypeTemplateRequest roomTypeTemplateRequest);

    //    录入新房型
    @POST("api/rlmqu9t0/roomtypes/add")
    Observable<BaseResponse> add(@Header("hotelid") String hotelid,
                          @Body RoomTypeAddRequest roomTypeAddRequest);

    //    修改房型信息
    @PUT("api/rlmqu9t0/roomtypes/set")
    Observable<BaseResponse> set(@Header("hotelid") String hotelid,
                          @Body RoomTypeEditRequest roomTypeSetRequest);

    //    房型删除接口
    @DELETE("api/rlmqu9t0/roomtypes/{id}")
    Observable<BaseResponse> delete(@Header("hotelid") String hotelid,
                             @Path("id") int id);

    //    获取房型详情
    @GET("api/rlmqu9t0/roomtypes/get")
    Observable<RoomTypeDetailResponse> get(@Header("hotelid") String hotelid,
                                    @Query(value = "rtid") int roomTypeId);

    //    获取房间房型
    @GET("api/rlmqu9t0/rooms/roomtype/get")
    Observable<RoomTypeDetailResponse> getByRoomId(@Header("hotelid") String hotelid,
                                            @Query(value = "room_id") int roomId);
}
