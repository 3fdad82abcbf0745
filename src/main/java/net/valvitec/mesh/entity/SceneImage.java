/*
 * Holds the JSON shape of a scene background image, an id with its URL, plus a selection flag that
 * Gson does not serialize.
 */
package net.valvitec.mesh.entity;

import com.google.gson.annotations.SerializedName;

public class SceneImage {



    @SerializedName("id")
    public int id;



    @SerializedName("bgUrl")
    public String bgUrl;




    /**
     * Marked transient, so Gson skips it in both directions and it starts as false.
     */
    @SerializedName("select")
    public transient boolean select;

    public String getBgUrl() {
        return bgUrl;
    }

    public int getId() {
        return id;
    }

    public boolean isSelect() {
        return select;
    }

    public void setBgUrl(String bgUrl) {
        this.bgUrl = bgUrl;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
