/*
 * Describes one scene as returned in a JSON reply: Gson maps the "data" object to DataBean, whose
 * scalar fields hold the scene's own settings and whose two lists hold its condition and action
 * entries. ConditionsBean and ActionsBean share most of their keys; conditions add "operator" and
 * "type". Gson writes the public fields directly by their serialized names rather than through the
 * setters. Fields typed int or boolean read as 0 or false when their key is missing, while String,
 * Integer and List fields stay null.
 */
package net.valvitec.mesh.web.response.roomscene;

import java.util.List;

import net.valvitec.mesh.web.base.BaseResponse;

public class SceneDetailResponse extends BaseResponse {

    @com.google.gson.annotations.SerializedName("data")
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * id, roomId, hotelId, sceneType and matchType are primitive ints, so a missing or null
         * key leaves 0 and gives no sign that the value was absent.
         */
        @com.google.gson.annotations.SerializedName("id")
        public int id;
        @com.google.gson.annotations.SerializedName("scene_sn")
        public String sceneSn;
        /**
         * enabled defaults to false when the key is missing, so isEnabled() returns false for a
         * reply without it.
         */
        @com.google.gson.annotations.SerializedName("enabled")
        public boolean enabled;
        @com.google.gson.annotations.SerializedName("name")
        public String name;
        @com.google.gson.annotations.SerializedName("background")
        public String background;
        @com.google.gson.annotations.SerializedName("color")
        public String color;
        @com.google.gson.annotations.SerializedName("room_id")
        public int roomId;
        @com.google.gson.annotations.SerializedName("hotel_id")
        public int hotelId;
        @com.google.gson.annotations.SerializedName("scene_type")
        public int sceneType;
        /**
         * iconUrl, background and color are plain strings copied from the JSON without any
         * checking of their format.
         */
        @com.google.gson.annotations.SerializedName("iconUrl")
        public String iconUrl;
        @com.google.gson.annotations.SerializedName("match_type")
        public int matchType;
        /**
         * createdAt is kept as the raw JSON string; no date parsing happens here, so callers must
         * parse it themselves.
         */
        @com.google.gson.annotations.SerializedName("createdAt")
        public String createdAt;
        /**
         * Both lists stay null, not empty, when their key is absent, so iterating getConditions()
         * or getActions() without a null check throws NullPointerException for such a reply.
         */
        @com.google.gson.annotations.SerializedName("conditions")
        public List<ConditionsBean> conditions;
        @com.google.gson.annotations.SerializedName("actions")
        public List<ActionsBean> actions;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getSceneSn() {
            return sceneSn;
        }

        public void setSceneSn(String sceneSn) {
            this.sceneSn = sceneSn;
        }

        public boolean isEnabled() {
            return enabled;
        }

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getBackground() {
            return background;
        }

        public void setBackground(String background) {
            this.background = background;
        }

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public int getRoomId() {
            return roomId;
        }

        public void setRoomId(int roomId) {
            this.roomId = roomId;
        }

        public int getHotelId() {
            return hotelId;
        }

        public void setHotelId(int hotelId) {
            this.hotelId = hotelId;
        }

        public int getSceneType() {
            return sceneType;
        }

        public void setSceneType(int sceneType) {
            this.sceneType = sceneType;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }

        public int getMatchType() {
            return matchType;
        }

        public void setMatchType(int matchType) {
            this.matchType = matchType;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public void setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
        }

        /**
         * Returns the list held by the field itself, not a copy, so changes made by the caller
         * show up in this object.
         */
        public List<ConditionsBean> getConditions() {
            return conditions;
        }

        public void setConditions(List<ConditionsBean> conditions) {
            this.conditions = conditions;
        }

        public List<ActionsBean> getActions() {
            return actions;
        }

        public void setActions(List<ActionsBean> actions) {
            this.actions = actions;
        }

        /**
         * One condition entry of the scene. Unlike ActionsBean it also carries "operator" and
         * "type"; the other keys match, so a change to a shared key needs making in both classes.
         */
        public static class ConditionsBean {

            @com.google.gson.annotations.SerializedName("id")
            public int id;
            /**
             * equipmentsId, attr_id and roletypeTypeid are Integer, so a null or missing key stays
             * null here; iotpinsId and deviceId are int and fall back to 0 instead.
             */
            @com.google.gson.annotations.SerializedName("equipments_id")
            public Integer equipmentsId;
            @com.google.gson.annotations.SerializedName("attr_id")
            public Integer attr_id;
            @com.google.gson.annotations.SerializedName("iotpins_id")
            public int iotpinsId;
            @com.google.gson.annotations.SerializedName("device_id")
            public int deviceId;
            @com.google.gson.annotations.SerializedName("roletype_typeid")
            public Integer roletypeTypeid;
            @com.google.gson.annotations.SerializedName("name")
            public String name;
            @com.google.gson.annotations.SerializedName("value")
            public String value;
            /**
             * Gson reads this field from either "code" or "json_key_name", so replies using either
             * key fill codeX; when serialized it is written as "code".
             */
            @com.google.gson.annotations.SerializedName(value = "code", alternate = "json_key_name")
            public String codeX;
            @com.google.gson.annotations.SerializedName("operator")
            public String operator;
            @com.google.gson.annotations.SerializedName("type")
            public int type;
            @com.google.gson.annotations.SerializedName("isDeleted")
            public boolean isDeleted;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            /**
             * Returns null when the reply had no equipments_id; assigning the result to an int
             * unboxes it and throws NullPointerException in that case.
             */
            public Integer getEquipmentsId() {
                return equipmentsId;
            }

