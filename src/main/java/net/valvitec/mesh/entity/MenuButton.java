/*
 * Plain data holder for a menu button that Gson reads and writes through the @SerializedName keys;
 * buttonType is meant to hold one of the BUTTON_TYPE constants, and the two other ints are stored
 * as given without checks.
 */
package net.valvitec.mesh.entity;

import com.google.gson.annotations.SerializedName;

public class MenuButton {

    /**
     * 按钮类型，无、房间类型、楼层、成员、场景添加
     */
    static public final int BUTTON_TYPE_NONE = 0;
    static public final int BUTTON_TYPE_ROOM_TYPE_MANAGE = 1;
    static public final int BUTTON_TYPE_FLOOR_MANAGE = 2;
    static public final int BUTTON_TYPE_MEMBER_MANAGE = 3;
    static public final int BUTTON_TYPE_SCENE_ADD = 4;

    /**
     * 按钮类型
     */
    @SerializedName("button_type")
    public int buttonType;

    /**
     * 按钮图片
     */
    @SerializedName("button_drawable")
    public int buttonDrawable;

    /**
     * 按钮名称
     */
    @SerializedName("button_name")
    public int buttonName;

    /**
     * Leaves every field at 0, so buttonType equals BUTTON_TYPE_NONE and drawable and name stay 0
     * until they are set.
     */
    public MenuButton() {
    }

    /**
     * Sets only the type; buttonDrawable and buttonName stay 0.
     */
    public MenuButton(int buttonType) {
        this.buttonType = buttonType;
    }

    public MenuButton(int buttonType, int buttonDrawable, int buttonName) {
        this.buttonType = buttonType;
        this.buttonDrawable = buttonDrawable;
        this.buttonName = buttonName;
    }

    public int getButtonDrawable() {
        return buttonDrawable;
    }

    public int getButtonName() {
        return buttonName;
    }

    public int getButtonType() {
        return buttonType;
    }

    public void setButtonDrawable(int buttonDrawable) {
        this.buttonDrawable = buttonDrawable;
    }

    public void setButtonName(int buttonName) {
        this.buttonName = buttonName;
    }

    public void setButtonType(int buttonType) {
        this.buttonType = buttonType;
    }
}
