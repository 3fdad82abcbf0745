package net.valvitec.mesh.web.api;

import io.reactivex.Observable;

import net.valvitec.mesh.web.response.grant.GrantResponse;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

/**
 * The header hotel and the "hotel_id" query are sent separately and should match.
 */
public interface GrantApi {
    /**
     * 获取当前登录用户的权限
     *
     * @param hotelid 所在酒店id
     * @param hid     酒店id
     * @return observable 用户权限数据
     */
    @GET("api/rlmqu9t0/users/hotels/grants")
    Observable<GrantResponse> grant(@Header("hotelid") String hotelid, @Query("hotel_id") int hid);
}
