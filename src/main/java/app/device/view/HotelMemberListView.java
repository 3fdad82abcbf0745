/*
 * Reads the hotel id and receives that hotel's members as one list.
 */
package app.device.view;

import java.util.List;

import net.valvitec.mesh.entity.HotelMember;

/**
 * A hotel's members (MemberPresenter).
 */
public interface HotelMemberListView extends BaseView {
    int getHotelId();

    void showMembers(List<HotelMember> members);
}
