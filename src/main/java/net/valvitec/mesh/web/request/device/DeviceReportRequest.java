/*
 * Describes a device report for one room of one hotel as a Gson-mapped tree: the top object
 * carries hotel and room ids and a list of devices under the JSON key iotdevices, and each device
 * carries a list of pins under the key children. Every field is public and also has a plain getter
 * and setter, and no method does more than read or write one field. Building or reading a report
 * is therefore only a matter of filling or walking these nested lists.
 */
package net.valvitec.mesh.web.request.device;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 设备上报
 */
public class DeviceReportRequest {
    /**
     * hotelId and roomId are primitives, so an absent key in incoming JSON leaves them 0 rather
     * than null.
     */
    @SerializedName("hotel_id")
    public int hotelId;
    @SerializedName("room_id")
    public int roomId;
    /**
     * The Java name devices differs from the JSON key iotdevices; renaming the field is harmless,
     * but changing the annotation changes the wire format.
     */
    @SerializedName("iotdevices")
    public List<DevicesBean> devices;

    /**
     * Returns the list itself, not a copy, so changes made by the caller show up in this request.
     */
    public List<DevicesBean> getDevices() {
        return devices;
    }

    public int getHotelId() {
        return hotelId;
    }

    public int getRoomId() {
        return roomId;
    }

    public void setDevices(List<DevicesBean> devices) {
        this.devices = devices;
    }

    public void setHotelId(int hotelId) {
        this.hotelId = hotelId;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    /**
     * One device in the report; its pins sit in the pins field, which maps to the JSON key
     * children.
     */
    public static class DevicesBean {

        /**
         * devId is a string, separate from the nullable numeric id below.
         */
        @SerializedName("devId")
        public String devId;
        @SerializedName("iconUrl")
        public String iconUrl;
        @SerializedName("highlightUrl")
        public String highlightUrl;
        //当前的设备的值
        @SerializedName("dValue")
        public int dValue;
        /**
         * Starts at 0, so a report built in code sends oem_id 0 unless setOemId is called.
         */
        @SerializedName("oem_id")
        public int oemId = 0;
        /**
         * The ids from here to facilitiesId are boxed Integer and can be null; Gson by default
         * leaves null fields out of the JSON, while primitive fields are always written.
         */
        @SerializedName("id")
        public Integer id;
        @SerializedName("name")
        public String name;
        @SerializedName("equipments_id")
        public Integer equipmentsId;
        @SerializedName("iotproducts_id")
        public Integer iotproductsId;
        @SerializedName("ltid")
        public Integer ltid;
        @SerializedName("facilities_id")
        public Integer facilitiesId;
        /**
         * A primitive int here but a nullable Integer on PinsBean, so a pin can lack a serial
         * while a device always reports one, 0 if unset.
         */
        @SerializedName("serial")
        public int serial;
        @SerializedName("children")
        public List<PinsBean> pins;

        public String getDevId() {
            return devId;
        }

        public Integer getEquipmentsId() {
            return equipmentsId;
        }

        public Integer getFacilitiesId() {
            return facilitiesId;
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

        public Integer getIotproductsId() {
            return iotproductsId;
        }

        public Integer getLtid() {
            return ltid;
        }

        public String getName() {
            return name;
        }

        public int getOemId() {
            return oemId;
        }

        public List<PinsBean> getPins() {
            return pins;
        }

        public int getSerial() {
            return serial;
        }

        /**
         * The getter and setter keep the lowercase d of dValue, unlike PinsBean, whose field is
         * DValue with getDValue.
         */
        public int getdValue() {
            return dValue;
        }

        public void setDevId(String devId) {
            this.devId = devId;
        }

        public void setEquipmentsId(Integer equipmentsId) {
            this.equipmentsId = equipmentsId;
        }

        public void setFacilitiesId(Integer facilitiesId) {
            this.facilitiesId = facilitiesId;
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

        public void setIotproductsId(Integer iotproductsId) {
            this.iotproductsId = iotproductsId;
        }

        public void setLtid(Integer ltid) {
            this.ltid = ltid;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOemId(int oemId) {
            this.oemId = oemId;
        }

        public void setPins(List<PinsBean> pins) {
            this.pins = pins;
        }

        public void setSerial(int serial) {
            this.serial = serial;
        }

        public void setdValue(int dValue) {
            this.dValue = dValue;
        }

        /**
         * One pin of a device; it repeats several device fields and adds iotpins_id and
         * link_node_pin.
         */
        public static class PinsBean {
            @SerializedName("iconUrl")
            public String iconUrl;
            @SerializedName("highlightUrl")
            public String highlightUrl;
            @SerializedName("serial")
            public Integer serial;
            //当前的设备的值
            @SerializedName("dValue")
            public int DValue;
            @SerializedName("id")
            public Integer id;
            /**
             * A primitive, so it is always sent and reads as 0 when absent, whereas id just above
             * is nullable.
             */
            @SerializedName("iotpins_id")
            public int iotpinsId;
            @SerializedName("name")
            public String name;
            @SerializedName("equipments_id")
            public Integer equipmentsId;
            @SerializedName("ltid")
            public Integer ltid;
            @SerializedName("facilities_id")
            public Integer facilitiesId;
            /**
             * A string holding whatever arrives under link_node_pin; nothing here parses it.
             */
            @SerializedName("link_node_pin")
            public String linkNodePin;

            /**
             * The field is spelled DValue but the annotation still maps it to the JSON key dValue,
             * so the Java spelling does not affect the wire format.
             */
            public int getDValue() {
                return DValue;
            }

            public Integer getEquipmentsId() {
                return equipmentsId;
            }

            public Integer getFacilitiesId() {
                return facilitiesId;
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

            public int getIotpinsId() {
                return iotpinsId;
            }

            public String getLinkNodePin() {
                return linkNodePin;
            }

            public Integer getLtid() {
                return ltid;
            }

            public String getName() {
                return name;
            }

            public Integer getSerial() {
                return serial;
            }

            public void setDValue(int DValue) {
                this.DValue = DValue;
            }

            public void setEquipmentsId(Integer equipmentsId) {
                this.equipmentsId = equipmentsId;
            }

            public void setFacilitiesId(Integer facilitiesId) {
                this.facilitiesId = facilitiesId;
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

            public void setIotpinsId(int iotpinsId) {
                this.iotpinsId = iotpinsId;
            }

            public void setLinkNodePin(String linkNodePin) {
                this.linkNodePin = linkNodePin;
            }

            public void setLtid(Integer ltid) {
                this.ltid = ltid;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setSerial(Integer serial) {
                this.serial = serial;
            }
        }
    }
}
