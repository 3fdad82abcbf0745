/*
 * Describes a room type as a tree. The root holds the hotel id, "rtid" and name, its layouts as
 * RoomLayoutRequest entries, and its templetes, each with its own pins. Gson follows the nesting
 * both ways, so the JSON nests lists two levels deep: templetes inside the root and pins inside
 * each templete. Lists are stored and returned as given, so edits through a getter change the
 * request.
 */
package net.valvitec.mesh.web.request.roomtype;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RoomTypeRequest {
    @SerializedName("hotel_id")
    public Integer hotelId;
    /**
     * Named id in Java but bound to "rtid". Both it and hotelId are boxed and stay null when their
     * keys are absent.
     */
    @SerializedName("rtid")
    public Integer id;
    @SerializedName("layouts")
    public List<RoomLayoutRequest> layouts;
    @SerializedName("name")
    public String name;
    @SerializedName("templetes")
    public List<TempletesBean> templetes;

    /**
     * One entry in "templetes": a name, a "uuid", the boxed "ltid", the primitive "ota_type",
     * "ptid" and "role", plus a pin list. The primitives read as 0 when their keys are missing,
     * while ltid stays null.
     */
    public static class TempletesBean {
        @SerializedName("ltid")
        public Integer ltid;
        @SerializedName("name")
        public String name;
        @SerializedName("ota_type")
        public int otaType;
        @SerializedName("pins")
        public List<PinsBean> pins;
        @SerializedName("ptid")
        public int ptid;
        @SerializedName("role")
        public int role;
        @SerializedName("uuid")
        public String uuid;

        /**
         * One pin entry: a button index, a link string and a name. btnIdx is primitive, so a pin
         * sent without "btn_idx" reads as index 0, the same as an explicit 0.
         */
        public static class PinsBean {
            @SerializedName("btn_idx")
            public int btnIdx;
            @SerializedName("link")
            public String link;
            @SerializedName("name")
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
