/*
 * Holds one infrared library brand that Gson fills from JSON: its id, name, logo URL and protocol
 * string, all read-only through getters.
 */
package net.valvitec.mesh.entity;

import com.google.gson.annotations.SerializedName;

/**
 * A brand in the infrared code library of one device type.
 */
public class InfraredBrand {

    @SerializedName("id")
    public int id;
    @SerializedName("name")
    public String name;
    @SerializedName("logoUrl")
    public String logoUrl;
    @SerializedName("protocol")
    public String protocol;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public String getProtocol() {
        return protocol;
    }
}
