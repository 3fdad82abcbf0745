/*
 * Has the same shape as the add request plus an "rtid" key, with one difference. Here "layouts"
 * holds RoomLayout objects rather than strings, so the same JSON key expects objects on edit and
 * plain strings on add.
 */
package net.valvitec.mesh.web.request.roomtype;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import net.valvitec.mesh.entity.PresetDevice;
import net.valvitec.mesh.entity.RoomLayout;

public class RoomTypeEditRequest {
    @SerializedName("bgUrl")
    public String bgUrl;
    @SerializedName("hotel_id")
    public int hotelId;
    /**
     * Bound to "equipments", as in the add request.
     */
    @SerializedName("equipments")
    public List<PresetDevice> presetDevices;
    @SerializedName("layouts")
    public List<RoomLayout> layouts;
    @SerializedName("name")
    public String name;
    /**
     * A primitive int, so a body without "rtid" yields 0 rather than null.
     */
    @SerializedName("rtid")
    public int rtid;

    public String getBgUrl() {
        return this.bgUrl;
    }

    public int getHotelId() {
        return this.hotelId;
    }

    /**
     * Returns the stored list, not a copy, or null if "layouts" was absent.
     */
    public List<RoomLayout> getLayouts() {
        return this.layouts;
    }

    public String getName() {
        return this.name;
    }

    public List<PresetDevice> getPresetDevices() {
        return this.presetDevices;
    }

    public int getRtid() {
        return this.rtid;
    }

    public void setBgUrl(String bgUrl) {
        this.bgUrl = bgUrl;
    }

    public void setHotelId(int hotelId) {
        this.hotelId = hotelId;
    }

    public void setLayouts(List<RoomLayout> layouts) {
        this.layouts = layouts;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPresetDevices(List<PresetDevice> presetDevices) {
        this.presetDevices = presetDevices;
    }

    public void setRtid(int rtid) {
        this.rtid = rtid;
    }
}
