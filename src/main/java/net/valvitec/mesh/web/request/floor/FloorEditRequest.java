/*
 * Carries a floor edit body that Gson binds from the keys floor_id and name. An absent floor_id
 * leaves the int at 0, and an absent name stays null.
 */
package net.valvitec.mesh.web.request.floor;

import com.google.gson.annotations.SerializedName;

public class FloorEditRequest {

    @SerializedName("floor_id")
    public int floorId;

    @SerializedName("name")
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
