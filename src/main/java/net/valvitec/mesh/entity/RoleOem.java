/*
 * Carries one hardware role entry as Gson maps it from JSON, exposing each key through a matching
 * getter and setter with no checks or conversion. Every numeric field is a primitive int, so a
 * missing key leaves 0 and cannot be told apart from a real 0, while missing strings stay null.
 */
package net.valvitec.mesh.entity;

import com.google.gson.annotations.SerializedName;

public class RoleOem {

    /**
     * 型号
     */
    @SerializedName("name")
    public String name;

    /**
     * 硬件角色id
     */
    @SerializedName("roletype_id")
    public int roletypeId;

    /**
     * 硬件类型编号
     */
    @SerializedName("roletype_typeid")
    public int roletypeTypeid;

    /**
     * 硬件类型
     */
    @SerializedName("roletype_typestr")
    public String roletypeTypestr;

    /**
     * OEM显示名称
     */
    @SerializedName("roletype_name")
    public String roletypeName;

    /**
     * oemId and the oem string are separate fields; setting one leaves the other unchanged.
     */
    @SerializedName("oem_id")
    public int oemId;

    /**
     * 厂商
     */
    @SerializedName("oem")
    public String oem;

    /**
     * 硬件版本
     */
    @SerializedName("hardwareVer")
    public int hardwareVer;

    /**
     * 版本升级类型
     */
    @SerializedName("ota_type")
    public int otaType;

    /**
     * Returns the raw int from hardwareVer; no version ordering or formatting is applied here.
     */
    public int getHardwareVer() {
        return hardwareVer;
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

    /**
     * A primitive here, while PresetDevice.otaType is a nullable Integer, so a value copied from
     * there needs a null check before unboxing.
     */
    public int getOtaType() {
        return otaType;
    }

    public int getRoletypeId() {
        return roletypeId;
    }

    public String getRoletypeName() {
        return roletypeName;
    }

    public int getRoletypeTypeid() {
        return roletypeTypeid;
    }

    public String getRoletypeTypestr() {
        return roletypeTypestr;
    }

    public void setHardwareVer(int hardwareVer) {
        this.hardwareVer = hardwareVer;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOem(String oem) {
        this.oem = oem;
    }

    public void setOemId(int oemId) {
        this.oemId = oemId;
    }

    public void setOtaType(int otaType) {
        this.otaType = otaType;
    }

    public void setRoletypeId(int roletypeId) {
        this.roletypeId = roletypeId;
    }

    public void setRoletypeName(String roletypeName) {
        this.roletypeName = roletypeName;
    }

    public void setRoletypeTypeid(int roletypeTypeid) {
        this.roletypeTypeid = roletypeTypeid;
    }

    public void setRoletypeTypestr(String roletypeTypestr) {
        this.roletypeTypestr = roletypeTypestr;
    }
}
