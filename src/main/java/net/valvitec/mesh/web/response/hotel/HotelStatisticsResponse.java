/*
 * Reply type whose "data" object carries five counts: devices, offline devices, online devices,
 * rooms and scenes. Gson fills each field from the key in its annotation.
 */
package net.valvitec.mesh.web.response.hotel;

import com.google.gson.annotations.SerializedName;

import net.valvitec.mesh.web.base.BaseResponse;

public class HotelStatisticsResponse extends BaseResponse {

    @SerializedName("data")
    public DataBean data;


    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Plain holder for the counts. Its values come only from the reply or from the setters.
     */
    public static class DataBean {

        /**
         * All five counts are primitive ints, so a missing key reads as 0. A 0 here cannot tell an
         * absent key from a true zero.
         */
        @SerializedName("deviceCount")
        public int deviceCount;
        /**
         * Nothing here checks that deviceOnlineCount plus deviceOfflineCount equals deviceCount.
         * For example, 3 online, 2 offline and 7 total would be stored as sent.
         */
        @SerializedName("deviceOfflineCount")
        public int deviceOfflineCount;
        @SerializedName("deviceOnlineCount")
        public int deviceOnlineCount;
        @SerializedName("roomCount")
        public int roomCount;
        @SerializedName("sceneCount")
        public int sceneCount;

        public int getDeviceCount() {
            return deviceCount;
        }

        public void setDeviceCount(int deviceCount) {
            this.deviceCount = deviceCount;
        }

        public int getDeviceOfflineCount() {
            return deviceOfflineCount;
        }

        public void setDeviceOfflineCount(int deviceOfflineCount) {
            this.deviceOfflineCount = deviceOfflineCount;
        }

        public int getDeviceOnlineCount() {
            return deviceOnlineCount;
        }

        public void setDeviceOnlineCount(int deviceOnlineCount) {
            this.deviceOnlineCount = deviceOnlineCount;
        }

        public int getRoomCount() {
            return roomCount;
        }

        public void setRoomCount(int roomCount) {
            this.roomCount = roomCount;
        }

        public int getSceneCount() {
            return sceneCount;
        }

        public void setSceneCount(int sceneCount) {
            this.sceneCount = sceneCount;
        }
    }
}
