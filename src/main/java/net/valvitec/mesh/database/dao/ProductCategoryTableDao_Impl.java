/*
 * Implements ProductCategoryTableDao against a RoomDatabase. The constructor prepares a reusable
 * insert adapter and a shared delete statement. Each read acquires a pooled RoomSQLiteQuery and
 * releases it when done, and every row goes through one converter. Every method first checks that
 * it is not inside a suspending transaction, then runs blocking on the caller's thread.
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

import net.valvitec.mesh.database.table.ProductCategoryTable;

/**
 * Room access to the product_category table. The typeid column is carried by getRole/setRole;
 * products are not stored here.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ProductCategoryTableDao_Impl implements ProductCategoryTableDao {
  // Shared by every method; all transactions and queries go through it.
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<ProductCategoryTable> __insertionAdapterOfProductCategoryTable;

  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ProductCategoryTableDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Built once and reused for every insert; it binds the four values by position, in the order
    // of the column list.
    this.__insertionAdapterOfProductCategoryTable = new EntityInsertionAdapter<ProductCategoryTable>(__db) {
      @Override
      public String createQuery() {
        // With OR ABORT, a row that breaks a table constraint makes the statement throw.
        return "INSERT OR ABORT INTO `product_category` (`id`,`name`,`typeid`,`typestr`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProductCategoryTable value) {
        stmt.bindLong(1, value.getId());
        // Null name and typestr are stored as SQL NULL; id and role are bound directly.
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        // The role value is written to the typeid column.
        stmt.bindLong(3, value.getRole());
        if (value.getTypestr() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTypestr());
        }
      }
    };
    // Compiled once and handed out by acquire, so repeated deleteAll calls reuse the same
    // statement.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM product_category";
        return _query;
      }
    };
  }

  @Override
  public void insert(final List<ProductCategoryTable> data) {
    __db.assertNotSuspendingTransaction();
    // The whole list goes in one transaction: if any row throws, setTransactionSuccessful is
    // skipped and endTransaction rolls back every row of the call.
    __db.beginTransaction();
    try {
      __insertionAdapterOfProductCategoryTable.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction begins and released in finally, so the shared statement is
    // returned even when the delete throws.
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
    final String _sql = "SELECT COUNT(*) FROM product_category";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) always yields one row; the 0 branch guards only against an empty cursor.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even when reading throws; the statement
      // must not be used after release.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ProductCategoryTable> getAll() {
    final String _sql = "SELECT * FROM product_category";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Sized from the row count; an empty table gives an empty list, never null.
      final List<ProductCategoryTable> _result = new ArrayList<ProductCategoryTable>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_netValvitecMeshDatabaseTableProductCategoryTable(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ProductCategoryTable findByRole(final int role) {
    // If several rows share a typeid, the first row SQLite returns is used; if none match, the
    // result is null.
    final String _sql = "SELECT * FROM product_category WHERE typeid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, role);
    return __queryFirst(_statement);
  }

  @Override
  public ProductCategoryTable findByRoleString(final String roleString) {
    final String _sql = "SELECT * FROM product_category WHERE typestr = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // In SQL, typestr = NULL matches no row, so a null roleString always yields null.
    if (roleString == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, roleString);
    }
    return __queryFirst(_statement);
  }

  // Shared by both find methods. It takes over the bound statement and releases it, so callers
  // must not use it again.
  private ProductCategoryTable __queryFirst(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final ProductCategoryTable _result;
      // Only the first row is converted; any further rows are ignored.
      if(_cursor.moveToFirst()) {
        _result = __entityCursorConverter_netValvitecMeshDatabaseTableProductCategoryTable(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  private ProductCategoryTable __entityCursorConverter_netValvitecMeshDatabaseTableProductCategoryTable(Cursor cursor) {
    final ProductCategoryTable _entity;
    // Column indexes are looked up by name on every call, so any column order from SELECT * works;
    // a missing column throws IllegalArgumentException.
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
    final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(cursor, "typeid");
    final int _cursorIndexOfTypestr = CursorUtil.getColumnIndexOrThrow(cursor, "typestr");
    _entity = new ProductCategoryTable();
    _entity.setId(cursor.getInt(_cursorIndexOfId));
    // Text columns keep NULL as null; the int columns are read directly.
    _entity.setName(cursor.isNull(_cursorIndexOfName) ? null : cursor.getString(_cursorIndexOfName));
    _entity.setRole(cursor.getInt(_cursorIndexOfRole));
    _entity.setTypestr(cursor.isNull(_cursorIndexOfTypestr) ? null : cursor.getString(_cursorIndexOfTypestr));
    return _entity;
  }

  // Returns an empty list because every column maps to an int or a String and needs no type
  // converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
