package net.valvitec.mesh.web.response.roomtype;

import e.i.c.b0.b_2;

import net.valvitec.mesh.entity.RoomType;
import net.valvitec.mesh.web.base.BaseResponse;

/**
 * Room type detail plus its room and scene counts. The counts start at 0 and roomType at null
 * until set or filled in.
 */
public class RoomTypeDetailResponse extends BaseResponse {
    @b_2("roomCount")
    public int roomCount;

    @b_2("roomtypeSceneCount")
    public int roomtypeSceneCount;

    @b_2("data")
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
