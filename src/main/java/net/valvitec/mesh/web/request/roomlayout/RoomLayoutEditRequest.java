/*
 * Carries a tag id and a name for a room layout edit, as JSON under the keys "tag_id" and "name".
 * Renaming the Java fields leaves that JSON shape unchanged.
 */
package net.valvitec.mesh.web.request.roomlayout;

import com.google.gson.annotations.SerializedName;

public class RoomLayoutEditRequest {
    @SerializedName("tag_id")
    public int tagId;
    @SerializedName("name")
    public String name;

    public RoomLayoutEditRequest(int tagId, String name) {
        this.tagId = tagId;
        this.name = name;
    }

    public String getName() {
        return this.name;
    }

    public int getTagId() {
        return this.tagId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTagId(int tagId) {
        this.tagId = tagId;
    }
}
