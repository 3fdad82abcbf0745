/*
 * Maps one role and OEM entry from JSON, pairing a role type id, name and type string with an OEM
 * id and name, a hardware version and an OTA type.
 */
package net.valvitec.mesh.database.table;

import com.google.gson.annotations.SerializedName;

public class RoleOemTable {
    public int localId;
    @SerializedName("name")
    public String name;
    @SerializedName("oem_id")
    public int oemId;
    @SerializedName("oem")
    public String oem;
    @SerializedName("hardware_ver")
    public int hardwareVer;
    @SerializedName("ota_type")
    public int otaType;
    /**
     * Bound to "roletype_typeid", the same key ProductTable uses for productTypeId rather than for
     * its own role field.
     */
    @SerializedName("roletype_typeid")
    public int role;
    @SerializedName("roletype_name")
    public String roletypeName;
    @SerializedName("roletype_typestr")
    public String roletypeTypestr;

    public int getLocalId() {
        return localId;
    }

    public void setLocalId(int localId) {
        this.localId = localId;
    }


    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getOemId() {
        return oemId;
    }

    public void setOemId(int oemId) {
        this.oemId = oemId;
    }

    public String getOem() {
        return oem;
    }

    public void setOem(String oem) {
        this.oem = oem;
    }

    public int getHardwareVer() {
        return hardwareVer;
    }

    public void setHardwareVer(int hardwareVer) {
        this.hardwareVer = hardwareVer;
    }

    public int getOtaType() {
        return otaType;
    }

    public void setOtaType(int otaType) {
        this.otaType = otaType;
    }

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public String getRoletypeName() {
        return roletypeName;
    }

    public void setRoletypeName(String roletypeName) {
        this.roletypeName = roletypeName;
    }

    public String getRoletypeTypestr() {
        return roletypeTypestr;
    }

    public void setRoletypeTypestr(String roletypeTypestr) {
        this.roletypeTypestr = roletypeTypestr;
    }
}
