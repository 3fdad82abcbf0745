package net.valvitec.mesh.web.api;

import io.reactivex.Observable;

import net.valvitec.mesh.web.response.firmware.FirmwareDownloadResponse;
import net.valvitec.mesh.web.response.firmware.FirmwareOemResponse;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

/**
 * ver is a boxed Integer, so null leaves "apiVersion" out of the query. roleOem takes no hotel
 * header or parameters at all.
 */
public interface FirmwareApi {
    /**
     * 获取固件下载列表
     *
     * @param hotelid 所在酒店ID
     * @param hid     酒店ID
     * @param ver     接口版本号
     * @return observable
     */
    @GET("api/rlmqu9t0/hotels/firmwares/list")
    Observable<FirmwareDownloadResponse> list(@Header("hotelid") String hotelid, @Query("hotel_id") int hid, @Query("apiVersion") Integer ver);

    /**
     * 角色或OEM对应信息
     *
     * @return observable
     */
    @GET("api/rlmqu9t0/firmwares/oemmap")
    Observable<FirmwareOemResponse> roleOem();
}
