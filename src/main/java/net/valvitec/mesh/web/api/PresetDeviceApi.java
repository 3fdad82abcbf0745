package net.valvitec.mesh.web.api;

import io.reactivex.Observable;

import net.valvitec.mesh.web.response.presetdevice.PresetDeviceListResponse;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

/**
 * 预设设备相关接口
 */
public interface PresetDeviceApi {

    // 查询预设设备列表
    @GET("api/rlmqu9t0/facilities/list")
    Observable<PresetDeviceListResponse> list(@Header("hotelid") String hotelid,
                                       @Query("enabled") Integer enabled);

}
