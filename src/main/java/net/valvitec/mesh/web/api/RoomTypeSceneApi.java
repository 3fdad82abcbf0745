package net.valvitec.mesh.web.api;

import io.reactivex.Observable;

import net.valvitec.mesh.web.base.BaseResponse;
import net.valvitec.mesh.web.request.roomscene.RoomTypeSceneForbiddenRequest;
import net.valvitec.mesh.web.request.roomscene.RoomTypeSceneRunRequest;
import net.valvitec.mesh.web.request.roomscene.SceneRequest;
import net.valvitec.mesh.web.response.roomscene.SceneDataDeviceResponse;
import net.valvitec.mesh.web.response.roomscene.SceneDetailResponse;
import net.valvitec.mesh.web.response.roomscene.SceneListResponse;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * 房型场景接口
 */
public interface RoomTypeSceneApi {

    // 查询场景列表 .
    @GET("api/rlmqu9t0/roomtypes/scenes/list")
    Observable<SceneListResponse> list(@Header("hotelid") String hotelid,
                                @Query("hotel_id") int hotel_id,
                                @Query("rtid") int rtid,
                                @Query("scene_type") Integer scene_type);


    // 查询场景详情 .
    @GET("api/rlmqu9t0/roomtypes/scenes/get")
    Observable<SceneDetailResponse> get(@Header("hotelid") String hotelid,
                                 @Query("id") int id);

    // 获取房型内设备列表 .
    @GET("api/rlmqu9t0/roomtypes/get")
    Observable<SceneDataDeviceResponse> sceneDeviceList(@Header("hotelid") String hotelid,
                                                 @Query("rtid") int rtid);

    // 创建情景模式(房型场景) .
    @POST("api/rlmqu9t0/roomtypes/scenes/add")
    Observable<BaseResponse> add(@Header("hotelid") String hotelid,
                          @Body SceneRequest sceneRequest);

    // 编辑情景模式(房型场景) .
    @PUT("api/rlmqu9t0/roomtypes/scenes/set")
    Observable<BaseResponse> set(@Header("hotelid") String hotelid,
                          @Body SceneRequest sceneRequest);

    // 执行情景模式(房型场景) .
    @POST("api/rlmqu9t0/roomtypes/scenes/run")
    Observable<BaseResponse> run(@Header("hotelid") String hotelid,
                          @Body RoomTypeSceneRunRequest roomSceneRunRequest);

    // 启用/禁用情景模式(房型场景) .
    @POST("api/rlmqu9t0/roomtypes/scenes/forbidden")
    Observable<BaseResponse> forbidden(@Header("hotelid") String hotelid,
                                @Body RoomTypeSceneForbiddenRequest sceneEnableRequest);

    // 删除情景模式(房型场景) .
    @DELETE("api/rlmqu9t0/roomtypes/scenes/{scene_id}")
    Observable<BaseResponse> delete(@Header("hotelid") String hotelid,
                             @Path("scene_id") int scene_id);
}
