package net.valvitec.mesh.web.request.device;

import e.i.c.b0.b_2;

import java.util.List;

/**
 * 设备请求参数
 */
public class DeviceTagAddRequest {

    // 设备uuidList
    @b_2("devIds")
    public List<String> uuids;
    // 标签ID
    @b_2("tag_id")
    public int tagId;

    public DeviceTagAddRequest() {
    }

    public DeviceTagAddRequest(List<String> uuids, int tagId) {
        this.uuids = uuids;
        this.tagId = tagId;
    }

    public int getTagId() {
        return tagId;
    }

    public List<String> getUuids() {
        return uuids;
    }

    public void setTagId(int tagId) {
        this.tagId = tagId;
    }

    public void setUuids(List<String> uuids) {
        this.uuids = uuids;
    }
}
