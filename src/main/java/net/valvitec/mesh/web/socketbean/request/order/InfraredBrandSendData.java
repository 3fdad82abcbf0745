/*
 * Infrared payload that names a model, a protocol and a key rather than giving raw codes. It uses
 * the same msgtype 3 and objtype 5 as InfraredSendData, so on the wire the two differ only in
 * which fields they carry.
 */
package net.valvitec.mesh.web.socketbean.request.order;

import com.google.gson.annotations.SerializedName;

public class InfraredBrandSendData extends BaseData {

    @SerializedName("model_name")
    public String modelName;

    @SerializedName("protocol_name")
    public String protocolName;

    @SerializedName("key_name")
    public String keyName;

    /**
     * The three names start null, and only the setters fill them.
     */
    public InfraredBrandSendData(long deviceId) {
        super(deviceId, 3, 5);
    }

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public String getProtocolName() {
        return protocolName;
    }

    public void setProtocolName(String protocolName) {
        this.protocolName = protocolName;
    }

    public String getKeyName() {
        return keyName;
    }

    public void setKeyName(String keyName) {
        this.keyName = keyName;
    }
}
