/*
 * Implements RoleOemDao over the role_oem table: one prepared insert that maps each RoleOemTable
 * getter to a column, one shared DELETE statement, a row count and a lookup by oem_id. The
 * constructor builds the insert adapter and the delete statement once against the given database,
 * and later calls reuse them. Writes run inside a transaction that is marked successful only after
 * the statement finishes, so a failure rolls it back. Reads open a cursor and close it, together
 * with the pooled query object, in a finally block.
 */
package net.valvitec.mesh.database.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.Collections;
import java.util.List;

import net.valvitec.mesh.database.table.RoleOemTable;

public final class RoleOemDao_Impl implements RoleOemDao {
    /**
     * Database that every statement and query in this class runs against; it also owns the
     * transactions begun here.
     */
    public final RoomDatabase __db;
    public final EntityInsertionAdapter<RoleOemTable> __insertionAdapterOfRoleOemTable;
    public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public RoleOemDao_Impl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        // Binds one RoleOemTable per row. The nullif(?, 0) in the SQL sends a localId of 0 as NULL
        // rather than 0, so if local_id is the table's generated key, a new record can carry 0 and
        // the database assigns the key. OR ABORT makes a constraint clash throw instead of
        // replacing the row already there.
        this.__insertionAdapterOfRoleOemTable = new EntityInsertionAdapter<RoleOemTable>(roomDatabase) {
            @Override
            public String createQuery() {
                return "INSERT OR ABORT INTO `role_oem` (`local_id`,`name`,`oem_id`,`oem`,`hardware_ver`,`ota_type`,`roletype_name`,`typeid`,`typestr`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, RoleOemTable roleOemTable) {
                supportSQLiteStatement.bindLong(1, roleOemTable.getLocalId());
                if (roleOemTable.getName() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, roleOemTable.getName());
                }
                supportSQLiteStatement.bindLong(3, roleOemTable.getOemId());
                if (roleOemTable.getOem() == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, roleOemTable.getOem());
                }
                supportSQLiteStatement.bindLong(5, roleOemTable.getHardwareVer());
                supportSQLiteStatement.bindLong(6, roleOemTable.getOtaType());
                if (roleOemTable.getRoletypeName() == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindString(7, roleOemTable.getRoletypeName());
                }
                supportSQLiteStatement.bindLong(8, roleOemTable.getRole());
                if (roleOemTable.getRoletypeTypestr() == null) {
                    supportSQLiteStatement.bindNull(9);
                } else {
                    supportSQLiteStatement.bindString(9, roleOemTable.getRoletypeTypestr());
                }
            }
        };
        // A shared statement is compiled once and handed out by acquire; it must be given back
        // with release so the next caller can reuse it.
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "DELETE FROM role_oem";
            }
        };
    }

    @Override
    public void deleteAll() {
        // Room's check that this blocking call is not made from inside a suspending transaction;
        // it runs before any statement work starts.
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement acquire = this.__preparedStmtOfDeleteAll.acquire();
        // If executeUpdateDelete throws, setTransactionSuccessful is skipped and endTransaction
        // rolls the delete back, and release still returns the statement.
        this.__db.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteAll.release(acquire);
        }
    }

    @Override
    public int getCount() {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM role_oem", 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.__db, acquire, false, null);
        try {
            // COUNT(*) yields one row even on an empty table, giving 0; the default of 0 only
            // matters if the cursor has no row at all.
            int i = 0;
            if (query.moveToFirst()) {
                i = query.getInt(0);
            }
            return i;
        } finally {
            query.close();
            acquire.release();
        }
    }

    @Override
    public void insert(List<RoleOemTable> list) {
        this.__db.assertNotSuspendingTransaction();
        // The whole list goes in as one transaction, so if any row throws, none of the list is
        // kept. An empty list opens and commits a transaction that writes nothing.
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfRoleOemTable.insert(list);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public RoleOemTable query(int i) {
        // Holds the nullable typestr value; it stays null unless the matched row has a non-null
        // typestr.
        String str = null;
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM role_oem WHERE oem_id = ?", 1);
        acquire.bindLong(1, i);
        this.__db.assertNotSuspendingTransaction();
        // There is no ORDER BY, so if several rows share the oem_id, only the first one the cursor
        // returns is read. No match gives null; for example, query(7) returns null when no row has
        // oem_id 7.
        Cursor query = DBUtil.query(this.__db, acquire, false, null);
        try {
            // Column positions are looked up by name, so they don't depend on the table's column
            // order; a missing column throws before any row is read.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "local_id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "name");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "oem_id");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "oem");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "hardware_ver");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "ota_type");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "roletype_name");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "typeid");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "typestr");
            RoleOemTable roleOemTable = null;
            if (query.moveToFirst()) {
                RoleOemTable roleOemTable2 = new RoleOemTable();
                roleOemTable2.setLocalId(query.getInt(columnIndexOrThrow));
                roleOemTable2.setName(query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2));
                roleOemTable2.setOemId(query.getInt(columnIndexOrThrow3));
                roleOemTable2.setOem(query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4));
                roleOemTable2.setHardwareVer(query.getInt(columnIndexOrThrow5));
                roleOemTable2.setOtaType(query.getInt(columnIndexOrThrow6));
                roleOemTable2.setRoletypeName(query.isNull(columnIndexOrThrow7) ? null : query.getString(columnIndexOrThrow7));
                roleOemTable2.setRole(query.getInt(columnIndexOrThrow8));
                if (!query.isNull(columnIndexOrThrow9)) {
                    str = query.getString(columnIndexOrThrow9);
                }
                roleOemTable2.setRoletypeTypestr(str);
                roleOemTable = roleOemTable2;
            }
            return roleOemTable;
        } finally {
            query.close();
            acquire.release();
        }
    }

    /**
     * Returns an empty list because every column maps to an int or a String, so the class needs no
     * type converters.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
