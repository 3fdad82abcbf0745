/*
 * Gathers the data for a new room type: a hotel id, a name, a bgUrl string, the preset devices and
 * the layouts given as plain strings. No constructor is declared, so instances come from Gson or
 * from the default constructor and setters.
 */
package net.valvitec.mesh.web.request.roomtype;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import net.valvitec.mesh.entity.PresetDevice;

public class RoomTypeAddRequest {
    @SerializedName("bgUrl")
    public String bgUrl;
    @SerializedName("hotel_id")
    public int hotelId;
    /**
     * The Java name differs from the key: the devices are read from and written to "equipments".
     */
    @SerializedName("equipments")
    public List<PresetDevice> presetDevices;
    @SerializedName("layouts")
    public List<String> layouts;
    @SerializedName("name")
    public String name;

    public String getBgUrl() {
        return this.bgUrl;
    }

    public int getHotelId() {
        return this.hotelId;
    }

    public List<String> getLayouts() {
        return this.layouts;
    }

    public String getName() {
        return this.name;
    }

    public List<PresetDevice> getPresetDevices() {
        return this.presetDevices;
    }

    public void setBgUrl(String bgUrl) {
        this.bgUrl = bgUrl;
    }

    public void setHotelId(int hotelId) {
        this.hotelId = hotelId;
    }

    public void setLayouts(List<String> layouts) {
        this.layouts = layouts;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPresetDevices(List<PresetDevice> presetDevices) {
        this.presetDevices = presetDevices;
    }
}
