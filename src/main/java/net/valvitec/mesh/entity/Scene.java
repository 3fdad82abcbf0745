/*
 * Represents a scene with id and ownership fields, display fields such as icon, color and
 * background, an enabled flag, and nested lists of SceneCondition and SceneDevice read from the
 * JSON keys condition and action. Gson fills it through the @SerializedName keys, and as a
 * Parcelable it can move between components. writeToParcel and the Scene(Parcel) constructor share
 * one fixed field order. The nested lists rely on the parcel formats of SceneCondition and
 * SceneDevice.
 */
package net.valvitec.mesh.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Scene implements Parcelable {
    /**
     * String keys for other code; neither the JSON mapping nor the parcel code of this class uses
     * them.
     */
    public static final String ID = "scene_id";
    public static final String SCENE = "scene";
    public static final String SCENE_TYPE = "room_scene_type";

    /**
     * Integer codes for other code to compare against. type and sceneType are plain ints here and
     * are never checked against these values, so they hold whatever int the JSON or a setter
     * supplies.
     */
    public static final int TYPE_ROOM = 1;
    public static final int TYPE_ROOM_TYPE = 2;

    public static final String TYPE = "type";

    public static final int SCENE_TYPE_KEY = 1;
    public static final int SCENE_TYPE_AUTO = 2;

    @SerializedName("id")
    public int id;
    @SerializedName("hotel_id")
    public int hotelId;
    @SerializedName("room_id")
    public int roomId;
    @SerializedName("type")
    public int type;
    @SerializedName("scene_type")
    public int sceneType;
    @SerializedName("match_type")
    public int matchType;

    @SerializedName("scene_sn")
    public String sceneSn;
    @SerializedName("name")
    public String name;
    @SerializedName("iconUrl")
    public String iconUrl;
    @SerializedName("color")
    public String color;
    @SerializedName("background")
    public String background;
    /**
     * Taken as sent under actionCount. It is not derived from the size of sceneDevices, so the two
     * can differ.
     */
    @SerializedName("actionCount")
    public int actionCount;
    @SerializedName("enabled")
    public boolean enabled;
    /**
     * The JSON key condition fills the condition list and the key action fills the device list.
     * Either list stays null when its key is missing.
     */
    @SerializedName("condition")
    public List<SceneCondition> sceneConditions;
    @SerializedName("action")
    public List<SceneDevice> sceneDevices;

    public Scene() {
    }

    public int getActionCount() {
        return actionCount;
    }

    public String getBackground() {
        return background;
    }

    public String getColor() {
        return color;
    }

    public int getHotelId() {
        return hotelId;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public int getId() {
        return id;
    }

    public int getMatchType() {
        return matchType;
    }

    public String getName() {
        return name;
    }

    public int getRoomId() {
        return roomId;
    }

    public List<SceneCondition> getSceneConditions() {
        return sceneConditions;
    }

    public List<SceneDevice> getSceneDevices() {
        return sceneDevices;
    }

    public String getSceneSn() {
        return sceneSn;
    }

    public int getSceneType() {
        return sceneType;
    }

    public int getType() {
        return type;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setActionCount(int actionCount) {
        this.actionCount = actionCount;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setHotelId(int hotelId) {
        this.hotelId = hotelId;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMatchType(int matchType) {
        this.matchType = matchType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public void setSceneConditions(List<SceneCondition> sceneConditions) {
        this.sceneConditions = sceneConditions;
    }

    public void setSceneDevices(List<SceneDevice> sceneDevices) {
        this.sceneDevices = sceneDevices;
    }

    public void setSceneSn(String sceneSn) {
        this.sceneSn = sceneSn;
    }

    public void setSceneType(int sceneType) {
        this.sceneType = sceneType;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Reads in the exact order writeToParcel writes: six ints, five strings, actionCount, the
     * enabled byte, then the two lists. Moving one write without its read misaligns every later
     * field.
     */
    public Scene(Parcel in) {
        id = in.readInt();
        hotelId = in.readInt();
        roomId = in.readInt();
        type = in.readInt();
        sceneType = in.readInt();
        matchType = in.readInt();
        sceneSn = in.readString();
        name = in.readString();
        iconUrl = in.readString();
        color = in.readString();
        background = in.readString();
        actionCount = in.readInt();
        // enabled travels as a byte, 1 for true and 0 for false, and any nonzero value reads back
        // as true.
        enabled = in.readByte() != 0;
        sceneConditions = in.createTypedArrayList(SceneCondition.CREATOR);
        sceneDevices = in.createTypedArrayList(SceneDevice.CREATOR);
    }

    /**
     * Android finds this static CREATOR field to rebuild a Scene; newArray returns an array of
     * nulls.
     */
    public static final Creator<Scene> CREATOR = new Creator<Scene>() {
        @Override
        public Scene createFromParcel(Parcel in) {
            return new Scene(in);
        }

        @Override
        public Scene[] newArray(int size) {
            return new Scene[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(hotelId);
        dest.writeInt(roomId);
        dest.writeInt(type);
        dest.writeInt(sceneType);
        dest.writeInt(matchType);
        dest.writeString(sceneSn);
        dest.writeString(name);
        dest.writeString(iconUrl);
        dest.writeString(color);
        dest.writeString(background);
        dest.writeInt(actionCount);
        dest.writeByte((byte) (enabled ? 1 : 0));
        // Null lists come back as null, since writeTypedList writes a -1 marker for them. flags is
        // not forwarded, so each element is written with flags of 0.
        dest.writeTypedList(sceneConditions);
        dest.writeTypedList(sceneDevices);
    }
}
