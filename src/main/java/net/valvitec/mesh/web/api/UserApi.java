package net.valvitec.mesh.web.api;

import io.reactivex.Observable;

import net.valvitec.mesh.web.base.BaseResponse;
import net.valvitec.mesh.web.request.user.LoginRequest;
import net.valvitec.mesh.web.request.user.RegisterRequest;
import net.valvitec.mesh.web.request.user.SmsLoginRequest;
import net.valvitec.mesh.web.request.user.UpdatePwdRequest;
import net.valvitec.mesh.web.response.user.LoginResponse;
import net.valvitec.mesh.web.response.user.SmsCodeResponse;
import net.valvitec.mesh.web.response.user.UpdatePwdResponse;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 用户相关接口
 */
public interface UserApi {

    // 密码登录 .
    @POST("api/rlmqu9t0/users/login")
    Observable<LoginResponse> login(@Body LoginRequest loginRequest);

    // 注册用户 .
    @POST("api/rlmqu9t0/users/register")
    Observable<BaseResponse> register(@Body RegisterRequest registerRequest);

    // 获取短信验证码 .
    @GET("api/rlmqu9t0/users/sms/code")
    Observable<SmsCodeResponse> smsCode(@Query("mobilePhone") String mobilePhone,
                                 @Query("type") int type);

    // 短信验证码登录 .
    @POST("api/rlmqu9t0/users/sms/login")
    Observable<LoginResponse> smsLogin(@Body SmsLoginRequest loginRequest);

    // 修改密码 .
    @POST("api/rlmqu9t0/users/sms/updatepwd")
    Observable<UpdatePwdResponse> updatePwd(@Body UpdatePwdRequest updatePwdRequest);


}
