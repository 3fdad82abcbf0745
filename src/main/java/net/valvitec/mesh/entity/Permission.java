/*
 * Pairs an int drawable value with a permission string; Gson reads the int from the JSON key "res"
 * rather than "drawable", so renaming the field leaves the JSON format unchanged.
 */
package net.valvitec.mesh.entity;

import com.google.gson.annotations.SerializedName;

public class Permission {

    /**
     * 权限图标
     */
    @SerializedName("res")
    public int drawable;

    /**
     * 权限名称
     */
    @SerializedName("permission")
    public String permission;

    public Permission() {
    }

    /**
     * Stores both values as given, without checks.
     */
    public Permission(int drawable, String permission) {
        this.drawable = drawable;
        this.permission = permission;
    }

    public int getDrawable() {
        return drawable;
    }

    public String getPermission() {
        return permission;
    }

    public void setDrawable(int drawable) {
        this.drawable = drawable;
    }

    public void setPermission(String permission) {
        this.permission = permission;
    }
}
