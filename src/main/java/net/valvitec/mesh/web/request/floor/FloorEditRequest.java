package net.valvitec.mesh.web.request.floor;

import e.i.c.b0.b_2;

/**
 * Setters store values as given, with no checks. floorId is a primitive int, so it reads 0 until
 * set.
 */
public class FloorEditRequest {

    @b_2("floor_id")
    public int floorId;

    @b_2("name")
    public String name;

    public int getFloorId() {
        return this.floorId;
    }

    public String getName() {
        return this.name;
    }

    public void setFloorId(int floorId) {
        this.floorId = floorId;
    }

    public void setName(String name) {
        this.name = name;
    }
}
