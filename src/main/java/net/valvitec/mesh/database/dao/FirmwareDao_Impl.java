/*
 * Implements FirmwareDao on the firmware table through Room. The constructor prepares three
 * statement adapters that share the database handle: an insert, a delete matched on local_id, and
 * an update that rewrites every column matched on local_id. Each write method runs one adapter
 * call inside its own transaction. Each query method binds its int arguments to a pooled
 * statement, reads the cursor by column name and maps rows into FirmwareTable objects. The
 * entity's role property is stored in the typeid column, and its roletype typestr property is
 * stored in typestr.
 */
package net.valvitec.mesh.database.dao;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.RoomDatabase;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.valvitec.mesh.database.table.FirmwareTable;

public final class FirmwareDao_Impl implements FirmwareDao {
  /**
   * Every statement and transaction in this class runs against this handle, and the adapters below
   * are created from it too.
   */
  public final RoomDatabase __db;

  /**
   * The adapter keeps the compiled INSERT statement for reuse across calls.
   */
  public final EntityInsertionAdapter<FirmwareTable> __insertionAdapterOfFirmwareTable;

  /**
   * Deletes by primary key only, so fields other than localId play no part.
   */
  public final EntityDeletionOrUpdateAdapter<FirmwareTable> __deletionAdapterOfFirmwareTable;

  public final EntityDeletionOrUpdateAdapter<FirmwareTable> __updateAdapterOfFirmwareTable;

