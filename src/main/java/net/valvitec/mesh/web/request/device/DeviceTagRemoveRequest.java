package net.valvitec.mesh.web.request.device;

import e.i.c.b0.b_2;

import java.util.List;

/**
 * 设备删除tag
 */
public class DeviceTagRemoveRequest {

    // 设备uuidList
    @b_2("devIds")
    public List<String> devIds;
    // 标签ID
    @b_2("tag_id")
    public int tagId;

    public DeviceTagRemoveRequest() {
    }

    /**
     * The parameter is named uuids but fills devIds. The list is stored as given, so later changes
     * to it show here.
     */
    public DeviceTagRemoveRequest(List<String> uuids, int tagId) {
        this.devIds = uuids;
        this.tagId = tagId;
    }

    public List<String> getDevIds() {
        return devIds;
    }

    public int getTagId() {
        return tagId;
    }

    public void setDevIds(List<String> devIds) {
        this.devIds = devIds;
    }

    public void setTagId(int tagId) {
        this.tagId = tagId;
    }
}
