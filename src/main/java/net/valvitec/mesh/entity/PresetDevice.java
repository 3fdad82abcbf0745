/*
 * Describes one device entry that Gson fills from JSON, that Android can pass between components
 * as a Parcelable, and that a picker list can show through getPickerViewText. Boxed Integer and
 * Boolean fields stay null when their JSON key is absent, while iotproductsId and the transient
 * fields fall back to 0, false or null. get() turns an entry into a fresh, unnamed copy whose
 * facilitiesId is this entry's id, and reset() makes a copy that keeps id and name. writeToParcel
 * and the Parcel constructor must move the same fields in the same order, and transient fields are
 * never parcelled.
 */
package net.valvitec.mesh.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.contrarywind.interfaces.IPickerViewData;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Implements IPickerViewData so picker widgets can take these objects directly and label them with
 * getPickerViewText().
 */
public class PresetDevice implements Parcelable, IPickerViewData {

    static public final String PRESET_DEVICE = "preset_device";

    /**
     * facilities表Id
     */
    @SerializedName("id")
    public Integer id;

    /**
     * 布局Id
     */
    @SerializedName("ltid")
    public Integer ltid;

    /**
     * 布局名称
     */
    @SerializedName("layout_name")
    public String layoutName;

    /**
     * 接口设备Id
     */
    @SerializedName("facilities_id")
    public Integer facilitiesId;

    /**
     * 产品Id
     */
    @SerializedName("iotproducts_id")
    public int iotproductsId;

    /**
     * 产品图片
     */
    @SerializedName("product_icon_url")
    public String productIconUrl;

    /**
     * 设备名称
     */
    @SerializedName("name")
    public String name;

    /**
     * 控制面板图片（默认）
     */
    @SerializedName("iconUrl")
    public String iconUrl;

    /**
     * 控制面板图片（选中）
     */
    @SerializedName("highlightUrl")
    public String highlightUrl;

    /**
     * 硬件唯一Id
     */
    @SerializedName("serial")
    public Integer n;

    /**
     * 动效
     */
    @SerializedName("dValue")
    public Integer d;

    /**
     * 硬件类型id
     */
    @SerializedName("facilities_roletype_typeid")
    public Integer facilitiesRoleTypeTypeId;

    /**
     * 角色类型id
     */
    @SerializedName("roletype_typeid")
    public Integer roleTypeTypeId;

    /**
     * 固件角色类型
     */
    @SerializedName("firmwares_roletype_typeid")
    public Integer firmwaresRoletypeTypeid;

    /**
     * 升级方式
     */
    @SerializedName("ota_type")
    public Integer otaType;

    /**
     * OEM编号
     */
    @SerializedName("oem_id")
    public Integer oemId;

    /**
     * 能否连接到中继
     */
    @SerializedName("isCanLink")
    public Boolean isCanLink;

    /**
     * 能否绑定
     */
    @SerializedName("isCanBind")
    public Integer isCanBind;

    /**
     * 设备是否是中继
     */
    @SerializedName("isBridge")
    public Integer isBridge;

    /**
     * 设备是否是IoT设备，非0为是
     */
    @SerializedName("isIoT")
    public Integer isIot;

    /**
     * 是否为调光灯设备
     */
    @SerializedName("isModeLight")
    public Integer isModeLight;

    /**
     * Kept as a raw string; nothing in this class parses it, and it is parcelled between
     * isModeLight and isCanPointToBridge.
     */
    @SerializedName("dLks")
    public String dLks;

    /**
     * 能否指向中继
     */
    @SerializedName("isCanPointToBridge")
    public Integer isCanPointToBridge;

    /**
     * 父设备名
     */
    @SerializedName("parent_equipments_name")
    public String parentEquipmentsName;

    /**
     * 父设备id
     */
    @SerializedName("parent_equipments_id")
    public Integer parentEquipmentsId;

    /**
     * 产品设备Pin
     */
    @SerializedName("templetes")
    public List<IotDevicePin> presetDevicePins;

    /**
     * 子设备中继列表
     */
    @SerializedName("children")
    public List<IotDeviceBridge> presetDeviceBridges;

