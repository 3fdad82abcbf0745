/*
 * Ties a list of IotDevicePin entries, sent under "templetes", to an equipment id and a parent
 * equipment id. The equipment id is boxed and may be null. The parent id is a primitive int that
 * reads as 0 when "parent_equipments_id" is missing.
 */
package net.valvitec.mesh.web.request.roomtype;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import net.valvitec.mesh.entity.IotDevicePin;

public class RoomTypeTemplateRequest {
    @SerializedName("equipments_id")
    public Integer equipmentsId;
    @SerializedName("parent_equipments_id")
    public int parentEquipmentsId;
    @SerializedName("templetes")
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
