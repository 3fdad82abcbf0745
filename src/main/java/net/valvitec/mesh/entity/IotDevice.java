/*
 * A device record that Gson fills from JSON and Android passes between components as a Parcelable;
 * it can also sort itself against other devices. Each field's JSON key comes from SerializedName,
 * and some fields accept extra alternate keys when reading. The Parcel constructor and
 * readFromParcel must read fields in exactly the order writeToParcel writes them, so adding or
 * moving a field means changing all three the same way. The transient fields are skipped by Gson
 * and are not parcelled, so they go back to their defaults after either round trip.
 * getProductDevicePins and getShowDevicePins each build a new filtered list from devicePins.
 */
package net.valvitec.mesh.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Sorting uses compareTo, which looks only at role, otaType and connectMesh, so two different
 * devices can compare as 0.
 */
public class IotDevice implements Comparable<IotDevice>,Parcelable {
    /**
     * Public key strings; nothing in this class reads them.
     */
    public static final String IOT_DEVICE = "iot_device";
    public static final String IOT_DEVICES = "iot_devices";
    @SerializedName("id")
    public Integer id;
    @SerializedName("devId")
    public String devId;
    /**
     * Only "role" is used when writing JSON; "firmwares_roletype_typeid" is also accepted when
     * reading.
     */
    @SerializedName(value = "role", alternate = "firmwares_roletype_typeid")
    public int role = Integer.MAX_VALUE - 1;// 2147483646
    @SerializedName("oem_id")
    public int oemId = 0;
    @SerializedName(value = "ota_type", alternate = "firmwares_ota_type")
    public int otaType;
    @SerializedName("ssid")
    public String ssid;
    @SerializedName("password")
    public String password;
    @SerializedName("port")
    public long port;
    @SerializedName("channel")
    public long channel;
    @SerializedName("station_ssid")
    public String stationSsid;
    @SerializedName("station_password")
    public String stationPassword;
    @SerializedName("name")
    public String name;
    @SerializedName("name_hint")
    public String nameHint;
    @SerializedName("iconUrl")
    public String iconUrl;
    @SerializedName("highlightUrl")
    public String highlightUrl;
    /**
     * Gson writes this field as "n" but reads either "n" or "serial"; if both are present, the one
     * read last wins.
     */
    @SerializedName(value = "n", alternate = "serial")
    public int n;
    @SerializedName(value = "d", alternate = "dValue")
    public int d;
    @SerializedName("facilities_id")
    public Integer facilitiesId;
    @SerializedName("facilities_roletype_typeid")
    public Integer facilitiesRoletypeTypeid;
    @SerializedName("ltid")
    public Integer ltid;
    @SerializedName("layout_name")
    public String layoutName;
    @SerializedName("iotproducts_id")
    public int productId;
    @SerializedName("iotproducts_type_id")
    public int productTypeId;
    @SerializedName("brand_id")
    public int brandId;
    @SerializedName("product_name")
    public String productName;
    @SerializedName("product_iconUrl")
    public String productIconUrl;
    @SerializedName("preset_device_id")
    public Integer presetDeviceId;


    @SerializedName("online")
    public boolean online;


    @SerializedName("isConfigOnline")
    public boolean isConfigOnline;

    @SerializedName("isEnable")
    public boolean isEnable;

    @SerializedName("is_get_sys_config")
    public boolean isGetSysConfig;

    @SerializedName("is_set_sys_config")
    public boolean isSetSysConfig;

    @SerializedName("is_get_io_config")
    public boolean isGetIoConfig;

    @SerializedName("is_set_io_config")
    public boolean isSetIoConfig;

    @SerializedName("connect_mesh")
    public boolean connectMesh;

    @SerializedName("version")
    public long version;

    @SerializedName("new_version")
    public long newVersion;
    @SerializedName("sys_led_pin")
    public int sysLedPin;
    @SerializedName("zero_pin")
    public int zeroPin;

    @SerializedName("iotproducts_type")
    public int iotproductsType;

