/*
 * Gson-mapped record pairing devId and pin_btn_idx with link_device_id and link_btn_idx, plus
 * room, hotel, sort and upload fields. Instances also arrive as elements of the device_links list
 * inside IotDevicePinTable, so its annotations decide how that nested array is read. The upload
 * flag is accessed as isUpload()/setUpload().
 */
package net.valvitec.mesh.database.table;

import com.google.gson.annotations.SerializedName;

public class IotDeviceLinkTable {
    @SerializedName("devId")
    public String devId;
    @SerializedName("hotel_id")
    public int hotelId;
    @SerializedName("is_upload")
    public boolean isUpload;
    /**
     * linkBtnIndex and pinBtnIndex use the shortened keys link_btn_idx and pin_btn_idx; the
     * annotations must stay when the fields are renamed.
     */
    @SerializedName("link_btn_idx")
    public int linkBtnIndex;
    @SerializedName("link_device_id")
    public String linkDeviceId;
    /**
     * localId is not annotated and travels under the key localId; an absent key leaves it at 0.
     */
    public int localId;
    @SerializedName("pin_btn_idx")
    public int pinBtnIndex;
    @SerializedName("room_id")
    public int roomId;
    @SerializedName("save_time")
    public long saveTime;
    @SerializedName("sort")
    public int sort;

    public String getDevId() {
        return this.devId;
    }

    public int getHotelId() {
        return this.hotelId;
    }

    public int getLinkBtnIndex() {
        return this.linkBtnIndex;
    }

    public String getLinkDeviceId() {
        return this.linkDeviceId;
    }

    public int getLocalId() {
        return this.localId;
    }

    public int getPinBtnIndex() {
        return this.pinBtnIndex;
    }

    public int getRoomId() {
        return this.roomId;
    }

    public long getSaveTime() {
        return this.saveTime;
    }

    public int getSort() {
        return this.sort;
    }

    /**
     * Reads the flag bound to is_upload; setUpload writes it.
     */
    public boolean isUpload() {
        return this.isUpload;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public void setHotelId(int hotelId) {
        this.hotelId = hotelId;
    }

    public void setLinkBtnIndex(int linkBtnIndex) {
        this.linkBtnIndex = linkBtnIndex;
    }

    public void setLinkDeviceId(String linkDeviceId) {
        this.linkDeviceId = linkDeviceId;
    }

    public void setLocalId(int localId) {
        this.localId = localId;
    }

    public void setPinBtnIndex(int pinBtnIndex) {
        this.pinBtnIndex = pinBtnIndex;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public void setSaveTime(long saveTime) {
        this.saveTime = saveTime;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setUpload(boolean isUpload) {
        this.isUpload = isUpload;
    }

    @Override
    public String toString() {
        // Prints all ten fields in a fixed order, with String values in single quotes.
        // IotDevicePinTable.toString reaches this method for each element of its link list.
        StringBuilder newBuilder = new StringBuilder("IotDeviceLinkTable{localId=");
        newBuilder.append(this.localId);
        newBuilder.append(", devId='");
        newBuilder.append(this.devId).append('\'').append(", hotelId=");
        newBuilder.append(this.hotelId);
        newBuilder.append(", roomId=");
        newBuilder.append(this.roomId);
        newBuilder.append(", pinBtnIndex=");
        newBuilder.append(this.pinBtnIndex);
        newBuilder.append(", linkDeviceId='");
        newBuilder.append(this.linkDeviceId).append('\'').append(", linkBtnIndex=");
        newBuilder.append(this.linkBtnIndex);
        newBuilder.append(", sort=");
        newBuilder.append(this.sort);
        newBuilder.append(", saveTime=");
        newBuilder.append(this.saveTime);
        newBuilder.append(", isUpload=");
        newBuilder.append(this.isUpload);
        newBuilder.append('}');
        return newBuilder.toString();
    }
}
