package net.valvitec.mesh.web.api;

import io.reactivex.Observable;

import net.valvitec.mesh.web.base.BaseResponse;
import net.valvitec.mesh.web.request.member.MemberAddRequest;
import net.valvitec.mesh.web.request.member.MemberEditRequest;
import net.valvitec.mesh.web.response.member.MemberListResponse;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * These notes are plain block comments, not Javadoc, so documentation tools will not pick them up.
 * Each call sends the "hotelid" header. edit uses PUT on "members/set", and delete puts the member
 * id in the path segment named "id".
 */
public interface MemberApi {
    /*
     * 返回当前用户管理下的成员
     * @param hotelid 所在酒店id
     * @param hotel_id 酒店id
     * @return observable
     * */
    @GET("api/rlmqu9t0/users/members/list")
    Observable<MemberListResponse> members(@Header("hotelid") String hotelid, @Query("hotel_id") int hotel_id);

    /*
     * 添加新的管理成员
     * @param hotelid 所在酒店id
     * @return observable
     * */
    @POST("api/rlmqu9t0/users/members/add")
    Observable<BaseResponse> add(@Header("hotelid") String hotelid, @Body MemberAddRequest addRequest);

    /*
     * 编辑管理成员
     * @param hotelid 所在酒店id
     * @return observable
     * */
    @PUT("api/rlmqu9t0/users/members/set")
    Observable<BaseResponse> edit(@Header("hotelid") String hotelid, @Body MemberEditRequest editRequest);

    /*
     * 删除管理成员
     * @param hotelid 所在酒店id
     * @param member_id 删除的管理成员id
     * @return observable
     * */
    @DELETE("api/rlmqu9t0/users/members/{id}")
    Observable<BaseResponse> delete(@Header("hotelid") String hotelid, @Path("id") int member_id);
}
