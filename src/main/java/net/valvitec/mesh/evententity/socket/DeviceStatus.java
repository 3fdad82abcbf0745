/*
 * Holds one device status report that Gson fills from JSON, with every field read and written
 * through plain getters and setters that do no checks. A key missing from the JSON leaves numeric
 * fields at 0 and string fields at null.
 */
package net.valvitec.mesh.evententity.socket;

import com.google.gson.annotations.SerializedName;

public class DeviceStatus {

    /**
     * Three JSON keys differ from the Java names: "btn_idx" here, "jsonkey" for jsonKey and
     * "extinfo" for extinfo. Renaming a field is therefore safe only while its annotation is kept.
     */
    @SerializedName("btn_idx")
    public int btnIdx;
    @SerializedName("bridgeId")
    public String bridgeId;
    @SerializedName("jsonkey")
    public String jsonKey;
    @SerializedName("devId")
    public String devId;
    /**
     * The value and seq fields are long, so JSON numbers beyond the int range still fit.
     */
    @SerializedName("value")
    public long value;
    @SerializedName("seq")
    public long seq;
    @SerializedName("extinfo")
    public String extinfo;

    public String getExtinfo() {
        return extinfo;
    }

    public int getBtnIdx() {
        return btnIdx;
    }

    public String getBridgeId() {
        return bridgeId;
    }

    public String getJsonKey() {
        return jsonKey;
    }

    public String getDevId() {
        return devId;
    }

    public long getValue() {
        return value;
    }

    public long getSeq() {
        return seq;
    }

    public void setExtinfo(String extinfo) {
        this.extinfo = extinfo;
    }

    public void setBtnIdx(int btnIdx) {
        this.btnIdx = btnIdx;
    }

    public void setBridgeId(String bridgeId) {
        this.bridgeId = bridgeId;
    }

    public void setJsonKey(String jsonKey) {
        this.jsonKey = jsonKey;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public void setValue(long value) {
        this.value = value;
    }

    public void setSeq(long seq) {
        this.seq = seq;
    }
}
