/*
 * Incoming mesh frame with the same from, dest and type keys as MeshBase, but it neither extends
 * MeshBase nor has routing. Its payload stays an unparsed string under msg, whereas
 * MeshTimeReceive parses msg into a typed object.
 */
package net.valvitec.mesh.mesh.entity.receive;

import com.google.gson.annotations.SerializedName;

public class MeshReceive {
    @SerializedName("from")
    public long from;
    @SerializedName("dest")
    public long dest;
    @SerializedName("msg")
    public String msg;
    @SerializedName("type")
    public int type;

    public long getDest() {
        return dest;
    }

    public long getFrom() {
        return from;
    }

    public String getMsg() {
        return msg;
    }

    public int getType() {
        return type;
    }

    public void setDest(long dest) {
        this.dest = dest;
    }

    public void setFrom(long from) {
        this.from = from;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setType(int type) {
        this.type = type;
    }
}