    /**
     * Pins can arrive under any of three JSON keys; the field stays null if none is present.
     */
    @SerializedName(value = "device_pins", alternate = {"conf", "children"})
    public List<IotDevicePin> devicePins;
    @SerializedName("device_bridges")
    public List<IotDeviceBridge> deviceBridges;
    @SerializedName("status")
    public DeviceStatus deviceStatus;

    @SerializedName("attrs")
    public List<DeviceAttrs> deviceAttrs;

    @SerializedName("mesh_node_sort")
    public int meshNodeSort;

    @SerializedName("haveBind")
    public boolean haveBind;
    @SerializedName("isBinding")
    public boolean isBinding;
    @SerializedName("isPing")
    public boolean isPing;

    @SerializedName("isCanStudy")
    public int isCanStudy;

    /**
     * Because the field is transient, Gson skips it even with SerializedName, and writeToParcel
     * does not write it, so it is false after deserializing or unparcelling.
     */
    @SerializedName("is_save_database")
    public transient boolean isSaveDb;

    /**
     * Transient like isSaveDb: this and the next two counters exist only in memory and reset to 0
     * after JSON or Parcel round trips.
     */
    @SerializedName("partNo")
    public transient long partNo;
    @SerializedName("partNoTime")
    public transient long partNoTime;
    @SerializedName("noPart")
    public transient long noPart;


    public int getBrandId() {
        return brandId;
    }

    public long getChannel() {
        return channel;
    }

    public int getD() {
        return d;
    }

    /**
     * 返回devId字符串
     */
    public String getDevId() {
        return devId;
    }

    /**
     * Returns 0 when devId is null, is not a number, or is outside long range, because every
     * exception from Long.valueOf is caught. For example, "1024" gives 1024 and "12ab" gives 0, so
     * 0 cannot be told apart from a real id of "0".
     */
    public long getDevIdLong() {
        try {
            return Long.valueOf(devId);
        } catch (Exception e) {
            return 0;
        }
    }

    public List<DeviceAttrs> getDeviceAttrs() {
        return deviceAttrs;
    }

    public List<IotDeviceBridge> getDeviceBridges() {
        return deviceBridges;
    }

    /**
     * 返回完整的IO口列表（包含不显示到界面的IO口）
     */
    public List<IotDevicePin> getDevicePins() {
        return devicePins;
    }

    public DeviceStatus getDeviceStatus() {
        return deviceStatus;
    }

    public Integer getFacilitiesId() {
        return facilitiesId;
    }

