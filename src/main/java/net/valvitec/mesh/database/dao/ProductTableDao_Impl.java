/*
 * Implements ProductTableDao against a RoomDatabase, with one insertion adapter and one shared
 * delete statement built once in the constructor and reused on every call. Each read builds a
 * RoomSQLiteQuery, binds its arguments and runs it through DBUtil.query on the calling thread. The
 * list reads share __queryList, and the list reads and get map every row with the one cursor
 * converter. Every query statement and cursor is released in a finally block, so a failing read
 * does not leak them.
 */
package net.valvitec.mesh.database.dao;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.RoomDatabase;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.valvitec.mesh.database.table.ProductTable;

/**
 * Room access to the product table. The typeid and typestr columns carry productTypeId and
 * roleTypeTypeStr; pins are not stored here.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ProductTableDao_Impl implements ProductTableDao {
  // The database every statement and transaction of this DAO runs on.
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<ProductTable> __insertionAdapterOfProductTable;

  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ProductTableDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Built once, so the INSERT statement is compiled once and reused for every row that insert
    // passes in.
    this.__insertionAdapterOfProductTable = new EntityInsertionAdapter<ProductTable>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a row whose id is already present throw. insert runs inside a
        // transaction, so the rows already written in that call are rolled back too.
        return "INSERT OR ABORT INTO `product` (`id`,`category_id`,`name`,`iconUrl`,`typeid`,`typestr`,`ota_type`,`firmwares_roletype_typeid`,`sys_led_pin`,`zero_pin`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProductTable value) {
        // Positions 1 to 10 follow the column order in createQuery, so a column added to one must
        // be added to the other at the same place.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getCategoryId());
        // Nullable strings bind NULL rather than pass null to bindString.
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getIconUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getIconUrl());
        }
        stmt.bindLong(5, value.getProductTypeId());
        if (value.getRoleTypeTypeStr() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getRoleTypeTypeStr());
        }
        stmt.bindLong(7, value.getOtaType());
        // The role value goes into firmwares_roletype_typeid, the column getAllByRole filters on.
        stmt.bindLong(8, value.getRole());
        stmt.bindLong(9, value.getSysLedPin());
        stmt.bindLong(10, value.getZeroPin());
      }
    };
    // One statement that is acquired and released on each deleteAll call rather than compiled
    // every time.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM product";
        return _query;
      }
    };
  }

  @Override
  public void insert(final List<ProductTable> data) {
    // Throws when called from a suspending transaction. Wrapping the whole list in one transaction
    // makes it all-or-nothing.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfProductTable.insert(data);
      // Reached only when every row inserted, so endTransaction commits. If a row throws, this is
      // skipped and endTransaction rolls back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in the finally block, after endTransaction, so
    // the shared statement is always returned.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public int getCount() {
    final String _sql = "SELECT COUNT(*) FROM product";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) always yields one row, and the empty-cursor branch falls back to 0.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ProductTable> getAll() {
    final String _sql = "SELECT * FROM product";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __queryList(_statement);
  }

  // Filters on category_id, with the argument bound at position 1.
  @Override
  public List<ProductTable> getAll(final int categoryId) {
    final String _sql = "SELECT * FROM product WHERE category_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, categoryId);
    return __queryList(_statement);
  }

  @Override
  public List<ProductTable> getAllByRole(final int role, final int oem) {
    // If role_oem has no row for the oem, the subquery is NULL, ota_type = NULL is never true, and
    // the list is empty. For example, role 30 with an unknown oem gives no products.
    final String _sql = "SELECT * FROM product WHERE firmwares_roletype_typeid = ? AND ota_type = (SELECT ota_type FROM role_oem WHERE oem_id = ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, role);
    // The role is bound to the first placeholder and the oem id to the second, the order in which
    // they appear in the SQL.
    _argIndex = 2;
    _statement.bindLong(_argIndex, oem);
    return __queryList(_statement);
  }

  @Override
  public ProductTable get(final int id) {
    final String _sql = "SELECT * FROM product WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final ProductTable _result;
      // Only the first matching row is read, and an empty result gives null rather than throwing.
      if(_cursor.moveToFirst()) {
        _result = __entityCursorConverter_netValvitecMeshDatabaseTableProductTable(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Takes ownership of the statement: it is released here, so callers must not reuse it.
  private List<ProductTable> __queryList(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Sized from the row count, so the list is allocated once. No rows gives an empty list,
      // never null.
      final List<ProductTable> _result = new ArrayList<ProductTable>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_netValvitecMeshDatabaseTableProductTable(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Looks up each column by name on every row. A column missing from the cursor throws at once
  // rather than mapping the wrong data.
  private ProductTable __entityCursorConverter_netValvitecMeshDatabaseTableProductTable(Cursor cursor) {
    final ProductTable _entity;
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
    final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(cursor, "category_id");
    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
    final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(cursor, "iconUrl");
    final int _cursorIndexOfProductTypeId = CursorUtil.getColumnIndexOrThrow(cursor, "typeid");
    final int _cursorIndexOfRoleTypeTypeStr = CursorUtil.getColumnIndexOrThrow(cursor, "typestr");
    final int _cursorIndexOfOtaType = CursorUtil.getColumnIndexOrThrow(cursor, "ota_type");
    final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(cursor, "firmwares_roletype_typeid");
    final int _cursorIndexOfSysLedPin = CursorUtil.getColumnIndexOrThrow(cursor, "sys_led_pin");
    final int _cursorIndexOfZeroPin = CursorUtil.getColumnIndexOrThrow(cursor, "zero_pin");
    _entity = new ProductTable();
    _entity.setId(cursor.getInt(_cursorIndexOfId));
    _entity.setCategoryId(cursor.getInt(_cursorIndexOfCategoryId));
    // Text columns keep SQL NULL as null. The integer columns are read with getInt directly, with
    // no null check.
    _entity.setName(cursor.isNull(_cursorIndexOfName) ? null : cursor.getString(_cursorIndexOfName));
    _entity.setIconUrl(cursor.isNull(_cursorIndexOfIconUrl) ? null : cursor.getString(_cursorIndexOfIconUrl));
    _entity.setProductTypeId(cursor.getInt(_cursorIndexOfProductTypeId));
    _entity.setRoleTypeTypeStr(cursor.isNull(_cursorIndexOfRoleTypeTypeStr) ? null : cursor.getString(_cursorIndexOfRoleTypeTypeStr));
    _entity.setOtaType(cursor.getInt(_cursorIndexOfOtaType));
    _entity.setRole(cursor.getInt(_cursorIndexOfRole));
    _entity.setSysLedPin(cursor.getInt(_cursorIndexOfSysLedPin));
    _entity.setZeroPin(cursor.getInt(_cursorIndexOfZeroPin));
    return _entity;
  }

  // None of the columns need a type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
