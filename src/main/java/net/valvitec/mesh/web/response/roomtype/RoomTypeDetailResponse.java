/*
 * Carries a room type detail reply. Gson fills the public fields by their serialized names, the
 * getters and setters only read or replace them, and the shared reply fields come from
 * BaseResponse.
 */
package net.valvitec.mesh.web.response.roomtype;

import com.google.gson.annotations.SerializedName;

import net.valvitec.mesh.entity.RoomType;
import net.valvitec.mesh.web.base.BaseResponse;

public class RoomTypeDetailResponse extends BaseResponse {
    @SerializedName("roomCount")
    public int roomCount;

    @SerializedName("roomtypeSceneCount")
    public int roomtypeSceneCount;

    /**
     * Bound to the generic key data, so the Java field name can change but the annotation must
     * stay as it is.
     */
    @SerializedName("data")
    public RoomType roomType;

    public int getRoomCount() {
        return roomCount;
    }

    public RoomType getRoomType() {
        return roomType;
    }

    public int getRoomtypeSceneCount() {
        return roomtypeSceneCount;
    }

    public void setRoomCount(int roomCount) {
        this.roomCount = roomCount;
    }

    public void setRoomType(RoomType roomType) {
        this.roomType = roomType;
    }

    public void setRoomtypeSceneCount(int roomtypeSceneCount) {
        this.roomtypeSceneCount = roomtypeSceneCount;
    }
}
