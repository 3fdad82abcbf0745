/*
 * Reads nothing; roles arrive as one list through showRoles.
 */
package app.device.view;

import java.util.List;

import net.valvitec.mesh.entity.Role;

/**
 * The roles to choose from (RoleHolder).
 */
public interface RoleListView extends BaseView {
    void showRoles(List<Role> roles);
}
