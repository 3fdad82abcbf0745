package net.valvitec.mesh.web.api;

import io.reactivex.Observable;

import net.valvitec.mesh.web.base.BaseResponse;
import net.valvitec.mesh.web.request.panel.PanelSendRequest;
import net.valvitec.mesh.web.request.panel.PanelSyncRequest;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * 面板相关接口
 */
public interface PanelApi {

    // 发送指令
    @POST("api/rlmqu9t0/devices/acline/send")
    Observable<BaseResponse> send(@Header("hotelid") String hotelid,
                           @Body PanelSendRequest panelSendRequest);

    // 同步面板设备数据
    @POST("api/rlmqu9t0/devices/acline/querystatus")
    Observable<BaseResponse> sync(@Header("hotelid") String hotelid,
                           @Body PanelSyncRequest panelSyncRequest);
}
