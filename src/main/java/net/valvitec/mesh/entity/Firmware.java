/*
 * Read-only holder that Gson fills from a firmware JSON entry by field name. It carries the OEM,
 * OTA type, role type, download URL and integer version of one file, and has getters only.
 */
package net.valvitec.mesh.entity;

import com.google.gson.annotations.SerializedName;

/**
 * A firmware file offered for a hotel. The keys are those of FirmwareTable, where FirmwareUtil
 * stores it; url may be relative to the server.
 */
public class Firmware {

    @SerializedName("id")
    public int id;
    @SerializedName("name")
    public String name;
    @SerializedName("oem")
    public String oem;
    @SerializedName("oem_id")
    public int oemId;
    @SerializedName("ota_type")
    public int otaType;
    /**
     * The role type id of the devices this firmware is for, read from "roletype_typeid".
     */
    @SerializedName("roletype_typeid")
    public int role;
    @SerializedName("roletype_name")
    public String roletypeName;
    @SerializedName("roletype_typestr")
    public String roletypeTypestr;
    /**
     * May be relative to the server, so callers must resolve it before downloading.
     */
    @SerializedName("url")
    public String url;
    /**
     * A whole number, so versions compare with plain integer comparison.
     */
    @SerializedName("version")
    public int version;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getOem() {
        return oem;
    }

    public int getOemId() {
        return oemId;
    }

    public int getOtaType() {
        return otaType;
    }

    public int getRole() {
        return role;
    }

    public String getRoletypeName() {
        return roletypeName;
    }

    public String getRoletypeTypestr() {
        return roletypeTypestr;
    }

    public String getUrl() {
        return url;
    }

    public int getVersion() {
        return version;
    }
}
