package net.valvitec.mesh.web.socketbean.request.order;

import e.i.c.b0.b_2;

public class InfraredStudyData extends BaseData {

    @b_2("key_name")
    public String keyName;

    /**
     * Fixes msgType 1 and objType 6. keyName stays null until set.
     */
    public InfraredStudyData(long deviceId) {
        super(deviceId, 1, 6);
    }

    public String getKeyName() {
        return keyName;
    }

    public void setKeyName(String keyName) {
        this.keyName = keyName;
    }
}
