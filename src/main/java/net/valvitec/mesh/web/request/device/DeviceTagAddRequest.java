/*
 * Request body that attaches one tag to a list of devices, identified by string ids under the JSON
 * key devIds.
 */
package net.valvitec.mesh.web.request.device;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 设备请求参数
 */
public class DeviceTagAddRequest {

    // 设备uuidList
    @SerializedName("devIds")
    public List<String> uuids;
    // 标签ID
    @SerializedName("tag_id")
    public int tagId;

    public DeviceTagAddRequest() {
    }

    /**
     * Stores the given list as is, so later changes the caller makes to that list change this
     * request too.
     */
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
