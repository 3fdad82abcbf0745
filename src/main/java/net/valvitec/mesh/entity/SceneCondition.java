/*
 * Holds one scene condition: an optional id, a type code, a timing payload and a device payload.
 * Gson decodes it, and as a Parcelable it can be sent between components. The parcel carries the
 * boxed id with writeValue and both nested objects with writeParcelable, so null values survive.
 * The reader must follow the same four-step order as the writer.
 */
package net.valvitec.mesh.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class SceneCondition implements Parcelable {

    /**
     * Integer codes for other code. The class keeps type as a plain int and never checks it
     * against these codes, nor against which of timing and sceneDevice is set.
     */
    public static final int SCENE_CONDITION_DEVICE = 1;
    public static final int SCENE_CONDITION_TIMING = 2;
    public static final int SCENE_CONDITION_WEATHER = 3;

    @SerializedName("condition_id")
    public Integer conditionId;
    @SerializedName("type")
    public int type;
    @SerializedName("scene_timing")
    public ConditionTiming timing;
    @SerializedName("scene_device")
    public SceneDevice sceneDevice;

    public SceneCondition() {
    }


    /**
     * Sets only the type; conditionId, timing and sceneDevice stay null.
     */
    public SceneCondition(int type) {
        this.type = type;
    }

    public Integer getConditionId() {
        return conditionId;
    }

    public SceneDevice getSceneDevice() {
        return sceneDevice;
    }

    public ConditionTiming getTiming() {
        return timing;
    }

    public int getType() {
        return type;
    }

    public void setConditionId(Integer conditionId) {
        this.conditionId = conditionId;
    }

    public void setSceneDevice(SceneDevice sceneDevice) {
        this.sceneDevice = sceneDevice;
    }

    public void setTiming(ConditionTiming timing) {
        this.timing = timing;
    }

    public void setType(int type) {
        this.type = type;
    }

    public SceneCondition(Parcel in) {
        conditionId = (Integer) in.readValue(Integer.class.getClassLoader());
        type = in.readInt();
        // readParcelable returns null where writeParcelable wrote a null. Otherwise it uses the
        // class name stored in the parcel and the given class loader to find the matching CREATOR.
        timing = in.readParcelable(ConditionTiming.class.getClassLoader());
        sceneDevice = in.readParcelable(SceneDevice.class.getClassLoader());
    }

    public static final Creator<SceneCondition> CREATOR = new Creator<SceneCondition>() {
        @Override
        public SceneCondition createFromParcel(Parcel in) {
            return new SceneCondition(in);
        }

        @Override
        public SceneCondition[] newArray(int size) {
            return new SceneCondition[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(conditionId);
        dest.writeInt(type);
        dest.writeParcelable(timing, flags);
        dest.writeParcelable(sceneDevice, flags);
    }
}
