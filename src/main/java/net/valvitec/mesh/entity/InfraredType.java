/*
 * Gson model of an infrared device type read from the server, with a screen-only selection flag
 * kept beside the parsed fields.
 */
package net.valvitec.mesh.entity;

import com.google.gson.annotations.SerializedName;

/**
 * An infrared device type (air conditioner, TV, ...). select is the tab chosen on screen and is
 * not part of the JSON.
 */
public class InfraredType {

    /**
     * Being transient, Gson neither reads nor writes it, so every parsed type starts unselected
     * until setSelect is called.
     */
    public transient boolean select;
    @SerializedName("id")
    public int id;
    @SerializedName("name")
    public String name;
    @SerializedName("iconUrl")
    public String iconUrl;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
