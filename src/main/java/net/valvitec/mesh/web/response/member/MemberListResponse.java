/*
 * Reply type whose JSON "data" array becomes a list of HotelMember entries, next to the inherited
 * BaseResponse fields.
 */
package net.valvitec.mesh.web.response.member;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import net.valvitec.mesh.entity.HotelMember;
import net.valvitec.mesh.web.base.BaseResponse;

public class MemberListResponse extends BaseResponse {

    /**
     * Null when "data" is missing. An empty array yields an empty list.
     */
    @SerializedName("data")
    public List<HotelMember> hotelMembers;

    public List<HotelMember> getHotelMembers() {
        return hotelMembers;
    }

    public void setHotelMembers(List<HotelMember> hotelMembers) {
        this.hotelMembers = hotelMembers;
    }
}