            public void setEquipmentsId(Integer equipmentsId) {
                this.equipmentsId = equipmentsId;
            }

            public int getIotpinsId() {
                return iotpinsId;
            }

            public void setIotpinsId(int iotpinsId) {
                this.iotpinsId = iotpinsId;
            }

            public int getDeviceId() {
                return deviceId;
            }

            public void setDeviceId(int deviceId) {
                this.deviceId = deviceId;
            }

            /**
             * Same null rule as getEquipmentsId: guard before unboxing.
             */
            public Integer getRoletypeTypeid() {
                return roletypeTypeid;
            }

            public void setRoletypeTypeid(Integer roletypeTypeid) {
                this.roletypeTypeid = roletypeTypeid;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public String getCodeX() {
                return codeX;
            }

            public void setCodeX(String codeX) {
                this.codeX = codeX;
            }

            public String getOperator() {
                return operator;
            }

            public void setOperator(String operator) {
                this.operator = operator;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            /**
             * Getter keeps the field's underscore name, attr_id, and returns the Integer as-is,
             * null when the key was missing.
             */
            public Integer getAttr_id() {
                return attr_id;
            }

            public void setAttr_id(Integer attr_id) {
                this.attr_id = attr_id;
            }

            /**
             * Returns false when the reply omits "isDeleted", since the primitive field keeps its
             * default.
             */
            public boolean isIsDeleted() {
                return isDeleted;
            }

            public void setIsDeleted(boolean isDeleted) {
                this.isDeleted = isDeleted;
            }
        }

        /**
         * One action entry of the scene, mapped with the same keys as ConditionsBean except that
         * it has no "operator" or "type".
         */
        public static class ActionsBean {

            @com.google.gson.annotations.SerializedName("id")
            public int id;
            /**
             * As in ConditionsBean, the Integer ids here may be null while iotpinsId and deviceId
             * default to 0.
             */
            @com.google.gson.annotations.SerializedName("equipments_id")
            public Integer equipmentsId;
            @com.google.gson.annotations.SerializedName("attr_id")
            public Integer attr_id;
            @com.google.gson.annotations.SerializedName("iotpins_id")
            public int iotpinsId;
            @com.google.gson.annotations.SerializedName("device_id")
            public int deviceId;
            @com.google.gson.annotations.SerializedName("roletype_typeid")
            public Integer roletypeTypeid;
            @com.google.gson.annotations.SerializedName("name")
            public String name;
            @com.google.gson.annotations.SerializedName("value")
            public String value;
            /**
             * Filled from either "code" or "json_key_name" on read; written back out under "code".
             */
            @com.google.gson.annotations.SerializedName(value = "code", alternate = "json_key_name")
            public String codeX;
            @com.google.gson.annotations.SerializedName("isDeleted")
            public boolean isDeleted;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            /**
             * May return null; unboxing to int without a check throws NullPointerException.
             */
            public Integer getEquipmentsId() {
                return equipmentsId;
            }

            public void setEquipmentsId(Integer equipmentsId) {
                this.equipmentsId = equipmentsId;
            }

            public int getIotpinsId() {
                return iotpinsId;
            }

            public void setIotpinsId(int iotpinsId) {
                this.iotpinsId = iotpinsId;
            }

            public int getDeviceId() {
                return deviceId;
            }

            public void setDeviceId(int deviceId) {
                this.deviceId = deviceId;
            }

            public Integer getRoletypeTypeid() {
                return roletypeTypeid;
            }

            public void setRoletypeTypeid(Integer roletypeTypeid) {
                this.roletypeTypeid = roletypeTypeid;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public String getCodeX() {
                return codeX;
            }

            public void setCodeX(String codeX) {
                this.codeX = codeX;
            }

            /**
             * Null when the reply had no attr_id for this action.
             */
            public Integer getAttr_id() {
                return attr_id;
            }

            public void setAttr_id(Integer attr_id) {
                this.attr_id = attr_id;
            }

            /**
             * A missing "isDeleted" key reads as false here.
             */
            public boolean isIsDeleted() {
                return isDeleted;
            }

            public void setIsDeleted(boolean isDeleted) {
                this.isDeleted = isDeleted;
            }
        }
    }
}
