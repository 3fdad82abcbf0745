/*
 * Describes a full scene as one JSON object: its look (name, color, background, iconUrl), its room
 * id and "rtid", an enabled flag, a match type, and the lists of conditions and actions. Each
 * condition and action points at a device, equipment, pin and attribute by id. Almost every field
 * is a boxed type, so null stands for a value that was not sent. Only sceneType is a primitive.
 */
package net.valvitec.mesh.web.request.roomscene;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SceneRequest {
    @SerializedName("actions")
    public List<Action> actions;
    @SerializedName("background")
    public String background;
    @SerializedName("color")
    public String color;
    @SerializedName("conditions")
    public List<Condition> conditions;
    /**
     * Boxed, so it has three states: true, false, and null when the "enabled" key was absent.
     */
    @SerializedName("enabled")
    public Boolean enabled;
    @SerializedName("iconUrl")
    public String iconUrl;
    /**
     * The Java name differs from the JSON key: this id is read and written under "id", not
     * "scene_id".
     */
    @SerializedName("id")
    public Integer sceneId;
    @SerializedName("name")
    public String name;
    @SerializedName("room_id")
    public Integer roomId;
    @SerializedName("rtid")
    public Integer rtid;
    /**
     * A primitive int, so a missing "scene_type" key leaves 0. With Gson's default settings it is
     * always written out, even if never set.
     */
    @SerializedName("scene_type")
    public int sceneType;
    /**
     * Boxed like the other optional fields, so a request without "match_type" keeps it null rather
     * than 0.
     */
    @SerializedName("match_type")
    public Integer matchType;

    /**
     * One action entry. It names its target by device, equipment, pin and attribute ids, and
     * carries a code and a value, both as strings. Every field is boxed or a String, so any of
     * them is null when the JSON omits it.
     */
    public static class Action{
        @SerializedName("attr_id")
        public Integer attrId;
        @SerializedName("code")
        public String code;
        @SerializedName("device_id")
        public Integer deviceId;
        @SerializedName("equipments_id")
        public Integer equipmentsId;
        /**
         * The action's own "id", separate from the outer scene's "id".
         */
        @SerializedName("id")
        public Integer id;
        @SerializedName("iotpins_id")
        public Integer iotpinsId;
        @SerializedName("value")
        public String value;

        public Integer getAttrId() {
            return this.attrId;
        }

        public String getCode() {
            return this.code;
        }

        public Integer getDeviceId() {
            return this.deviceId;
        }

        public Integer getEquipmentsId() {
            return this.equipmentsId;
        }

        public Integer getId() {
            return this.id;
        }

        public Integer getIotpinsId() {
            return this.iotpinsId;
        }

        public String getValue() {
            return this.value;
        }

        public void setAttrId(Integer attrId) {
            this.attrId = attrId;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setDeviceId(Integer deviceId) {
            this.deviceId = deviceId;
        }

        public void setEquipmentsId(Integer equipmentsId) {
            this.equipmentsId = equipmentsId;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public void setIotpinsId(Integer iotpinsId) {
            this.iotpinsId = iotpinsId;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    /**
     * A condition entry. It has every field of Action plus an operator string and an Integer type.
     * The two classes are separate, so changing one leaves the other's JSON shape as it was.
     */
    public static class Condition{
        @SerializedName("attr_id")
        public Integer attrId;
        @SerializedName("code")
        public String code;
        @SerializedName("device_id")
        public Integer deviceId;
        @SerializedName("equipments_id")
        public Integer equipmentsId;
        @SerializedName("id")
        public Integer id;
        @SerializedName("iotpins_id")
        public Integer iotpinsId;
        /**
         * Held as free text; this class does not limit it to a set of values.
         */
        @SerializedName("operator")
        public String operator;
        @SerializedName("type")
        public Integer type;
        @SerializedName("value")
        public String value;

        public Integer getAttrId() {
            return this.attrId;
        }

        public String getCode() {
            return this.code;
        }

        public Integer getDeviceId() {
            return this.deviceId;
        }

        public Integer getEquipmentsId() {
            return this.equipmentsId;
        }

        public Integer getId() {
            return this.id;
        }

        public Integer getIotpinsId() {
            return this.iotpinsId;
        }

        public String getOperator() {
            return this.operator;
        }

        public Integer getType() {
            return this.type;
        }

        public String getValue() {
            return this.value;
        }

        public void setAttrId(Integer attrId) {
            this.attrId = attrId;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setDeviceId(Integer deviceId) {
            this.deviceId = deviceId;
        }

        public void setEquipmentsId(Integer equipmentsId) {
            this.equipmentsId = equipmentsId;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public void setIotpinsId(Integer iotpinsId) {
            this.iotpinsId = iotpinsId;
        }

        public void setOperator(String operator) {
            this.operator = operator;
        }

        public void setType(Integer type) {
            this.type = type;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing actions through it changes
     * this request. It is null when "actions" was absent.
     */
    public List<Action> getActions() {
        return this.actions;
    }

    public String getBackground() {
        return this.background;
    }

    public String getColor() {
        return this.color;
    }

    /**
     * Like getActions, returns the list itself, or null if "conditions" was not sent.
     */
    public List<Condition> getConditions() {
        return this.conditions;
    }

    /**
     * May return null, and unboxing null into a boolean throws NullPointerException.
     */
    public Boolean getEnabled() {
        return this.enabled;
    }

    public String getIconUrl() {
        return this.iconUrl;
    }

    public Integer getMatchType() {
        return this.matchType;
    }

    public String getName() {
        return this.name;
    }

    public Integer getRoomId() {
        return this.roomId;
    }

    public Integer getRtid() {
        return this.rtid;
    }

    public Integer getSceneId() {
        return this.sceneId;
    }

    /**
     * Returns 0 when no scene type was set, since the field cannot be null.
     */
    public int getSceneType() {
        return this.sceneType;
    }

    public void setActions(List<Action> actions) {
        this.actions = actions;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setConditions(List<Condition> conditions) {
        this.conditions = conditions;
    }

    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setMatchType(Integer matchType) {
        this.matchType = matchType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRoomId(Integer roomId) {
        this.roomId = roomId;
    }

    public void setRtid(Integer rtid) {
        this.rtid = rtid;
    }

    public void setSceneId(Integer sceneId) {
        this.sceneId = sceneId;
    }

    public void setSceneType(int sceneType) {
        this.sceneType = sceneType;
    }
}
