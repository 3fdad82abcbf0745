/*
 * Reply type holding a page of MenuMessage entries under "data". Two counters, "count" and
 * "unReadCount", sit at the top level beside "data" rather than inside it.
 */
package net.valvitec.mesh.web.response.message;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import net.valvitec.mesh.entity.MenuMessage;
import net.valvitec.mesh.web.base.BaseResponse;

public class MessageResponse extends BaseResponse {

    /**
     * Both counters are primitive ints and read as 0 when their keys are absent. Nothing ties them
     * to the size of menuMessages, so a list of 10 may come with a count of 57.
     */
    @SerializedName("count")
    public int count;
    @SerializedName("unReadCount")
    public int unReadCount;
    @SerializedName("data")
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
