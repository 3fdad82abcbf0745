/*
 * Retrofit endpoint that posts a TokenRequest body and emits the parsed TokenResponse through an
 * RxJava Observable.
 */
package net.valvitec.mesh.web.api;

import io.reactivex.Observable;

import net.valvitec.mesh.web.request.pair.TokenRequest;
import net.valvitec.mesh.web.response.pair.TokenResponse;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface PairApi {

    /**
     * Unlike most endpoints, this sends no hotelid header.
     */
    @Deprecated
    @POST("api/rlmqu9t0/rooms/pairs/token")
    Observable<TokenResponse> token(@Body TokenRequest tokenRequest);

}
