package net.valvitec.mesh.web.api;

import io.reactivex.Observable;

import net.valvitec.mesh.web.response.role.RoleListResponse;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

/**
 * 角色相关接口
 */
public interface RoleApi {

    // 查询角色列表
    @GET("api/rlmqu9t0/roles/hotels/list")
    Observable<RoleListResponse> list(@Header("hotelid") String hotelid,
                               @Query("hotel_id") int hotelId);

}
