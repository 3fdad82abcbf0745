package net.valvitec.mesh.web.request.roomtype;

import e.i.c.b0.b_2;

import java.util.List;

import net.valvitec.mesh.entity.PresetDevice;

/**
 * layouts here is a list of plain strings, while RoomTypeEditRequest holds RoomLayout objects
 * under the same key.
 */
public class RoomTypeAddRequest {
    @b_2("bgUrl")
    public String bgUrl;
    @b_2("hotel_id")
    public int hotelId;
    /**
     * Field presetDevices carries the key equipments. hotelId is an int and is 0 until set.
     */
    @b_2("equipments")
    public List<PresetDevice> presetDevices;
    @b_2("layouts")
    public List<String> layouts;
    @b_2("name")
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
