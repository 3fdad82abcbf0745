/*
 * Single int callback, so it serves both packet cmds and dialog buttons.
 */
package app.mesh.core.net.socket;

/**
 * Told with the cmd of each mesh packet that is done (and by a dialog with the button pressed).
 */
public interface DialogCloseListener {

    void onClick(int which);
}
