package net.valvitec.mesh.entity;

import e.i.c.b0.b_2;

public class SceneImage {



    @b_2("id")
    public int id;



    @b_2("bgUrl")
    public String bgUrl;




    /**
     * Transient, so Java serialization skips it. It is false in every new instance until setSelect
     * is called.
     */
    @b_2("select")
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
