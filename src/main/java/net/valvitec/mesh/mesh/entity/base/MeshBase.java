/*
 * Gson-mapped envelope of a mesh message holding sender, destination and a type code, with an
 * optional routing value; MeshOTAResponse and MeshTimeReceive extend it with their payloads.
 */
package net.valvitec.mesh.mesh.entity.base;

import com.google.gson.annotations.SerializedName;

public class MeshBase {
    public static final int ROUTING_SINGLE = 0x01;
    public static final int ROUTING_BROADCAST = 0x02;

    @SerializedName("from") public long from;
    @SerializedName("dest") public long dest;
    @SerializedName("type") public int type;
    /**
     * Boxed, so it stays null when the JSON has no routing key, while the primitive fields read as
     * 0; ROUTING_SINGLE and ROUTING_BROADCAST are the values named here.
     */
    @SerializedName("routing") public Integer routing;

    public long getFrom() {
        return from;
    }

    public long getDest() {
        return dest;
    }

    public int getType() {
        return type;
    }

    public Integer getRouting() {
        return routing;
    }

    public void setFrom(long from) {
        this.from = from;
    }

    public void setDest(long dest) {
        this.dest = dest;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setRouting(Integer routing) {
        this.routing = routing;
    }
}
