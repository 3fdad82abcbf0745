package net.valvitec.mesh.web.request.roomtype;

import e.i.c.b0.b_2;

import java.util.List;

import net.valvitec.mesh.entity.PresetDevice;
import net.valvitec.mesh.entity.RoomLayout;

/**
 * Differs from RoomTypeAddRequest by the rtid field and by layouts holding RoomLayout objects
 * instead of strings.
 */
public class RoomTypeEditRequest {
    @b_2("bgUrl")
    public String bgUrl;
    @b_2("hotel_id")
    public int hotelId;
    @b_2("equipments")
    public List<PresetDevice> presetDevices;
    @b_2("layouts")
    public List<RoomLayout> layouts;
    @b_2("name")
    public String name;
    /**
     * Primitive int, so an unset rtid is 0, not null, unlike the Integer rtid in SceneRequest.
     */
    @b_2("rtid")
    public int rtid;

    public String getBgUrl() {
        return this.bgUrl;
    }

    public int getHotelId() {
        return this.hotelId;
    }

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
