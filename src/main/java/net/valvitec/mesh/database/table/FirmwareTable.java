/*
 * Plain data holder for one firmware record, read from and written to JSON by Gson through the
 * keys in its @SerializedName annotations. It has a getter and a setter for each field and no
 * other logic. Java field names and JSON keys differ in places, so the annotations, not the Java
 * names, decide the wire format.
 */
package net.valvitec.mesh.database.table;

import com.google.gson.annotations.SerializedName;

public class FirmwareTable {
    @SerializedName("hotel_id")
    public int hotelId;
    /**
     * value = "id" is the same mapping as a bare "id".
     */
    @SerializedName(value = "id")
    public int id;
    public int localId;
    @SerializedName("name")
    public String name;
    @SerializedName("oem")
    public String oem;
    @SerializedName("oem_id")
    public int oemId;
    @SerializedName("ota_type")
    public int otaType;
    /**
     * role is filled from the roletype_typeid key. Renaming the Java field leaves the JSON key
     * unchanged, but editing the annotation changes it.
     */
    @SerializedName("roletype_typeid")
    public int role;
    @SerializedName("roletype_name")
    public String roletypeName;
    @SerializedName("roletype_typestr")
    public String roletypeTypestr;
    @SerializedName("url")
    public String url;
    @SerializedName("version")
    public int version;

    public int getHotelId() {
        return this.hotelId;
    }

    public int getId() {
        return this.id;
    }

    public int getLocalId() {
        return this.localId;
    }

    public String getName() {
        return this.name;
    }

    public String getOem() {
        return this.oem;
    }

    public int getOemId() {
        return this.oemId;
    }

    public int getOtaType() {
        return this.otaType;
    }

    public int getRole() {
        return this.role;
    }

    public String getRoletypeName() {
        return this.roletypeName;
    }

    public String getRoletypeTypestr() {
        return this.roletypeTypestr;
    }

    public String getUrl() {
        return this.url;
    }

    public int getVersion() {
        return this.version;
    }

    public void setHotelId(int hotelId) {
        this.hotelId = hotelId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLocalId(int localId) {
        this.localId = localId;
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

    public void setRole(int role) {
        this.role = role;
    }

    public void setRoletypeName(String roletypeName) {
        this.roletypeName = roletypeName;
    }

    public void setRoletypeTypestr(String roletypeTypestr) {
        this.roletypeTypestr = roletypeTypestr;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVersion(int version) {
        this.version = version;
    }
}