    /**
     * 设备是否选择
     */
    @SerializedName("select")
    public transient boolean select;

    /**
     * 设备名称提示
     */
    @SerializedName("name_hint")
    public transient String nameHint;

    /**
     * Transient, so Gson skips it by default despite the annotation, and writeToParcel leaves it
     * out; it only survives through the copies made by get() and reset().
     */
    @SerializedName("sys_led_pin")
    public transient int sysLedPin;

    /**
     * Same as sysLedPin: it is set in code, copied by get() and reset(), and lost when parsed or
     * parcelled.
     */
    @SerializedName("zero_pin")
    public transient int zeroPin;

    /**
     * A transient count that only reset() carries over; get() leaves it at 0, default Gson does
     * not parse it, and it is not parcelled.
     */
    @SerializedName("num")
    public transient int num;

    /**
     * Builds a new entry from this one used as a template. This entry's id becomes the copy's
     * facilitiesId while the copy's own id stays null, and the name moves into nameHint so the
     * copy starts unnamed. For example, an entry with id 7 and name "Lamp" yields facilitiesId 7,
     * id null, name null and nameHint "Lamp". Fields not set here, such as pins, bridges,
     * isCanBind, isBridge, isIot, isModeLight, isCanPointToBridge, dLks, the parent fields, select
     * and num, keep their defaults.
     */
    public PresetDevice get() {
        PresetDevice result = new PresetDevice();
        result.setLtid(getLtid());
        result.setLayoutName(getLayoutName());
        // Takes this entry's id, not its facilitiesId, so the copy's facilitiesId refers to this
        // entry's id.
        result.setFacilitiesId(getId());
        result.setIotproductsId(getIotproductsId());
        result.setProductIconUrl(getProductIconUrl());
        result.setName(null);
        // The template's name survives only as a hint; getPickerViewText on the copy returns ""
        // until setName is called.
        result.setNameHint(getName());
        result.setIconUrl(getIconUrl());
        result.setHighlightUrl(getHighlightUrl());
        result.setN(getN());
        result.setD(getD());
        result.setSysLedPin(getSysLedPin());
        result.setZeroPin(getZeroPin());
        result.setFacilitiesRoleTypeTypeId(getFacilitiesRoleTypeTypeId());
        result.setRoleTypeTypeId(getRoleTypeTypeId());
        result.setFirmwaresRoletypeTypeid(getFirmwaresRoletypeTypeid());
        result.setOtaType(getOtaType());
        result.setOemId(getOemId());
        result.setCanLink(getCanLink());
        return result;
    }

    /**
     * Makes a new entry that keeps identity and naming: id, facilitiesId, name, nameHint, pins and
     * num are copied as they are, unlike in get(). The role type ids, otaType, oemId, isCanLink,
     * the other Integer flags, dLks, bridges, parent fields and select are not copied and come
     * back as null or false.
     */
    public PresetDevice reset() {
        PresetDevice result = new PresetDevice();
        result.setId(getId());
        result.setLtid(getLtid());
        result.setLayoutName(getLayoutName());
        result.setFacilitiesId(getFacilitiesId());
        result.setIotproductsId(getIotproductsId());
        result.setProductIconUrl(getProductIconUrl());
        result.setName(getName());
        result.setNameHint(getNameHint());
        result.setIconUrl(getIconUrl());
        result.setHighlightUrl(getHighlightUrl());
        result.setN(getN());
        result.setD(getD());
        result.setSysLedPin(getSysLedPin());
        result.setZeroPin(getZeroPin());
        // Passes the same list object, so adding or removing pins through either entry changes
        // both.
        result.setPresetDevicePins(getPresetDevicePins());
        result.setNum(getNum());
        return result;
    }

    /**
     * Returns the boxed value, which is null when the JSON had no isCanLink; unboxing it into a
     * boolean would then throw NullPointerException.
     */
    public Boolean getCanLink() {
        return isCanLink;
    }

    public Integer getD() {
        return d;
    }

    public Integer getFacilitiesId() {
        return facilitiesId;
    }

