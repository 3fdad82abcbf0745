/*
 * Payload with no fields of its own, using msgtype 1 and objtype 1.
 */
package net.valvitec.mesh.web.socketbean.request.order;

public class IOSearchData extends BaseData {

    public IOSearchData(long deviceId) {
        super(deviceId, 1, 1);
    }
}
