/*
 * Pairs an int type with a display name so that the pair can be offered as an item in a picker
 * view list.
 */
package net.valvitec.mesh.entity;

import android.text.TextUtils;

import com.contrarywind.interfaces.IPickerViewData;
import com.google.gson.annotations.SerializedName;

public class SceneMatchType implements IPickerViewData {

    /**
     * 任一项
     */
    public static final int MATCH_TYPE_ANY_ITEM = 1;
    /**
     * 全部
     */
    public static final int MATCH_TYPE_ALL = 2;

    public SceneMatchType() {

    }

    public SceneMatchType(int type, String name) {
        this.type = type;
        this.name = name;
    }





    @SerializedName("type")
    public int type;





    @SerializedName("name")
    public String name;

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String getPickerViewText() {
        // The picker gets an empty string in place of a null or empty name, so it never receives
        // null.
        return !TextUtils.isEmpty(name) ? name : "";
    }
}
