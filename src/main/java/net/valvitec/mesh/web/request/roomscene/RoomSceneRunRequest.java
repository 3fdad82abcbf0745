/*
 * Bundles hotel, room and scene ids into one JSON object with the keys "hotel_id", "room_id" and
 * "scene_id". It can be built empty and filled through the setters, or built whole with the
 * three-argument constructor.
 */
package net.valvitec.mesh.web.request.roomscene;

import com.google.gson.annotations.SerializedName;

public class RoomSceneRunRequest {
    @SerializedName("hotel_id")
    public int hotelId;
    @SerializedName("room_id")
    public int roomId;
    @SerializedName("scene_id")
    public int sceneId;

    /**
     * Leaves every id at 0, so a JSON body that omits a key keeps that id at 0.
     */
    public RoomSceneRunRequest() {}

    public int getHotelId() {
        return this.hotelId;
    }

    public int getRoomId() {
        return this.roomId;
    }

    public int getSceneId() {
        return this.sceneId;
    }

    public void setHotelId(int hotelId) {
        this.hotelId = hotelId;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public void setSceneId(int sceneId) {
        this.sceneId = sceneId;
    }

    public RoomSceneRunRequest(int hotelId, int roomId, int sceneId){
        this.hotelId=hotelId;
        this.roomId=roomId;
        this.sceneId=sceneId;
    }
}