    public Integer getFacilitiesRoletypeTypeid() {
        return facilitiesRoletypeTypeid;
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

    public int getIotproductsType() {
        return iotproductsType;
    }

    public int getIsCanStudy() {
        return isCanStudy;
    }

    public String getLayoutName() {
        return layoutName;
    }

    public Integer getLtid() {
        return ltid;
    }

    public int getMeshNodeSort() {
        return meshNodeSort;
    }

    public int getN() {
        return n;
    }

    public String getName() {
        return name;
    }

    public String getNameHint() {
        return nameHint;
    }

    public long getNewVersion() {
        return newVersion;
    }

    public long getNoPart() {
        return noPart;
    }

    public int getOemId() {
        return oemId;
    }

    public int getOtaType() {
        return otaType;
    }

    public long getPartNo() {
        return partNo;
    }

    public long getPartNoTime() {
        return partNoTime;
    }

    public String getPassword() {
        return password;
    }

    public long getPort() {
        return port;
    }

    public Integer getPresetDeviceId() {
        return presetDeviceId;
    }

    /**
     * Keeps the pins whose isProductPin() is true, in their original order. It never returns null
     * and always returns a new list, so callers can change the result without affecting
     * devicePins. The list elements must be non-null, because each one is dereferenced.
     */
    public List<IotDevicePin> getProductDevicePins() {
        if (devicePins == null) {
            return new ArrayList<>();
        }

        List<IotDevicePin> result = new ArrayList<>();

        for (IotDevicePin pin : devicePins) {
            if (pin.isProductPin()) {
                result.add(pin);
            }
        }
        return result;
    }

    public String getProductIconUrl() {
        return productIconUrl;
    }

    public int getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public int getProductTypeId() {
        return productTypeId;
    }


    public int getRole() {
        return role;
    }

    /**
     * 返回界面要显示的IO口列表（需要隐藏的系统配置IO口不包括在内）
     */
    public List<IotDevicePin> getShowDevicePins() {
        if (devicePins == null) {
            return new ArrayList<>();
        }

        List<IotDevicePin> result = new ArrayList<>();

        for (IotDevicePin pin : devicePins) {
            if (pin.getInPin() != 128 ){ //系统配置IO口，界面不需要显示，所以不加到列表
                result.add(pin);
            }
        }

        return result;
    }


    public String getSsid() {
        return ssid;
    }

    public String getStationPassword() {
        return stationPassword;
    }

    public String getStationSsid() {
        return stationSsid;
    }

    public int getSysLedPin() {
        return sysLedPin;
    }

    public long getVersion() {
        return version;
    }

    public int getZeroPin() {
        return zeroPin;
    }


    public boolean isBinding() {
        return isBinding;
    }

    public boolean isConfigOnline() {
        return isConfigOnline;
    }

    public boolean isConnectMesh() {
        return connectMesh;
    }

    public boolean isEnable() {
        return isEnable;
    }

    public boolean isGetIoConfig() {
        return isGetIoConfig;
    }

    public boolean isGetSysConfig() {
        return isGetSysConfig;
    }

    public boolean isHaveBind() {
        return haveBind;
    }

    public boolean isMainIotDevice() {
        // Only product types 0 and 1 count as main devices. Because iotproductsType defaults to 0,
        // a device whose JSON lacked "iotproducts_type" also counts as one.
        return iotproductsType == 0 || iotproductsType == 1;

    }

    public boolean isOnline() {
        return online;
    }

    public boolean isPing() {
        return isPing;
    }

    public boolean isSaveDb() {
        return isSaveDb;
    }

    public boolean isSetIoConfig() {
        return isSetIoConfig;
    }

    public boolean isSetSysConfig() {
        return isSetSysConfig;
    }

    public boolean isShowUpdate() {
        // A strict comparison: version 5 with newVersion 6 gives true, but equal values, or
        // newVersion left at 0, give false.
        return newVersion > version;
    }

    /**
     * Repeats the Parcel constructor for an existing object; it overwrites every parcelled field
     * but leaves the transient fields as they are. The read order must match writeToParcel.
     */
    public void readFromParcel(Parcel in) {
        // readValue restores a null Integer as null, which readInt could not do; it pairs with
        // writeValue in writeToParcel.
        id = (Integer) in.readValue(Integer.class.getClassLoader());
        devId = in.readString();
        role = in.readInt();
        oemId = in.readInt();
        otaType = in.readInt();
        ssid = in.readString();
        password = in.readString();
        port = in.readLong();
        channel = in.readLong();
        stationSsid = in.readString();
        stationPassword = in.readString();
        name = in.readString();
        nameHint = in.readString();
        iconUrl = in.readString();
        highlightUrl = in.readString();
        n = in.readInt();
        d = in.readInt();
        facilitiesId = (Integer) in.readValue(Integer.class.getClassLoader());
        facilitiesRoletypeTypeid = (Integer) in.readValue(Integer.class.getClassLoader());
        ltid = (Integer) in.readValue(Integer.class.getClassLoader());
        layoutName = in.readString();
        productId = in.readInt();
        productTypeId = in.readInt();
        brandId = in.readInt();
        productName = in.readString();
        productIconUrl = in.readString();
        presetDeviceId = (Integer) in.readValue(Integer.class.getClassLoader());
        // Booleans travel as one byte each; any non-zero byte reads as true.
        online = in.readByte() != 0;
        isConfigOnline = in.readByte() != 0;
        isEnable = in.readByte() != 0;
        isGetSysConfig = in.readByte() != 0;
        isSetSysConfig = in.readByte() != 0;
        isGetIoConfig = in.readByte() != 0;
        isSetIoConfig = in.readByte() != 0;
        connectMesh = in.readByte() != 0;
        version = in.readLong();
        newVersion = in.readLong();
        sysLedPin = in.readInt();
        zeroPin = in.readInt();
        iotproductsType = in.readInt();
        // createTypedArrayList returns null when writeTypedList was given a null list, so a null
        // pin list stays null.
        devicePins = in.createTypedArrayList(IotDevicePin.CREATOR);
        deviceBridges = in.createTypedArrayList(IotDeviceBridge.CREATOR);
        // Uses DeviceStatus's class loader so the nested Parcelable can be rebuilt; it pairs with
        // writeParcelable.
        deviceStatus = in.readParcelable(DeviceStatus.class.getClassLoader());
        deviceAttrs = in.createTypedArrayList(DeviceAttrs.CREATOR);
        meshNodeSort = in.readInt();
        haveBind = in.readByte() != 0;
        isBinding = in.readByte() != 0;
        isPing = in.readByte() != 0;
        isCanStudy = in.readInt();
    }

    // 先按role与otaType之和从小到大排，相同时已连接mesh的排在前面
    @Override
    public int compareTo(IotDevice other) {
        // Uses long arithmetic so that sums near the int limits cannot overflow. For example, with
        // this role 2147483646, other role -2 and both otaType 0, int math would wrap to a
        // negative number, while long math gives +2147483648, so the result is 2.
        long diff = (long) this.role - other.getRole() + (long) this.otaType - other.getOtaType();

        // Any difference in the sums returns ±2, so callers should check only the sign, not the
        // exact value.
        if (diff > 0) {
            return 2;
        }

        if (diff < 0) {
            return -2;
        }

        // Evaluates to -1, 0 or 1. If this device is connected and the other is not, 0 - 1 = -1
        // and this device sorts first. If both have the same connectMesh value, the result is 0.
        return (connectMesh == false ? 1 : 0) - (other.connectMesh == false ? 1 : 0);
    }

    public void setBinding(boolean binding) {
        isBinding = binding;
    }

    public void setBrandId(int brandId) {
        this.brandId = brandId;
    }

    public void setChannel(long channel) {
        this.channel = channel;
    }

    public void setConfigOnline(boolean configOnline) {
        isConfigOnline = configOnline;
    }

    public void setConnectMesh(boolean connectMesh) {
        // Changes only the tie-break in compareTo, used when the role plus otaType sums are equal.
        this.connectMesh = connectMesh;
    }

    public void setD(int d) {
        this.d = d;
    }

    /**
     * 设置devId字符串
     */
    public void setDevId(String devId) {
        this.devId = devId;
    }

    public void setDeviceAttrs(List<DeviceAttrs> deviceAttrs) {
        this.deviceAttrs = deviceAttrs;
    }

    public void setDeviceBridges(List<IotDeviceBridge> deviceBridges) {
        this.deviceBridges = deviceBridges;
    }

    /**
     * Stores the given reference without copying it, so later changes to the caller's list show up
     * here.
     */
    public void setDevicePins(List<IotDevicePin> devicePins) {
        this.devicePins = devicePins;
    }

    public void setDeviceStatus(DeviceStatus deviceStatus) {
        this.deviceStatus = deviceStatus;
    }

    public void setEnable(boolean enable) {
        isEnable = enable;
    }

    public void setFacilitiesId(Integer facilitiesId) {
        this.facilitiesId = facilitiesId;
    }

    public void setFacilitiesRoletypeTypeid(Integer facilitiesRoletypeTypeid) {
        this.facilitiesRoletypeTypeid = facilitiesRoletypeTypeid;
    }

    public void setGetIoConfig(boolean getIoConfig) {
        isGetIoConfig = getIoConfig;
    }

    public void setGetSysConfig(boolean getSysConfig) {
        isGetSysConfig = getSysConfig;
    }

    public void setHaveBind(boolean haveBind) {
        this.haveBind = haveBind;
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

    public void setIotproductsType(int iotproductsType) {
        this.iotproductsType = iotproductsType;
    }

    public void setIsCanStudy(int isCanStudy) {
        this.isCanStudy = isCanStudy;
    }

    public void setLayoutName(String layoutName) {
        this.layoutName = layoutName;
    }

    public void setLtid(Integer ltid) {
        this.ltid = ltid;
    }

    public void setMeshNodeSort(int meshNodeSort) {
        this.meshNodeSort = meshNodeSort;
    }

    public void setN(int n) {
        this.n = n;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNameHint(String nameHint) {
        this.nameHint = nameHint;
    }

    /**
     * Together with setVersion, this decides isShowUpdate.
     */
    public void setNewVersion(long newVersion) {
        this.newVersion = newVersion;
    }

    public void setNoPart(long noPart) {
        this.noPart = noPart;
    }

    public void setOemId(int oemId) {
        this.oemId = oemId;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    /**
     * Changes sort order, because compareTo adds otaType to role.
     */
    public void setOtaType(int otaType) {
        this.otaType = otaType;
    }

    /**
     * This value is lost after parcelling or Gson serialization, because partNo is transient.
     */
    public void setPartNo(long partNo) {
        this.partNo = partNo;
    }

    public void setPartNoTime(long partNoTime) {
        this.partNoTime = partNoTime;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPing(boolean ping) {
        isPing = ping;
    }

    public void setPort(long port) {
        this.port = port;
    }

    public void setPresetDeviceId(Integer presetDeviceId) {
        this.presetDeviceId = presetDeviceId;
    }

    public void setProductIconUrl(String productIconUrl) {
        this.productIconUrl = productIconUrl;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductTypeId(int productTypeId) {
        this.productTypeId = productTypeId;
    }

    /**
     * Changes the sort position, because compareTo orders by role plus otaType.
     */
    public void setRole(int role) {
        this.role = role;
    }

    public void setSaveDb(boolean saveDb) {
        isSaveDb = saveDb;
    }

    public void setSetIoConfig(boolean setIoConfig) {
        isSetIoConfig = setIoConfig;
    }

    public void setSetSysConfig(boolean setSysConfig) {
        isSetSysConfig = setSysConfig;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public void setStationPassword(String stationPassword) {
        this.stationPassword = stationPassword;
    }

    public void setStationSsid(String stationSsid) {
        this.stationSsid = stationSsid;
    }

    public void setSysLedPin(int sysLedPin) {
        this.sysLedPin = sysLedPin;
    }

    public void setVersion(long version) {
        this.version = version;
    }

    public void setZeroPin(int zeroPin) {
        this.zeroPin = zeroPin;
    }

    /**
     * Used by CREATOR. It reads fields in writeToParcel's order and leaves the transient fields at
     * their defaults. Field initializers run before this body, but the reads then overwrite role
     * and oemId.
     */
    public IotDevice(Parcel in) {
        id = (Integer) in.readValue(Integer.class.getClassLoader());
        devId = in.readString();
        role = in.readInt();
        oemId = in.readInt();
        otaType = in.readInt();
        ssid = in.readString();
        password = in.readString();
        port = in.readLong();
        channel = in.readLong();
        stationSsid = in.readString();
        stationPassword = in.readString();
        name = in.readString();
        nameHint = in.readString();
        iconUrl = in.readString();
        highlightUrl = in.readString();
        n = in.readInt();
        d = in.readInt();
        facilitiesId = (Integer) in.readValue(Integer.class.getClassLoader());
        facilitiesRoletypeTypeid = (Integer) in.readValue(Integer.class.getClassLoader());
        ltid = (Integer) in.readValue(Integer.class.getClassLoader());
        layoutName = in.readString();
        productId = in.readInt();
        productTypeId = in.readInt();
        brandId = in.readInt();
        productName = in.readString();
        productIconUrl = in.readString();
        presetDeviceId = (Integer) in.readValue(Integer.class.getClassLoader());
        online = in.readByte() != 0;
        isConfigOnline = in.readByte() != 0;
        isEnable = in.readByte() != 0;
        isGetSysConfig = in.readByte() != 0;
        isSetSysConfig = in.readByte() != 0;
        isGetIoConfig = in.readByte() != 0;
        isSetIoConfig = in.readByte() != 0;
        connectMesh = in.readByte() != 0;
        version = in.readLong();
        newVersion = in.readLong();
        sysLedPin = in.readInt();
        zeroPin = in.readInt();
        iotproductsType = in.readInt();
        devicePins = in.createTypedArrayList(IotDevicePin.CREATOR);
        deviceBridges = in.createTypedArrayList(IotDeviceBridge.CREATOR);
        deviceStatus = in.readParcelable(DeviceStatus.class.getClassLoader());
        deviceAttrs = in.createTypedArrayList(DeviceAttrs.CREATOR);
        meshNodeSort = in.readInt();
        haveBind = in.readByte() != 0;
        isBinding = in.readByte() != 0;
        isPing = in.readByte() != 0;
        isCanStudy = in.readInt();
    }

    /**
     * The Android framework looks for this static CREATOR to rebuild IotDevice objects and arrays
     * from a Parcel. createFromParcel delegates to the Parcel constructor.
     */
    public static final Creator<IotDevice> CREATOR = new Creator<IotDevice>() {
        @Override
        public IotDevice createFromParcel(Parcel in) {
            return new IotDevice(in);
        }

        @Override
        public IotDevice[] newArray(int size) {
            return new IotDevice[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags the value's type, so a null Integer survives and must be read back with
        // readValue.
        dest.writeValue(id);
        dest.writeString(devId);
        dest.writeInt(role);
        dest.writeInt(oemId);
        dest.writeInt(otaType);
        dest.writeString(ssid);
        dest.writeString(password);
        dest.writeLong(port);
        dest.writeLong(channel);
        dest.writeString(stationSsid);
        dest.writeString(stationPassword);
        dest.writeString(name);
        dest.writeString(nameHint);
        dest.writeString(iconUrl);
        dest.writeString(highlightUrl);
        dest.writeInt(n);
        dest.writeInt(d);
        dest.writeValue(facilitiesId);
        dest.writeValue(facilitiesRoletypeTypeid);
        dest.writeValue(ltid);
        dest.writeString(layoutName);
        dest.writeInt(productId);
        dest.writeInt(productTypeId);
        dest.writeInt(brandId);
        dest.writeString(productName);
        dest.writeString(productIconUrl);
        dest.writeValue(presetDeviceId);
        // Each boolean is written as a byte of 1 or 0, which the readers turn back with != 0.
        dest.writeByte((byte) (online ? 1 : 0));
        dest.writeByte((byte) (isConfigOnline ? 1 : 0));
        dest.writeByte((byte) (isEnable ? 1 : 0));
        dest.writeByte((byte) (isGetSysConfig ? 1 : 0));
        dest.writeByte((byte) (isSetSysConfig ? 1 : 0));
        dest.writeByte((byte) (isGetIoConfig ? 1 : 0));
        dest.writeByte((byte) (isSetIoConfig ? 1 : 0));
        dest.writeByte((byte) (connectMesh ? 1 : 0));
        dest.writeLong(version);
        dest.writeLong(newVersion);
        dest.writeInt(sysLedPin);
        dest.writeInt(zeroPin);
        dest.writeInt(iotproductsType);
        // writeTypedList records a null list as null, so the readers' createTypedArrayList gives
        // null back rather than an empty list.
        dest.writeTypedList(devicePins);
        dest.writeTypedList(deviceBridges);
        // Passes the caller's flags on to the nested status object.
        dest.writeParcelable(deviceStatus, flags);
        dest.writeTypedList(deviceAttrs);
        dest.writeInt(meshNodeSort);
        dest.writeByte((byte) (haveBind ? 1 : 0));
        dest.writeByte((byte) (isBinding ? 1 : 0));
        dest.writeByte((byte) (isPing ? 1 : 0));
        dest.writeInt(isCanStudy);
    }

    /**
     * Gson uses a no-argument constructor when one exists, so field initializers such as role =
     * 2147483646 apply to deserialized devices.
     */
    public IotDevice() {

    }

    /**
     * Sets only the name; every other field keeps its initializer or default value, including role
     * 2147483646.
     */
    public IotDevice(String name) {
        this.name = name;
    }

}
