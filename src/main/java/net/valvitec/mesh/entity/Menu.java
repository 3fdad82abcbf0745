/*
 * Holds a popup-menu row's type code and drawable id, both set once by the constructor and only
 * read through the getters.
 */
package net.valvitec.mesh.entity;

/**
 * A row of a popup menu: its type picks the label and action, icon is a drawable resource.
 */
public class Menu {

    public int type;
    public int icon;

    public Menu(int type, int icon) {
        this.type = type;
        this.icon = icon;
    }

    public int getType() {
        return type;
    }

    public int getIcon() {
        return icon;
    }
}
