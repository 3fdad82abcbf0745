package net.valvitec.mesh.web.response.message;

import e.i.c.b0.b_2;

import java.util.List;

import net.valvitec.mesh.entity.MenuMessage;
import net.valvitec.mesh.web.base.BaseResponse;

public class MessageResponse extends BaseResponse {

    /**
     * count and unReadCount are stored separately from menuMessages. Nothing makes count equal
     * menuMessages.size() or keeps unReadCount within count.
     */
    @b_2("count")
    public int count;
    @b_2("unReadCount")
    public int unReadCount;
    @b_2("data")
    public List<MenuMessage> menuMessages;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getUnReadCount() {
        return unReadCount;
    }

    public void setUnReadCount(int unReadCount) {
        this.unReadCount = unReadCount;
    }

    public List<MenuMessage> getMenuMessages() {
        return menuMessages;
    }

    public void setMenuMessages(List<MenuMessage> menuMessages) {
        this.menuMessages = menuMessages;
    }
}
