package net.valvitec.mesh.web.api;

import io.reactivex.Observable;

import net.valvitec.mesh.web.base.BaseResponse;
import net.valvitec.mesh.web.request.roomscene.RoomSceneRunRequest;
import net.valvitec.mesh.web.request.roomscene.SceneEnableRequest;
import net.valvitec.mesh.web.request.roomscene.SceneRequest;
import net.valvitec.mesh.web.response.roomscene.SceneDetailResponse;
import net.valvitec.mesh.web.response.roomscene.SceneDeviceResponse;
import net.valvitec.mesh.web.response.roomscene.SceneImageListResponse;
import net.valvitec.mesh.web.response.roomscene.SceneListResponse;
import net.valvitec.mesh.web.response.roomscene.SceneLogResponse;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * 房间场景接口
 */
public interface RoomSceneApi {

    // 查询场景列表 .
    @GET("api/rlmqu9t0/scenes/list")
    Observable<SceneListResponse> list(@Header("hotelid") String hotelid,
                                @Query("hotel_id") int hotel_id,
                                @Query("room_id") int room_id,
                                @Query("scene_type") Integer scene_type);

    // 查询全部场景列表 .
    @GET("api/rlmqu9t0/scenes/all")
    Observable<SceneListResponse> listAll(@Header("hotelid") String hotelid,
                                   @Query("hotel_id") int hotel_id,
                                   @Query("room_id") int room_id,
                                   @Query("scene_type") Integer scene_type);

    // 查询场景背景图片列表 .
    @GET("api/rlmqu9t0/scenes/bglist")
    Observable<SceneImageListResponse> bgList();

    // 查询场景日志 .
    @GET("api/rlmqu9t0/scenes/logs")
    Observable<SceneLogResponse> log(@Header("hotelid") String hotelid,
                              @Query("hotel_id") int hotel_id,
                              @Query("room_id") int room_id,
                              @Query("scene_id") int scene_id);

    // 获取场景内设备列表 .
    @GET("api/rlmqu9t0/devices/list")
    Observable<SceneDeviceResponse> sceneDeviceList(@Header("hotelid") String hotelid,
                                             @Query("hotel_id") int hotel_id,
                                             @Query("room_id") int room_id);

    // 查询场景详情 .
    @GET("api/rlmqu9t0/scenes/get")
    Observable<SceneDetailResponse> get(@Header("hotelid") String hotelid,
                                 @Query("id") int scene_id);

    // 创建情景模式(场景) .
    @POST("api/rlmqu9t0/scenes/add")
    Observable<BaseResponse> add(@Header("hotelid") String hotelid,
                          @Body SceneRequest sceneRequest);

    // 编辑情景模式(场景) .
    @PUT("api/rlmqu9t0/scenes/set")
    Observable<BaseResponse> set(@Header("hotelid") String hotelid,
                          @Body SceneRequest sceneRequest);

    // 执行情景模式(场景) .
    @POST("api/rlmqu9t0/scenes/run")
    Observable<BaseResponse> run(@Header("hotelid") String hotelid,
                          @Body RoomSceneRunRequest roomSceneRunRequest);

    // 启用/禁用情景模式(场景) .
    @POST("api/rlmqu9t0/scenes/enable")
    Observable<BaseResponse> enable(@Header("hotelid") String hotelid,
                             @Body SceneEnableRequest sceneEnableRequest);

    // 删除情景模式(场景) .
    @DELETE("api/rlmqu9t0/scenes/{scene_id}")
    Observable<BaseResponse> delete(@Header("hotelid") String hotelid,
                             @Path("scene_id") int scene_id);
}
