/*
 * Gson model of a role from the role list; it also feeds a picker wheel, which shows the name that
 * getPickerViewText returns.
 */
package net.valvitec.mesh.entity;

import com.contrarywind.interfaces.IPickerViewData;
import com.google.gson.annotations.SerializedName;

/**
 * A hotel role a member can be given. State 0 marks a role that is not offered.
 */
public class Role implements IPickerViewData {

    @SerializedName("id")
    public int id;
    @SerializedName("name")
    public String name;
    /**
     * Stays 0 when the key is missing, which counts as a role not offered.
     */
    @SerializedName("state")
    public int state;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getState() {
        return state;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }
}
