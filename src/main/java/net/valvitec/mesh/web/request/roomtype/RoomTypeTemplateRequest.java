package net.valvitec.mesh.web.request.roomtype;

import e.i.c.b0.b_2;

import java.util.List;

import net.valvitec.mesh.entity.IotDevicePin;

/**
 * equipmentsId is Integer and may be null, while parentEquipmentsId is int and reads 0 when unset.
 */
public class RoomTypeTemplateRequest {
    @b_2("equipments_id")
    public Integer equipmentsId;
    @b_2("parent_equipments_id")
    public int parentEquipmentsId;
    /**
     * Field presetDevicePins carries the key templetes, the same key RoomTypeRequest uses for its
     * own template list.
     */
    @b_2("templetes")
    public List<IotDevicePin> presetDevicePins;

    public Integer getEquipmentsId() {
        return this.equipmentsId;
    }

    public int getParentEquipmentsId() {
        return this.parentEquipmentsId;
    }

    public List<IotDevicePin> getPresetDevicePins() {
        return this.presetDevicePins;
    }

    public void setEquipmentsId(Integer equipmentsId) {
        this.equipmentsId = equipmentsId;
    }

    public void setParentEquipmentsId(int parentEquipmentsId) {
        this.parentEquipmentsId = parentEquipmentsId;
    }

    public void setPresetDevicePins(List<IotDevicePin> presetDevicePins) {
        this.presetDevicePins = presetDevicePins;
    }
}
