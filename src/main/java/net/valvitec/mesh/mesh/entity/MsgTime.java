/*
 * Holds a Gson-mapped timing message made of an integer type and three long values, t0, t1 and t2.
 */
package net.valvitec.mesh.mesh.entity;

import com.google.gson.annotations.SerializedName;

public class MsgTime {
    /**
     * These constants are the expected type values, from -1 to 2. The type field itself accepts
     * any int.
     */
    public static final int TIME_SYNC_ERROR = -1;
    public static final int TIME_SYNC_REQUEST = 0;
    public static final int TIME_REQUEST = 1;
    public static final int TIME_REPLY = 2;

    @SerializedName("type")
    public int type;
    @SerializedName("t0")
    public long t0;
    @SerializedName("t1")
    public long t1;
    @SerializedName("t2")
    public long t2;

    public MsgTime() {
    }

    /**
     * Sets only the type, leaving t0, t1 and t2 at 0 until their setters are called.
     */
    public MsgTime(int type) {
        this.type = type;
    }

    public long getT0() {
        return t0;
    }

    public long getT1() {
        return t1;
    }

    public long getT2() {
        return t2;
    }

    public int getType() {
        return type;
    }

    public void setT0(long t0) {
        this.t0 = t0;
    }

    public void setT1(long t1) {
        this.t1 = t1;
    }

    public void setT2(long t2) {
        this.t2 = t2;
    }

    public void setType(int type) {
        this.type = type;
    }
}