    public Integer getFacilitiesRoleTypeTypeId() {
        return facilitiesRoleTypeTypeId;
    }

    public Integer getFirmwaresRoletypeTypeid() {
        return firmwaresRoletypeTypeid;
    }

    public String getHighlightUrl() {
        return highlightUrl;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public Integer getId() {
        return id;
    }

    /**
     * A primitive int, so a missing iotproducts_id reads as 0 rather than null, unlike the other
     * ids.
     */
    public int getIotproductsId() {
        return iotproductsId;
    }

    public Integer getIsBridge() {
        return isBridge;
    }

    public Integer getIsCanBind() {
        return isCanBind;
    }

    public Integer getIsCanPointToBridge() {
        return isCanPointToBridge;
    }

    public Integer getIsIot() {
        return isIot;
    }

    public Integer getIsModeLight() {
        return isModeLight;
    }

    public String getLayoutName() {
        return layoutName;
    }

    public Integer getLtid() {
        return ltid;
    }

    public Integer getN() {
        return n;
    }

    public String getName() {
        return name;
    }

    public String getNameHint() {
        return nameHint;
    }

    public int getNum() {
        return num;
    }

    public Integer getOemId() {
        return oemId;
    }

    public Integer getOtaType() {
        return otaType;
    }

    public Integer getParentEquipmentsId() {
        return parentEquipmentsId;
    }

    public String getParentEquipmentsName() {
        return parentEquipmentsName;
    }

    /**
     * The label the picker shows. A null name becomes "" so the widget never receives null; an
     * entry fresh from get(), for example, shows an empty label.
     */
    @Override
    public String getPickerViewText() {
        return null == name ? "" : name;
    }

    public List<IotDeviceBridge> getPresetDeviceBridges() {
        return presetDeviceBridges;
    }

    public List<IotDevicePin> getPresetDevicePins() {
        return presetDevicePins;
    }

    public String getProductIconUrl() {
        return productIconUrl;
    }

    public Integer getRoleTypeTypeId() {
        return roleTypeTypeId;
    }

    public int getSysLedPin() {
        return sysLedPin;
    }

    public int getZeroPin() {
        return zeroPin;
    }

    public String getdLks() {
        return dLks;
    }

    /**
     * Treats null and 0 as false and any other value as true; for example, isIot 1 or 2 gives
     * true. getIsIot() returns the raw Integer instead.
     */
    public boolean isIot() {
        return (null != isIot) && (0 != isIot);
    }

    /**
     * A selection flag that is transient, not parcelled and not copied by get() or reset(), so
     * each new copy starts unselected.
     */
    public boolean isSelect() {
        return select;
    }

    public void setCanLink(Boolean canLink) {
        isCanLink = canLink;
    }

    public void setD(Integer d) {
        this.d = d;
    }

    public void setFacilitiesId(Integer facilitiesId) {
        this.facilitiesId = facilitiesId;
    }

    public void setFacilitiesRoleTypeTypeId(Integer facilitiesRoleTypeTypeId) {
        this.facilitiesRoleTypeTypeId = facilitiesRoleTypeTypeId;
    }

    public void setFirmwaresRoletypeTypeid(Integer firmwaresRoletypeTypeid) {
        this.firmwaresRoletypeTypeid = firmwaresRoletypeTypeid;
    }

    public void setHighlightUrl(String highlightUrl) {
        this.highlightUrl = highlightUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setIotproductsId(int iotproductsId) {
        this.iotproductsId = iotproductsId;
    }

    public void setIsBridge(Integer isBridge) {
        this.isBridge = isBridge;
    }

    public void setIsCanBind(Integer isCanBind) {
        this.isCanBind = isCanBind;
    }

    public void setIsCanPointToBridge(Integer isCanPointToBridge) {
        this.isCanPointToBridge = isCanPointToBridge;
    }

    public void setIsIot(Integer isIot) {
        this.isIot = isIot;
    }

    public void setIsModeLight(Integer isModeLight) {
        this.isModeLight = isModeLight;
    }

    public void setLayoutName(String layoutName) {
        this.layoutName = layoutName;
    }

    public void setLtid(Integer ltid) {
        this.ltid = ltid;
    }

    public void setN(Integer n) {
        this.n = n;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNameHint(String nameHint) {
        this.nameHint = nameHint;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setOemId(Integer oemId) {
        this.oemId = oemId;
    }

    public void setOtaType(Integer otaType) {
        this.otaType = otaType;
    }

    public void setParentEquipmentsId(Integer parentEquipmentsId) {
        this.parentEquipmentsId = parentEquipmentsId;
    }

    public void setParentEquipmentsName(String parentEquipmentsName) {
        this.parentEquipmentsName = parentEquipmentsName;
    }

    public void setPresetDeviceBridges(List<IotDeviceBridge> presetDeviceBridges) {
        this.presetDeviceBridges = presetDeviceBridges;
    }

    public void setPresetDevicePins(List<IotDevicePin> presetDevicePins) {
        this.presetDevicePins = presetDevicePins;
    }

    public void setProductIconUrl(String productIconUrl) {
        this.productIconUrl = productIconUrl;
    }

    public void setRoleTypeTypeId(Integer roleTypeTypeId) {
        this.roleTypeTypeId = roleTypeTypeId;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public void setSysLedPin(int sysLedPin) {
        this.sysLedPin = sysLedPin;
    }

    public void setZeroPin(int zeroPin) {
        this.zeroPin = zeroPin;
    }

    public void setdLks(String dLks) {
        this.dLks = dLks;
    }

    /**
     * Returns 0 because no field carries a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes 27 fields in a fixed order that the Parcel constructor and readFromParcel read back
     * one for one, so inserting, removing or reordering a line here needs the same change in both
     * readers. Boxed values go through writeValue so that null survives, strings go through
     * writeString, and the two lists go through writeTypedList, which requires IotDevicePin and
     * IotDeviceBridge to be Parcelable.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.id);
        dest.writeValue(this.ltid);
        dest.writeString(this.layoutName);
        // Unlike get(), the parcel keeps both id and facilitiesId as separate values.
        dest.writeValue(this.facilitiesId);
        // The only primitive written with writeInt; the readers must use readInt at this position,
        // not readValue.
        dest.writeInt(this.iotproductsId);
        dest.writeString(this.productIconUrl);
        dest.writeString(this.name);
        dest.writeString(this.iconUrl);
        dest.writeString(this.highlightUrl);
        dest.writeValue(this.n);
        dest.writeValue(this.d);
        dest.writeValue(this.facilitiesRoleTypeTypeId);
        dest.writeValue(this.roleTypeTypeId);
        dest.writeValue(this.firmwaresRoletypeTypeid);
        dest.writeValue(this.otaType);
        dest.writeValue(this.oemId);
        // Written with writeValue and read back with the Boolean class loader, so null, true and
        // false all round-trip.
        dest.writeValue(this.isCanLink);
        dest.writeValue(this.isCanBind);
        dest.writeValue(this.isBridge);
        dest.writeValue(this.isIot);
        dest.writeValue(this.isModeLight);
        dest.writeString(this.dLks);
        dest.writeValue(this.isCanPointToBridge);
        dest.writeString(this.parentEquipmentsName);
        dest.writeValue(this.parentEquipmentsId);
        // A null list is written as a marker and comes back as null from createTypedArrayList, not
        // as an empty list.
        dest.writeTypedList(this.presetDevicePins);
        dest.writeTypedList(this.presetDeviceBridges);
    }

    /**
     * Refills this existing object from a Parcel positioned at the start of data written by
     * writeToParcel, in the same order as the Parcel constructor; transient fields keep whatever
     * values they already had.
     */
    public void readFromParcel(Parcel source) {
        this.id = (Integer) source.readValue(Integer.class.getClassLoader());
        this.ltid = (Integer) source.readValue(Integer.class.getClassLoader());
        this.layoutName = source.readString();
        this.facilitiesId = (Integer) source.readValue(Integer.class.getClassLoader());
        this.iotproductsId = source.readInt();
        this.productIconUrl = source.readString();
        this.name = source.readString();
        this.iconUrl = source.readString();
        this.highlightUrl = source.readString();
        this.n = (Integer) source.readValue(Integer.class.getClassLoader());
        this.d = (Integer) source.readValue(Integer.class.getClassLoader());
        this.facilitiesRoleTypeTypeId = (Integer) source.readValue(Integer.class.getClassLoader());
        this.roleTypeTypeId = (Integer) source.readValue(Integer.class.getClassLoader());
        this.firmwaresRoletypeTypeid = (Integer) source.readValue(Integer.class.getClassLoader());
        this.otaType = (Integer) source.readValue(Integer.class.getClassLoader());
        this.oemId = (Integer) source.readValue(Integer.class.getClassLoader());
        this.isCanLink = (Boolean) source.readValue(Boolean.class.getClassLoader());
        this.isCanBind = (Integer) source.readValue(Integer.class.getClassLoader());
        this.isBridge = (Integer) source.readValue(Integer.class.getClassLoader());
        this.isIot = (Integer) source.readValue(Integer.class.getClassLoader());
        this.isModeLight = (Integer) source.readValue(Integer.class.getClassLoader());
        this.dLks = source.readString();
        this.isCanPointToBridge = (Integer) source.readValue(Integer.class.getClassLoader());
        this.parentEquipmentsName = source.readString();
        this.parentEquipmentsId = (Integer) source.readValue(Integer.class.getClassLoader());
        // Each element is rebuilt through its CREATOR, and the result is a new ArrayList, not the
        // list that was written.
        this.presetDevicePins = source.createTypedArrayList(IotDevicePin.CREATOR);
        this.presetDeviceBridges = source.createTypedArrayList(IotDeviceBridge.CREATOR);
    }

    /**
     * Used by get() and reset(); boxed fields start null, primitives start at 0 and select starts
     * false.
     */
    public PresetDevice() {
    }

    /**
     * Called through CREATOR. It mirrors readFromParcel field for field, so both must change
     * together with writeToParcel, and transient fields end up at 0, false or null.
     */
    public PresetDevice(Parcel in) {
        this.id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.ltid = (Integer) in.readValue(Integer.class.getClassLoader());
        this.layoutName = in.readString();
        this.facilitiesId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.iotproductsId = in.readInt();
        this.productIconUrl = in.readString();
        this.name = in.readString();
        this.iconUrl = in.readString();
        this.highlightUrl = in.readString();
        this.n = (Integer) in.readValue(Integer.class.getClassLoader());
        this.d = (Integer) in.readValue(Integer.class.getClassLoader());
        this.facilitiesRoleTypeTypeId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.roleTypeTypeId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.firmwaresRoletypeTypeid = (Integer) in.readValue(Integer.class.getClassLoader());
        this.otaType = (Integer) in.readValue(Integer.class.getClassLoader());
        this.oemId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.isCanLink = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.isCanBind = (Integer) in.readValue(Integer.class.getClassLoader());
        this.isBridge = (Integer) in.readValue(Integer.class.getClassLoader());
        this.isIot = (Integer) in.readValue(Integer.class.getClassLoader());
        this.isModeLight = (Integer) in.readValue(Integer.class.getClassLoader());
        this.dLks = in.readString();
        this.isCanPointToBridge = (Integer) in.readValue(Integer.class.getClassLoader());
        this.parentEquipmentsName = in.readString();
        this.parentEquipmentsId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.presetDevicePins = in.createTypedArrayList(IotDevicePin.CREATOR);
        this.presetDeviceBridges = in.createTypedArrayList(IotDeviceBridge.CREATOR);
    }

    /**
     * Android looks up this static field by name to recreate PresetDevice objects from a Parcel;
     * newArray supplies typed arrays of the requested size with null elements.
     */
    public static final Parcelable.Creator<PresetDevice> CREATOR = new Parcelable.Creator<PresetDevice>() {
        @Override
        public PresetDevice createFromParcel(Parcel source) {
            return new PresetDevice(source);
        }

        @Override
        public PresetDevice[] newArray(int size) {
            return new PresetDevice[size];
        }
    };
}
