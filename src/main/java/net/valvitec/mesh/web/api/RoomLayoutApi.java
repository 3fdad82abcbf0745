package net.valvitec.mesh.web.api;

import io.reactivex.Observable;

import net.valvitec.mesh.web.base.BaseResponse;
import net.valvitec.mesh.web.request.roomlayout.RoomLayoutAddRequest;
import net.valvitec.mesh.web.request.roomlayout.RoomLayoutEditRequest;
import net.valvitec.mesh.web.response.roomlayout.RoomLayoutListResponse;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * 房间布置接口
 */
public interface RoomLayoutApi {

    // 查询房间布置列表 .
    @GET("api/rlmqu9t0/rooms/layouts/list")
    Observable<RoomLayoutListResponse> list(@Header("hotelid") String hotelid,
                                     @Query("room_id") int room_id);

    // 录入房间布置 .
    @Deprecated
    @POST("api/rlmqu9t0/tags/edit")
    Observable<BaseResponse> add(@Header("hotelid") String hotelid,
                          @Body RoomLayoutAddRequest roomLayoutAddRequest);

    // 删除房间布置 .
    @Deprecated
    @DELETE("api/rlmqu9t0/tags/{tag_id}")
    Observable<BaseResponse> delete(@Header("hotelid") String hotelid,
                             @Path("tag_id") int tag_id);

    // 修改房间布置 .
    @Deprecated
    @PUT("api/rlmqu9t0/tags/set")
    Observable<BaseResponse> set(@Header("hotelid") String hotelid,
                          @Body RoomLayoutEditRequest roomLayoutAddRequest);

}
