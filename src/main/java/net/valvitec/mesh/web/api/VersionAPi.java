package net.valvitec.mesh.web.api;

import io.reactivex.Observable;

import net.valvitec.mesh.web.response.version.VersionResponse;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * 应用版本相关接口
 */
public interface VersionAPi {

    // 检查app是否有新版本
    @GET("api/rlmqu9t0/versions/upgrade")
    Observable<VersionResponse> version(@Query("currentVersionCode") int currentVersionCode);
}
