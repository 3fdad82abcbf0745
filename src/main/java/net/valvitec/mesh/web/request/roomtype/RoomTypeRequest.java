package net.valvitec.mesh.web.request.roomtype;

import e.i.c.b0.b_2;

import java.util.List;

/**
 * hotelId and id are Integer and may be null. The field id carries the key rtid.
 */
public class RoomTypeRequest {
    @b_2("hotel_id")
    public Integer hotelId;
    @b_2("rtid")
    public Integer id;
    /**
     * Holds RoomLayoutRequest, a third layout shape besides the strings and RoomLayout objects of
     * the add and edit requests.
     */
    @b_2("layouts")
    public List<RoomLayoutRequest> layouts;
    @b_2("name")
    public String name;
    /**
     * Key and field are both spelled templetes. Correcting the field spelling alone does not
     * change the key.
     */
    @b_2("templetes")
    public List<TempletesBean> templetes;

    /**
     * ltid is Integer and may be null, while ptid, role and otaType are int and default to 0.
     */
    public static class TempletesBean {
        @b_2("ltid")
        public Integer ltid;
        @b_2("name")
        public String name;
        @b_2("ota_type")
        public int otaType;
        @b_2("pins")
        public List<PinsBean> pins;
        @b_2("ptid")
        public int ptid;
        @b_2("role")
        public int role;
        @b_2("uuid")
        public String uuid;

        /**
         * btnIdx is an int, so an unset index reads 0 and cannot be told apart from an explicit 0.
         */
        public static class PinsBean {
            @b_2("btn_idx")
            public int btnIdx;
            @b_2("link")
            public String link;
            @b_2("name")
            public String name;

            public int getBtnIdx() {
                return this.btnIdx;
            }

            public String getLink() {
                return this.link;
            }

            public String getName() {
                return this.name;
            }

            public void setBtnIdx(int btnIdx) {
                this.btnIdx = btnIdx;
            }

            public void setLink(String link) {
                this.link = link;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

        public Integer getLtid() {
            return this.ltid;
        }

        public String getName() {
            return this.name;
        }

        public int getOtaType() {
            return this.otaType;
        }

        public List<PinsBean> getPins() {
            return this.pins;
        }

        public int getPtid() {
            return this.ptid;
        }

        public int getRole() {
            return this.role;
        }

        public String getUuid() {
            return this.uuid;
        }

        public void setLtid(Integer ltid) {
            this.ltid = ltid;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOtaType(int otaType) {
            this.otaType = otaType;
        }

        public void setPins(List<PinsBean> pins) {
            this.pins = pins;
        }

        public void setPtid(int ptid) {
            this.ptid = ptid;
        }

        public void setRole(int role) {
            this.role = role;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }
    }

    public Integer getHotelId() {
        return this.hotelId;
    }

    public Integer getId() {
        return this.id;
    }

    public List<RoomLayoutRequest> getLayouts() {
        return this.layouts;
    }

    public String getName() {
        return this.name;
    }

    public List<TempletesBean> getTempletes() {
        return this.templetes;
    }

    public void setHotelId(Integer hotelId) {
        this.hotelId = hotelId;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setLayouts(List<RoomLayoutRequest> layouts) {
        this.layouts = layouts;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTempletes(List<TempletesBean> templetes) {
        this.templetes = templetes;
    }
}
