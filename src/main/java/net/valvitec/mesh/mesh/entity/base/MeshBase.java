package net.valvitec.mesh.mesh.entity.base;

import e.i.c.b0.b_2;

/**
 * Common header for mesh messages. routing is an Integer, so it stays null when unset, while from,
 * dest and type read 0.
 */
public class MeshBase {
    /**
     * Values for routing. No other value is defined here.
     */
    public static final int ROUTING_SINGLE = 0x01;
    public static final int ROUTING_BROADCAST = 0x02;

    @b_2("from") public long from;
    @b_2("dest") public long dest;
    @b_2("type") public int type;
    @b_2("routing") public Integer routing;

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
