/*
 * Request body that detaches one tag from a list of devices; its JSON keys, devIds and tag_id,
 * match the add request.
 */
package net.valvitec.mesh.web.request.device;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 设备删除tag
 */
public class DeviceTagRemoveRequest {

    // 设备uuidList
    @SerializedName("devIds")
    public List<String> devIds;
    // 标签ID
    @SerializedName("tag_id")
    public int tagId;

    public DeviceTagRemoveRequest() {
    }

    /**
     * The parameter is named uuids but is stored in devIds; the list is kept by reference, not
     * copied.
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
