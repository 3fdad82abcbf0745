package net.valvitec.mesh.web.api;

import io.reactivex.Observable;

import net.valvitec.mesh.web.response.message.MessageResponse;
import net.valvitec.mesh.web.response.message.MessageViewResponse;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Neither call sends a "hotelid" header. messages is paged through the "page" and "pageSize" query
 * values.
 */
public interface MessageApi {
    /*
     * 返回消息列表
     * @param page 分页页码
     * @param pageSize 每页数量
     * @return observable
     * */
    @GET("api/rlmqu9t0/users/msgs/list")
    Observable<MessageResponse> messages(@Query("page") int page, @Query("pageSize") int pageSize);

    /*
     * 返回消息内容
     * @param msg_id 消息id
     * @return observable
     * */
    @GET("api/rlmqu9t0/users/msgs/read")
    Observable<MessageViewResponse> messageView(@Query("msg_id") int msg_id);
}
