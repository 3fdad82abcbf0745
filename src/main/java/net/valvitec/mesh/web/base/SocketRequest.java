/*
 * Base frame holding only the type number; it is 0 until setType is called, and subclasses add the
 * rest.
 */
package net.valvitec.mesh.web.base;

import com.google.gson.annotations.SerializedName;

/**
 * Base of the web-socket frames the app sends (register and order); "type" tells them apart, as
 * it does in SocketResponse.
 */
public class SocketRequest {

    @SerializedName("type")
    public int type;

    public void setType(int type) {
        this.type = type;
    }
}
