package net.valvitec.mesh.web.request.device;

import e.i.c.b0.b_2;

import java.util.List;

/**
 * 设备上报
 */
public class DeviceReportRequest {
    /**
     * hotelId and roomId are plain ints and read 0 when unset.
     */
    @b_2("hotel_id")
    public int hotelId;
    @b_2("room_id")
    public int roomId;
    @b_2("iotdevices")
    public List<DevicesBean> devices;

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

    public static class DevicesBean {

        @b_2("devId")
        public String devId;
        @b_2("iconUrl")
        public String iconUrl;
        @b_2("highlightUrl")
        public String highlightUrl;
        //当前的设备的值
        @b_2("dValue")
        public int dValue;
        /**
         * oemId starts at 0 when never set, while the Integer ids below stay null.
         */
        @b_2("oem_id")
        public int oemId = 0;
        /**
         * id and the other Integer ids stay null when absent, and unboxing one into an int throws
         * NullPointerException.
         */
        @b_2("id")
        public Integer id;
        @b_2("name")
        public String name;
        @b_2("equipments_id")
        public Integer equipmentsId;
        @b_2("iotproducts_id")
        public Integer iotproductsId;
        @b_2("ltid")
        public Integer ltid;
        @b_2("facilities_id")
        public Integer facilitiesId;
        /**
         * serial is an int here but an Integer in PinsBean, so an unset device serial reads 0
         * where a pin's reads null.
         */
        @b_2("serial")
        public int serial;
        /**
         * Stays null when no sub-pins were set, so check it before iterating.
         */
        @b_2("children")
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
         * The lower-case d in getdValue and setdValue follows the field name dValue.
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
         * A sub-pin of a device. It has iotpinsId and linkNodePin but no devId, and its Integer
         * ids stay null when absent.
         */
        public static class PinsBean {
            @b_2("iconUrl")
            public String iconUrl;
            @b_2("highlightUrl")
            public String highlightUrl;
            @b_2("serial")
            public Integer serial;
            //当前的设备的值
            @b_2("dValue")
            public int DValue;
            @b_2("id")
            public Integer id;
            /**
             * iotpinsId is a plain int, so a missing value reads 0, unlike the nullable Integer
             * ids beside it.
             */
            @b_2("iotpins_id")
            public int iotpinsId;
            @b_2("name")
            public String name;
            @b_2("equipments_id")
            public Integer equipmentsId;
            @b_2("ltid")
            public Integer ltid;
            @b_2("facilities_id")
            public Integer facilitiesId;
            @b_2("link_node_pin")
            public String linkNodePin;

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
