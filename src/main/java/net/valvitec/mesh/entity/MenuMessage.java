/*
 * Holds one message record as Gson maps it from JSON keys such as msg_type and createdAt. The
 * fields are public, and the getters and setters only pass values through, with dates kept as
 * unparsed strings.
 */
package net.valvitec.mesh.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 消息
 */
public class MenuMessage {

    @SerializedName("id")
    public int id;

    @SerializedName("acuid")
    public int acuid;

    /**
     * 消息类型
     */
    @SerializedName("msg_type")
    public int msgType;

    /**
     * 消息内容
     */
    @SerializedName("content")
    public String content;

    /**
     * 创建时间
     */
    @SerializedName("createdAt")
    public String createdAt;

    /**
     * 是否已读
     */
    @SerializedName("isRead")
    public boolean isRead;

    /**
     * A second date string beside createdAt; nothing here derives one from the other, so each must
     * be filled on its own.
     */
    @SerializedName("showDate")
    public String showDate;

    public int getAcuid() {
        return acuid;
    }

    public int getId() {
        return id;
    }

    public int getMsgType() {
        return msgType;
    }

    public String getContent() {
        return content;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getShowDate() {
        return showDate;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setAcuid(int acuid) {
        this.acuid = acuid;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    /**
     * Paired with isRead() below; the JSON key "isRead" comes from the annotation on the field,
     * not from the names of these accessors.
     */
    public void setRead(boolean read) {
        isRead = read;
    }

    public void setShowDate(String showDate) {
        this.showDate = showDate;
    }

    public boolean isRead() {
        return isRead;
    }
}
