/*
 * Pairs one room type scene id with a list of per-room entries, under the JSON keys
 * "roomtype_scenes_id" and "rooms". Each entry holds a room id and an enabled flag. No constructor
 * takes values, so callers fill both fields through setters.
 */
package net.valvitec.mesh.web.request.roomscene;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RoomTypeSceneForbiddenRequest {
    @SerializedName("rooms")
    public List<RoomForbidden> roomForbiddens;
    @SerializedName("roomtype_scenes_id")
    public int roomTypeScenesId;

    /**
     * One room entry. A missing "enabled" key reads as false and a missing "room_id" reads as 0.
     */
    public static class RoomForbidden {
        @SerializedName("enabled")
        public boolean enabled;
        @SerializedName("room_id")
        public int roomId;

        public int getRoomId() {
            return this.roomId;
        }

        public boolean isEnabled() {
            return this.enabled;
        }

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }

        public void setRoomId(int roomId) {
            this.roomId = roomId;
        }
    }

    /**
     * Returns the stored list itself, so a caller's edits change this request.
     */
    public List<RoomForbidden> getRoomForbiddens() {
        return this.roomForbiddens;
    }

    public int getRoomTypeScenesId() {
        return this.roomTypeScenesId;
    }

    public void setRoomForbiddens(List<RoomForbidden> roomForbiddens) {
        this.roomForbiddens = roomForbiddens;
    }

    public void setRoomTypeScenesId(int roomTypeScenesId) {
        this.roomTypeScenesId = roomTypeScenesId;
    }
}
