/*
 * Carries an infrared save body that Gson binds. It holds a device, its optional brand and
 * facility ids, and a list of key entries read from irKeyData. Gson builds one KeyData object for
 * each array element and stores them in keyDatas in array order. The class itself only holds and
 * returns what was parsed.
 */
package net.valvitec.mesh.web.request.infrared;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class InfraredSaveRequest {

    /**
     * One key entry from the irKeyData array. It is static so Gson can create it without an
     * enclosing InfraredSaveRequest instance.
     */
    public static class KeyData {

        /**
         * bit and value are primitive longs, so a missing key gives 0.
         */
        @SerializedName("bit")
        public long bit;

        /**
         * Integer rather than int, so an absent id stays null and can be told apart from 0.
         */
        @SerializedName("id")
        public Integer id;

        @SerializedName("key_name")
        public String keyName;

        @SerializedName("name")
        public String name;

        @SerializedName("protocol_name")
        public String protocolName;

        /**
         * Gson fills this with one Long per JSON array element. A missing key leaves the list
         * null, and an empty array gives an empty list.
         */
        @SerializedName("raw")
        public List<Long> raw;

        @SerializedName("value")
        public long value;

        public long getBit() {
            return this.bit;
        }

        public Integer getId() {
            return this.id;
        }

        public String getKeyName() {
            return this.keyName;
        }

        public String getName() {
            return this.name;
        }

        public String getProtocolName() {
            return this.protocolName;
        }

        public List<Long> getRaw() {
            return this.raw;
        }

        public long getValue() {
            return this.value;
        }

        public void setBit(long bit) {
            this.bit = bit;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public void setKeyName(String keyName) {
            this.keyName = keyName;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setProtocolName(String protocolName) {
            this.protocolName = protocolName;
        }

        /**
         * Stores the caller's list reference as is, so later changes to that list show through
         * getRaw.
         */
        public void setRaw(List<Long> raw) {
            this.raw = raw;
        }

        public void setValue(long value) {
            this.value = value;
        }
    }

    /**
     * brand_id and facilities_id are wrapper Integers and stay null when absent. device_id is a
     * primitive int and defaults to 0.
     */
    @SerializedName("brand_id")
    public Integer brandId;

    @SerializedName("devId")
    public String devId;

    @SerializedName("device_id")
    public int deviceId;

    @SerializedName("facilities_id")
    public Integer facilitiesId;

    /**
     * The field name keyDatas differs from the JSON key irKeyData, so only this annotation links
     * them; renaming the field leaves the key unchanged.
     */
    @SerializedName("irKeyData")
    public List<KeyData> keyDatas;

    @SerializedName("name")
    public String name;

    public Integer getBrandId() {
        return this.brandId;
    }

    public String getDevId() {
        return this.devId;
    }

    public int getDeviceId() {
        return this.deviceId;
    }

    public Integer getFacilitiesId() {
        return this.facilitiesId;
    }

    public List<KeyData> getKeyDatas() {
        return this.keyDatas;
    }

    public String getName() {
        return this.name;
    }

    public void setBrandId(Integer brandId) {
        this.brandId = brandId;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public void setDeviceId(int deviceId) {
        this.deviceId = deviceId;
    }

    public void setFacilitiesId(Integer facilitiesId) {
        this.facilitiesId = facilitiesId;
    }

    /**
     * Keeps the given list reference rather than a copy, so the caller and this object share one
     * list.
     */
    public void setKeyDatas(List<KeyData> keyDatas) {
        this.keyDatas = keyDatas;
    }

    public void setName(String name) {
        this.name = name;
    }
}
