/*
 * Describes one device's part in a scene and is moved two ways: Gson maps it from and to JSON
 * through the annotated field names, and Android's Parcelable machinery flattens it into a Parcel.
 * The Parcel constructor, readFromParcel and writeToParcel each let PresetDevice handle its own
 * fields first, then handle this class's seven fields in one fixed order. get() builds a new
 * instance holding the same field values as this one.
 */
package net.valvitec.mesh.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SceneDevice extends PresetDevice implements Parcelable {
    public static final String SCENE_DEVICE = "scene_device";
    /**
     * Android calls createFromParcel to rebuild an instance from the bytes writeToParcel produced,
     * and newArray to size typed arrays; both rely on the Parcel constructor reading fields in the
     * written order.
     */
    public static final Parcelable.Creator<SceneDevice> CREATOR =
            new Parcelable.Creator<SceneDevice>() {
                @Override
                public SceneDevice createFromParcel(Parcel source) {
                    return new SceneDevice(source);
                }

                @Override
                public SceneDevice[] newArray(int size) {
                    return new SceneDevice[size];
                }
            };

    public SceneDevice() {
    }

    /**
     * The reads must match writeToParcel step by step: super first, then actionId, devId,
     * deviceStatus, isCondition, isAction, attrsOperator and deviceAttrs. Adding, removing or
     * reordering a field in one method without the others shifts every later read onto the wrong
     * bytes.
     */
    public SceneDevice(Parcel in) {
        super(in);
        // actionId is a boxed Integer written with writeValue, so a null survives the round trip
        // and comes back as null rather than 0.
        this.actionId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.devId = in.readString();
        this.deviceStatus = in.readParcelable(DeviceStatus.class.getClassLoader());
        this.isCondition = in.readInt();
        this.isAction = in.readInt();
        this.attrsOperator = in.readParcelable(DeviceAttrsOperator.class.getClassLoader());
        // A list written as null by writeTypedList is read back as null here, not as an empty
        // list.
        this.deviceAttrs = in.createTypedArrayList(DeviceAttrs.CREATOR);
    }

    /**
     * Boxed, so a JSON document without action_id leaves it null, whereas the int flags below
     * default to 0.
     */
    @SerializedName("action_id")
    public Integer actionId;


    @SerializedName("devId")
    public String devId;


    @SerializedName("status")
    public DeviceStatus deviceStatus;

    @SerializedName("isCondition")
    public int isCondition;


    @SerializedName("isAction")
    public int isAction;


    @SerializedName("attrsOperator")
    public DeviceAttrsOperator attrsOperator;


    @SerializedName("attrs")
    public List<DeviceAttrs> deviceAttrs;



    public Integer getActionId() {
        return actionId;
    }

    public DeviceAttrsOperator getAttrsOperator() {
        return attrsOperator;
    }

    public String getDevId() {
        return devId;
    }

    public List<DeviceAttrs> getDeviceAttrs() {
        return deviceAttrs;
    }

    public DeviceStatus getDeviceStatus() {
        return deviceStatus;
    }

    public int getIsAction() {
        return isAction;
    }

    public int getIsCondition() {
        return isCondition;
    }

    public void setActionId(Integer actionId) {
        this.actionId = actionId;
    }

    public void setAttrsOperator(DeviceAttrsOperator attrsOperator) {
        this.attrsOperator = attrsOperator;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public void setDeviceAttrs(List<DeviceAttrs> deviceAttrs) {
        this.deviceAttrs = deviceAttrs;
    }

    public void setDeviceStatus(DeviceStatus deviceStatus) {
        this.deviceStatus = deviceStatus;
    }

    public void setIsAction(int isAction) {
        this.isAction = isAction;
    }

    public void setIsCondition(int isCondition) {
        this.isCondition = isCondition;
    }

    /**
     * The returned object is a shallow copy. deviceStatus, attrsOperator and the deviceAttrs list
     * are the same objects that this instance holds, so changing one of them through the copy also
     * changes it for the source.
     */
    @Override
    public SceneDevice get() {
        SceneDevice sceneDevice = new SceneDevice();
        sceneDevice.setId(this.getId());
        sceneDevice.setLtid(this.getLtid());
        sceneDevice.setLayoutName(this.getLayoutName());
        sceneDevice.setFacilitiesId(this.getFacilitiesId());
        sceneDevice.setIotproductsId(this.getIotproductsId());
        sceneDevice.setProductIconUrl(this.getProductIconUrl());
        sceneDevice.setName(this.getName());
        sceneDevice.setNameHint(this.getNameHint());
        sceneDevice.setIconUrl(this.getIconUrl());
        sceneDevice.setHighlightUrl(this.getHighlightUrl());
        sceneDevice.setN(this.getN());
        sceneDevice.setD(this.getD());
        sceneDevice.setSysLedPin(this.getSysLedPin());
        sceneDevice.setZeroPin(this.getZeroPin());
        sceneDevice.setFacilitiesRoleTypeTypeId(this.getFacilitiesRoleTypeTypeId());
        sceneDevice.setRoleTypeTypeId(this.getRoleTypeTypeId());
        sceneDevice.setOtaType(this.getOtaType());
        sceneDevice.setPresetDevicePins(this.getPresetDevicePins());
        sceneDevice.setNum(this.getNum());
        sceneDevice.setActionId(this.getActionId());
        sceneDevice.setDevId(this.getDevId());
        sceneDevice.setIsCondition(this.getIsCondition());
        sceneDevice.setIsAction(this.getIsAction());
        sceneDevice.setDeviceStatus(this.getDeviceStatus());
        sceneDevice.setAttrsOperator(this.getAttrsOperator());
        sceneDevice.setDeviceAttrs(this.getDeviceAttrs());
        return sceneDevice;
    }

    /**
     * Returns 0 because the Parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Super must be written first because both readers call super before they read this
        // class's fields.
        super.writeToParcel(dest, flags);
        dest.writeValue(this.actionId);
        dest.writeString(this.devId);
        dest.writeParcelable(this.deviceStatus, flags);
        dest.writeInt(this.isCondition);
        dest.writeInt(this.isAction);
        dest.writeParcelable(this.attrsOperator, flags);
        dest.writeTypedList(this.deviceAttrs);
    }

    /**
     * Refills this existing instance from a Parcel, in the same order as the Parcel constructor.
     */
    @Override
    public void readFromParcel(Parcel source) {
        super.readFromParcel(source);
        this.actionId = (Integer) source.readValue(Integer.class.getClassLoader());
        this.devId = source.readString();
        this.deviceStatus = source.readParcelable(DeviceStatus.class.getClassLoader());
        this.isCondition = source.readInt();
        this.isAction = source.readInt();
        this.attrsOperator = source.readParcelable(DeviceAttrsOperator.class.getClassLoader());
        this.deviceAttrs = source.createTypedArrayList(DeviceAttrs.CREATOR);
    }
}
