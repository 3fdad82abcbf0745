/*
 * Stores and reads IotDeviceLinkTable rows of iot_device_link through RoomDatabase, using one
 * insert, one delete and one update adapter built in the constructor and reused on every call.
 * Each list method runs its adapter over all elements inside a single transaction, so an exception
 * on one element rolls back the rest. getDeviceLinkTables binds six filters, maps each cursor row
 * to a new entity in sort order, and closes the cursor and releases the pooled statement on every
 * exit.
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

import net.valvitec.mesh.database.table.IotDeviceLinkTable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class IotDeviceLinkTableDao_Impl implements IotDeviceLinkTableDao {
  // Shared by all adapters and methods; the transactions in insert, delete and update are opened
  // on it.
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<IotDeviceLinkTable> __insertionAdapterOfIotDeviceLinkTable;

  public final EntityDeletionOrUpdateAdapter<IotDeviceLinkTable> __deletionAdapterOfIotDeviceLinkTable;

  public final EntityDeletionOrUpdateAdapter<IotDeviceLinkTable> __updateAdapterOfIotDeviceLinkTable;

  public IotDeviceLinkTableDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfIotDeviceLinkTable = new EntityInsertionAdapter<IotDeviceLinkTable>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) inserts a local id of 0 as NULL rather than 0, and other values are written
        // as given. OR ABORT throws on a constraint clash, and insert then rolls the whole list
        // back.
        return "INSERT OR ABORT INTO `iot_device_link` (`local_id`,`devId`,`hotel_id`,`room_id`,`pin_btn_idx`,`linkDeviceId`,`linkBtnIndex`,`sort`,`save_time`,`is_upload`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, IotDeviceLinkTable value) {
        // Bind positions 1 to 10 follow the column list above. The update binder uses the same
        // order and adds local_id as position 11.
        stmt.bindLong(1, value.getLocalId());
        if (value.getDevId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDevId());
        }
        stmt.bindLong(3, value.getHotelId());
        stmt.bindLong(4, value.getRoomId());
        stmt.bindLong(5, value.getPinBtnIndex());
        if (value.getLinkDeviceId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLinkDeviceId());
        }
        stmt.bindLong(7, value.getLinkBtnIndex());
        stmt.bindLong(8, value.getSort());
        stmt.bindLong(9, value.getSaveTime());
        final int _tmp;
        // Stored as 1 or 0. getDeviceLinkTables binds its filter the same way and reads any
        // non-zero value as true.
        _tmp = value.isUpload() ? 1 : 0;
        stmt.bindLong(10, _tmp);
      }
    };
    this.__deletionAdapterOfIotDeviceLinkTable = new EntityDeletionOrUpdateAdapter<IotDeviceLinkTable>(__db) {
      @Override
      public String createQuery() {
        // Only local_id identifies the row, so an unmatched id deletes nothing and raises no
        // error.
        return "DELETE FROM `iot_device_link` WHERE `local_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, IotDeviceLinkTable value) {
        stmt.bindLong(1, value.getLocalId());
      }
    };
    this.__updateAdapterOfIotDeviceLinkTable = new EntityDeletionOrUpdateAdapter<IotDeviceLinkTable>(__db) {
      @Override
      public String createQuery() {
        // Rewrites all ten columns of the row found by local_id. A missing row is left alone, and
        // OR ABORT throws on a constraint clash.
        return "UPDATE OR ABORT `iot_device_link` SET `local_id` = ?,`devId` = ?,`hotel_id` = ?,`room_id` = ?,`pin_btn_idx` = ?,`linkDeviceId` = ?,`linkBtnIndex` = ?,`sort` = ?,`save_time` = ?,`is_upload` = ? WHERE `local_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, IotDeviceLinkTable value) {
        stmt.bindLong(1, value.getLocalId());
        if (value.getDevId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDevId());
        }
        stmt.bindLong(3, value.getHotelId());
        stmt.bindLong(4, value.getRoomId());
        stmt.bindLong(5, value.getPinBtnIndex());
        if (value.getLinkDeviceId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLinkDeviceId());
        }
        stmt.bindLong(7, value.getLinkBtnIndex());
        stmt.bindLong(8, value.getSort());
        stmt.bindLong(9, value.getSaveTime());
        final int _tmp;
        _tmp = value.isUpload() ? 1 : 0;
        stmt.bindLong(10, _tmp);
        // Position 11 fills the WHERE clause with the same local id that is written to column 1.
        stmt.bindLong(11, value.getLocalId());
      }
    };
  }

  @Override
  public void insert(final List<IotDeviceLinkTable> deviceLinkTables) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    // setTransactionSuccessful runs only after a complete pass, so a failing element leaves it
    // unset and endTransaction discards every row inserted before it.
    try {
      __insertionAdapterOfIotDeviceLinkTable.insert(deviceLinkTables);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final List<IotDeviceLinkTable> deviceLinkTables) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the DELETE once per entity, and its total of affected rows is dropped.
      __deletionAdapterOfIotDeviceLinkTable.handleMultiple(deviceLinkTables);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final List<IotDeviceLinkTable> deviceLinkTables) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfIotDeviceLinkTable.handleMultiple(deviceLinkTables);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // For example, pinBtnIndex 2 with savetime 1000 returns that device's rows whose pin_btn_idx is
  // 2 and whose save_time is 1000 or later, ordered by sort. Rows that share a sort value come
  // back in no set order. A null devId binds NULL and matches nothing.
  @Override
  public List<IotDeviceLinkTable> getDeviceLinkTables(final int hotelId, final int roomId,
      final String devId, final int pinBtnIndex, final boolean isUpload, final long savetime) {
    final String _sql = "SELECT * FROM iot_device_link WHERE hotel_id = ? AND room_id = ? AND devId = ? AND pin_btn_idx = ? AND is_upload = ? AND save_time >= ? ORDER BY sort";
    // Sized for the six placeholders; the statement is returned to the pool in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 6);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, hotelId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, roomId);
    _argIndex = 3;
    if (devId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, devId);
    }
    _argIndex = 4;
    _statement.bindLong(_argIndex, pinBtnIndex);
    _argIndex = 5;
    final int _tmp;
    _tmp = isUpload ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 6;
    _statement.bindLong(_argIndex, savetime);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each index is looked up by name once and throws if the column is missing, so a renamed
      // column fails here instead of reading the wrong column.
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
      final int _cursorIndexOfDevId = CursorUtil.getColumnIndexOrThrow(_cursor, "devId");
      final int _cursorIndexOfHotelId = CursorUtil.getColumnIndexOrThrow(_cursor, "hotel_id");
      final int _cursorIndexOfRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "room_id");
      final int _cursorIndexOfPinBtnIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "pin_btn_idx");
      final int _cursorIndexOfLinkDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "linkDeviceId");
      final int _cursorIndexOfLinkBtnIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "linkBtnIndex");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
      final int _cursorIndexOfSaveTime = CursorUtil.getColumnIndexOrThrow(_cursor, "save_time");
      final int _cursorIndexOfIsUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "is_upload");
      final List<IotDeviceLinkTable> _result = new ArrayList<IotDeviceLinkTable>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final IotDeviceLinkTable _item;
        _item = new IotDeviceLinkTable();
        final int _tmpLocalId;
        _tmpLocalId = _cursor.getInt(_cursorIndexOfLocalId);
        _item.setLocalId(_tmpLocalId);
        final String _tmpDevId;
        // devId and linkDeviceId are checked for NULL before reading so they come back as null
        // strings, while the integer columns are read without a check.
        if (_cursor.isNull(_cursorIndexOfDevId)) {
          _tmpDevId = null;
        } else {
          _tmpDevId = _cursor.getString(_cursorIndexOfDevId);
        }
        _item.setDevId(_tmpDevId);
        final int _tmpHotelId;
        _tmpHotelId = _cursor.getInt(_cursorIndexOfHotelId);
        _item.setHotelId(_tmpHotelId);
        final int _tmpRoomId;
        _tmpRoomId = _cursor.getInt(_cursorIndexOfRoomId);
        _item.setRoomId(_tmpRoomId);
        final int _tmpPinBtnIndex;
        _tmpPinBtnIndex = _cursor.getInt(_cursorIndexOfPinBtnIndex);
        _item.setPinBtnIndex(_tmpPinBtnIndex);
        final String _tmpLinkDeviceId;
        if (_cursor.isNull(_cursorIndexOfLinkDeviceId)) {
          _tmpLinkDeviceId = null;
        } else {
          _tmpLinkDeviceId = _cursor.getString(_cursorIndexOfLinkDeviceId);
        }
        _item.setLinkDeviceId(_tmpLinkDeviceId);
        final int _tmpLinkBtnIndex;
        _tmpLinkBtnIndex = _cursor.getInt(_cursorIndexOfLinkBtnIndex);
        _item.setLinkBtnIndex(_tmpLinkBtnIndex);
        final int _tmpSort;
        _tmpSort = _cursor.getInt(_cursorIndexOfSort);
        _item.setSort(_tmpSort);
        final long _tmpSaveTime;
        // Read with getLong to keep the full long value the adapters wrote.
        _tmpSaveTime = _cursor.getLong(_cursorIndexOfSaveTime);
        _item.setSaveTime(_tmpSaveTime);
        final boolean _tmpIsUpload;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsUpload);
        _tmpIsUpload = _tmp_1 != 0;
        _item.setUpload(_tmpIsUpload);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing and releasing here covers both a normal return and an exception from a column
      // lookup.
      _cursor.close();
      _statement.release();
    }
  }

  // Empty because every field maps directly to an integer or text column.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