  public FirmwareDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFirmwareTable = new EntityInsertionAdapter<FirmwareTable>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a localId of 0 into NULL, so a new entity can be inserted without
        // choosing its key, while any other localId is written as given. OR ABORT makes a
        // constraint clash, such as a repeated local_id, fail the statement with an exception.
        return "INSERT OR ABORT INTO `firmware` (`local_id`,`id`,`name`,`hotel_id`,`roletype_name`,`typeid`,`typestr`,`oem_id`,`oem`,`ota_type`,`version`,`url`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FirmwareTable value) {
        // Positions are 1-based and follow the column list above; for example, position 6 is
        // typeid and receives getRole().
        stmt.bindLong(1, value.getLocalId());
        stmt.bindLong(2, value.getId());
        // Strings are checked for null because bindString does not accept null; a null field is
        // stored as SQL NULL instead.
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        stmt.bindLong(4, value.getHotelId());
        if (value.getRoletypeName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getRoletypeName());
        }
        stmt.bindLong(6, value.getRole());
        if (value.getRoletypeTypestr() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getRoletypeTypestr());
        }
        stmt.bindLong(8, value.getOemId());
        if (value.getOem() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getOem());
        }
        stmt.bindLong(10, value.getOtaType());
        stmt.bindLong(11, value.getVersion());
        if (value.getUrl() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getUrl());
        }
      }
    };
    this.__deletionAdapterOfFirmwareTable = new EntityDeletionOrUpdateAdapter<FirmwareTable>(__db) {
      @Override
      public String createQuery() {
        // A localId that matches no row deletes nothing and raises no error.
        return "DELETE FROM `firmware` WHERE `local_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FirmwareTable value) {
        stmt.bindLong(1, value.getLocalId());
      }
    };
    this.__updateAdapterOfFirmwareTable = new EntityDeletionOrUpdateAdapter<FirmwareTable>(__db) {
      @Override
      public String createQuery() {
        // The SET list includes local_id itself, but the binder puts localId in both the first and
        // the last placeholder, so the key is written back unchanged. A row is touched only if its
        // local_id matches.
        return "UPDATE OR ABORT `firmware` SET `local_id` = ?,`id` = ?,`name` = ?,`hotel_id` = ?,`roletype_name` = ?,`typeid` = ?,`typestr` = ?,`oem_id` = ?,`oem` = ?,`ota_type` = ?,`version` = ?,`url` = ? WHERE `local_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FirmwareTable value) {
        // Every field is bound again, so an update writes the whole entity, not only changed
        // fields, and a null string clears the stored value.
        stmt.bindLong(1, value.getLocalId());
        stmt.bindLong(2, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        stmt.bindLong(4, value.getHotelId());
        if (value.getRoletypeName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getRoletypeName());
        }
        stmt.bindLong(6, value.getRole());
        if (value.getRoletypeTypestr() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getRoletypeTypestr());
        }
        stmt.bindLong(8, value.getOemId());
        if (value.getOem() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getOem());
        }
        stmt.bindLong(10, value.getOtaType());
        stmt.bindLong(11, value.getVersion());
        if (value.getUrl() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getUrl());
        }
        stmt.bindLong(13, value.getLocalId());
      }
    };
  }

  @Override
  public void insert(FirmwareTable firmwareTable) {
    // Room's check that this blocking call is not made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // setTransactionSuccessful is reached only if the insert did not throw. endTransaction in
    // finally always runs, committing or rolling back and releasing the database.
    __db.beginTransaction();
    try {
      __insertionAdapterOfFirmwareTable.insert(firmwareTable);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(FirmwareTable firmwareTable) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows deleted, which is ignored here, so deleting a missing
      // record looks the same to the caller as a real delete.
      __deletionAdapterOfFirmwareTable.handle(firmwareTable);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(FirmwareTable firmwareTable) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // As with delete, the changed-row count is dropped; an entity whose localId matches no row
      // leaves the table unchanged without error.
      __updateAdapterOfFirmwareTable.handle(firmwareTable);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns every firmware row for one hotel, possibly an empty list but never null.
   */
  @Override
  public List<FirmwareTable> query(int hotelId) {
    final String _sql = "SELECT * FROM firmware WHERE hotel_id = ?";
    // Takes a pooled query object with one argument slot; release() in the finally block hands it
    // back.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, hotelId);
    __db.assertNotSuspendingTransaction();
    // Runs on the calling thread. false means the cursor is not copied into memory first, and null
    // means no cancellation signal is used.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name before the loop, so the SELECT * column order
      // does not matter. A missing column throws IllegalArgumentException rather than reading the
      // wrong field.
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfHotelId = CursorUtil.getColumnIndexOrThrow(_cursor, "hotel_id");
      final int _cursorIndexOfRoletypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "roletype_name");
      final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "typeid");
      final int _cursorIndexOfRoletypeTypestr = CursorUtil.getColumnIndexOrThrow(_cursor, "typestr");
      final int _cursorIndexOfOemId = CursorUtil.getColumnIndexOrThrow(_cursor, "oem_id");
      final int _cursorIndexOfOem = CursorUtil.getColumnIndexOrThrow(_cursor, "oem");
      final int _cursorIndexOfOtaType = CursorUtil.getColumnIndexOrThrow(_cursor, "ota_type");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      // Sized from the row count to avoid growth while rows are added.
      final List<FirmwareTable> _result = new ArrayList<FirmwareTable>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FirmwareTable _item;
        _item = new FirmwareTable();
        final int _tmpLocalId;
        _tmpLocalId = _cursor.getInt(_cursorIndexOfLocalId);
        _item.setLocalId(_tmpLocalId);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpName;
        // isNull is checked first so that a NULL text column becomes a Java null on the entity.
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final int _tmpHotelId;
        _tmpHotelId = _cursor.getInt(_cursorIndexOfHotelId);
        _item.setHotelId(_tmpHotelId);
        final String _tmpRoletypeName;
        if (_cursor.isNull(_cursorIndexOfRoletypeName)) {
          _tmpRoletypeName = null;
        } else {
          _tmpRoletypeName = _cursor.getString(_cursorIndexOfRoletypeName);
        }
        _item.setRoletypeName(_tmpRoletypeName);
        final int _tmpRole;
        // The typeid column is read into the role property, mirroring how insert and update bind
        // it.
        _tmpRole = _cursor.getInt(_cursorIndexOfRole);
        _item.setRole(_tmpRole);
        final String _tmpRoletypeTypestr;
        if (_cursor.isNull(_cursorIndexOfRoletypeTypestr)) {
          _tmpRoletypeTypestr = null;
        } else {
          _tmpRoletypeTypestr = _cursor.getString(_cursorIndexOfRoletypeTypestr);
        }
        _item.setRoletypeTypestr(_tmpRoletypeTypestr);
        final int _tmpOemId;
        _tmpOemId = _cursor.getInt(_cursorIndexOfOemId);
        _item.setOemId(_tmpOemId);
        final String _tmpOem;
        if (_cursor.isNull(_cursorIndexOfOem)) {
          _tmpOem = null;
        } else {
          _tmpOem = _cursor.getString(_cursorIndexOfOem);
        }
        _item.setOem(_tmpOem);
        final int _tmpOtaType;
        _tmpOtaType = _cursor.getInt(_cursorIndexOfOtaType);
        _item.setOtaType(_tmpOtaType);
        final int _tmpVersion;
        _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
        _item.setVersion(_tmpVersion);
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        _item.setUrl(_tmpUrl);
        _result.add(_item);
      }
      // No ORDER BY is used, so the list order is whatever SQLite returns.
      return _result;
    } finally {
      // Closing the cursor before releasing the statement, and doing both in finally, frees the
      // cursor and returns the query object to the pool even when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the firmware record matching all four values, or null when none matches. For example,
   * hotelId 3, typeId 7, oemId 2 and otaType 1 binds 3, 7, 2 and 1 to the four placeholders in
   * that order.
   */
  @Override
  public FirmwareTable query(int hotelId, int typeId, int oemId, int otaType) {
    final String _sql = "SELECT * FROM firmware WHERE hotel_id = ? AND typeid = ? AND oem_id = ? AND ota_type = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, hotelId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, typeId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, oemId);
    _argIndex = 4;
    _statement.bindLong(_argIndex, otaType);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indices are looked up even when no row matches, so a schema mismatch fails here before any
      // row check.
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfHotelId = CursorUtil.getColumnIndexOrThrow(_cursor, "hotel_id");
      final int _cursorIndexOfRoletypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "roletype_name");
      final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "typeid");
      final int _cursorIndexOfRoletypeTypestr = CursorUtil.getColumnIndexOrThrow(_cursor, "typestr");
      final int _cursorIndexOfOemId = CursorUtil.getColumnIndexOrThrow(_cursor, "oem_id");
      final int _cursorIndexOfOem = CursorUtil.getColumnIndexOrThrow(_cursor, "oem");
      final int _cursorIndexOfOtaType = CursorUtil.getColumnIndexOrThrow(_cursor, "ota_type");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final FirmwareTable _result;
      // Only the first matching row is mapped. If several rows match, the rest are ignored, and
      // with no ORDER BY which one comes first is not fixed.
      if(_cursor.moveToFirst()) {
        _result = new FirmwareTable();
        final int _tmpLocalId;
        _tmpLocalId = _cursor.getInt(_cursorIndexOfLocalId);
        _result.setLocalId(_tmpLocalId);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final int _tmpHotelId;
        _tmpHotelId = _cursor.getInt(_cursorIndexOfHotelId);
        _result.setHotelId(_tmpHotelId);
        final String _tmpRoletypeName;
        if (_cursor.isNull(_cursorIndexOfRoletypeName)) {
          _tmpRoletypeName = null;
        } else {
          _tmpRoletypeName = _cursor.getString(_cursorIndexOfRoletypeName);
        }
        _result.setRoletypeName(_tmpRoletypeName);
        final int _tmpRole;
        _tmpRole = _cursor.getInt(_cursorIndexOfRole);
        _result.setRole(_tmpRole);
        final String _tmpRoletypeTypestr;
        if (_cursor.isNull(_cursorIndexOfRoletypeTypestr)) {
          _tmpRoletypeTypestr = null;
        } else {
          _tmpRoletypeTypestr = _cursor.getString(_cursorIndexOfRoletypeTypestr);
        }
        _result.setRoletypeTypestr(_tmpRoletypeTypestr);
        final int _tmpOemId;
        _tmpOemId = _cursor.getInt(_cursorIndexOfOemId);
        _result.setOemId(_tmpOemId);
        final String _tmpOem;
        if (_cursor.isNull(_cursorIndexOfOem)) {
          _tmpOem = null;
        } else {
          _tmpOem = _cursor.getString(_cursorIndexOfOem);
        }
        _result.setOem(_tmpOem);
        final int _tmpOtaType;
        _tmpOtaType = _cursor.getInt(_cursorIndexOfOtaType);
        _result.setOtaType(_tmpOtaType);
        final int _tmpVersion;
        _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
        _result.setVersion(_tmpVersion);
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        _result.setUrl(_tmpUrl);
      } else {
        // An empty result gives null rather than an empty entity, so callers must check for it.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same lookup without the typeid filter, so a record of any type for that hotel, OEM and OTA
   * type can match. For hotelId 3, oemId 2 and otaType 1, the three placeholders get 3, 2 and 1.
   */
  @Override
  public FirmwareTable query(int hotelId, int oemId, int otaType) {
    final String _sql = "SELECT * FROM firmware WHERE hotel_id = ? AND oem_id = ? AND ota_type = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, hotelId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, oemId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, otaType);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfHotelId = CursorUtil.getColumnIndexOrThrow(_cursor, "hotel_id");
      final int _cursorIndexOfRoletypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "roletype_name");
      final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "typeid");
      final int _cursorIndexOfRoletypeTypestr = CursorUtil.getColumnIndexOrThrow(_cursor, "typestr");
      final int _cursorIndexOfOemId = CursorUtil.getColumnIndexOrThrow(_cursor, "oem_id");
      final int _cursorIndexOfOem = CursorUtil.getColumnIndexOrThrow(_cursor, "oem");
      final int _cursorIndexOfOtaType = CursorUtil.getColumnIndexOrThrow(_cursor, "ota_type");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final FirmwareTable _result;
      // As in the four-argument query, only the first row is read and no match returns null.
      if(_cursor.moveToFirst()) {
        _result = new FirmwareTable();
        final int _tmpLocalId;
        _tmpLocalId = _cursor.getInt(_cursorIndexOfLocalId);
        _result.setLocalId(_tmpLocalId);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final int _tmpHotelId;
        _tmpHotelId = _cursor.getInt(_cursorIndexOfHotelId);
        _result.setHotelId(_tmpHotelId);
        final String _tmpRoletypeName;
        if (_cursor.isNull(_cursorIndexOfRoletypeName)) {
          _tmpRoletypeName = null;
        } else {
          _tmpRoletypeName = _cursor.getString(_cursorIndexOfRoletypeName);
        }
        _result.setRoletypeName(_tmpRoletypeName);
        final int _tmpRole;
        _tmpRole = _cursor.getInt(_cursorIndexOfRole);
        _result.setRole(_tmpRole);
        final String _tmpRoletypeTypestr;
        if (_cursor.isNull(_cursorIndexOfRoletypeTypestr)) {
          _tmpRoletypeTypestr = null;
        } else {
          _tmpRoletypeTypestr = _cursor.getString(_cursorIndexOfRoletypeTypestr);
        }
        _result.setRoletypeTypestr(_tmpRoletypeTypestr);
        final int _tmpOemId;
        _tmpOemId = _cursor.getInt(_cursorIndexOfOemId);
        _result.setOemId(_tmpOemId);
        final String _tmpOem;
        if (_cursor.isNull(_cursorIndexOfOem)) {
          _tmpOem = null;
        } else {
          _tmpOem = _cursor.getString(_cursorIndexOfOem);
        }
        _result.setOem(_tmpOem);
        final int _tmpOtaType;
        _tmpOtaType = _cursor.getInt(_cursorIndexOfOtaType);
        _result.setOtaType(_tmpOtaType);
        final int _tmpVersion;
        _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
        _result.setVersion(_tmpVersion);
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        _result.setUrl(_tmpUrl);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * An empty list tells Room this DAO needs no type converters, which fits because every column is
   * an int or a String.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
