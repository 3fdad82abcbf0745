/*
 * Mirrors a role/OEM list into a local table and looks up entries by a single integer key.
 * deleteAndInsert replaces the whole table, while getOtaType and getRole echo the key back when no
 * row matches, so getRole(7) with no match returns 7.
 */
package net.valvitec.mesh.database.util;

import java.util.ArrayList;
import java.util.List;

import net.valvitec.mesh.database.MeshDBInstance;
import net.valvitec.mesh.database.table.RoleOemTable;
import net.valvitec.mesh.entity.RoleOem;

public class RoleOemUtil {

    /**
     * A null list leaves the table untouched, but an empty list clears it. The role column is
     * filled from getRoletypeTypeid.
     */
    public static void deleteAndInsert(List<RoleOem> oemList) {
        if (oemList == null) {
            return;
        }
        MeshDBInstance.getRoleOemDao().deleteAll();
        List<RoleOemTable> roleOemTables = new ArrayList<>();
        for (RoleOem oem : oemList) {
            RoleOemTable table = new RoleOemTable();
            table.setName(oem.getName());
            table.setOemId(oem.getOemId());
            table.setOem(oem.getOem());
            table.setHardwareVer(oem.getHardwareVer());
            table.setOtaType(oem.getOtaType());
            table.setRoletypeName(oem.getRoletypeName());
            table.setRole(oem.getRoletypeTypeid());
            table.setRoletypeTypestr(oem.getRoletypeTypestr());
            roleOemTables.add(table);
        }
        MeshDBInstance.getRoleOemDao().insert(roleOemTables);
    }

    /**
     * Returns the key itself when no row matches, so callers cannot tell a miss from a stored
     * otaType equal to the key.
     */
    public static int getOtaType(int key) {
        RoleOemTable roleOemTable = MeshDBInstance.getRoleOemDao().query(key);
        if (roleOemTable != null) {
            return roleOemTable.getOtaType();
        }
        return key;
    }

    public static int getRole(int key) {
        RoleOemTable roleOemTable = MeshDBInstance.getRoleOemDao().query(key);
        if (roleOemTable != null) {
            return roleOemTable.getRole();
        }
        return key;
    }

    public static int getCount() {
        return MeshDBInstance.getRoleOemDao().getCount();
    }
}
