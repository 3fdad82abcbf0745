package net.valvitec.mesh.widget.base;

/**
 * An item IndexAdapter hands out by position.
 */
public interface Indexable {
}
