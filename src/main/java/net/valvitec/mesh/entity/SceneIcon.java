/*
 * Holds the JSON shape of a scene icon: two int colour values for the start and end of a
 * background, plus an icon string. It also carries a selection flag that is never written to or
 * read from JSON. Each constructor fills only a subset of these fields and leaves the others at 0,
 * null or false.
 */
package net.valvitec.mesh.entity;

import com.google.gson.annotations.SerializedName;

public class SceneIcon {

    public SceneIcon() {

    }

    public SceneIcon(int bgColorStart, int bgColorEnd) {
        this.bgColorStart = bgColorStart;
        this.bgColorEnd = bgColorEnd;
    }

    public SceneIcon(boolean select, int bgColorStart, int bgColorEnd) {
        this.select = select;
        this.bgColorStart = bgColorStart;
        this.bgColorEnd = bgColorEnd;
    }

    public SceneIcon(String iconStr) {
        this.iconStr = iconStr;
    }

    public SceneIcon(boolean select, String iconStr) {
        this.select = select;
        this.iconStr = iconStr;
    }

    public SceneIcon(int bgColorStart, int bgColorEnd, String iconStr) {
        this.bgColorStart = bgColorStart;
        this.bgColorEnd = bgColorEnd;
        this.iconStr = iconStr;
    }

    @SerializedName("bg_color_start")
    public int bgColorStart;



    @SerializedName("bg_color_end")
    public int bgColorEnd;



    @SerializedName("icon_str")
    public String iconStr;




    @SerializedName("select")
    public transient boolean select;
    public int getBgColorEnd() {
        return bgColorEnd;
    }

    public int getBgColorStart() {
        return bgColorStart;
    }

    public String getIconStr() {
        return iconStr;
    }

    public boolean isSelect() {
        return select;
    }

    public void setBgColorEnd(int bgColorEnd) {
        this.bgColorEnd = bgColorEnd;
    }

    public void setBgColorStart(int bgColorStart) {
        this.bgColorStart = bgColorStart;
    }

    public void setIconStr(String iconStr) {
        this.iconStr = iconStr;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
