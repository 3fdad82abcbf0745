/*
 * Holds a bridge identifier and an integer type, read and written by Gson under the keys "devId"
 * and "type". Because there is no no-argument constructor, Gson creates instances without running
 * the two-argument one.
 */
package net.valvitec.mesh.evententity.socket;

import com.google.gson.annotations.SerializedName;

public class BridgeOnline {

    @SerializedName("devId")
    public String devId;
    @SerializedName("type")
    public int type;

    public BridgeOnline(String devId, int type) {
        this.devId = devId;
        this.type = type;
    }

    public String getDevId() {
        return devId;
    }

    public int getType() {
        return type;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public void setType(int type) {
        this.type = type;
    }
}
