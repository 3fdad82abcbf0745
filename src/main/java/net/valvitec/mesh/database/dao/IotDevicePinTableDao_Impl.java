/*
 * Stores and reads IotDevicePinTable rows in the SQLite table iot_device_pin through Room. The
 * constructor builds three statement adapters: insert, delete by local_id, and update by local_id.
 * The insert and update adapters bind an entity's fields to positional parameters in the same
 * column order. The list methods wrap each adapter call in one transaction, so a batch commits or
 * rolls back as a whole. getDevicePinTables binds five filter values, runs a SELECT and rebuilds
 * entities from columns found by name. Nullable fields map to SQL NULL in both directions, and the
 * upload flag is stored as 1 or 0.
 */
package net.valvitec.mesh.database.dao;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.valvitec.mesh.database.table.IotDevicePinTable;

public final class IotDevicePinTableDao_Impl implements IotDevicePinTableDao {
  /**
   * Database shared by every method; each write method and the query first checks it is not inside
   * a suspending transaction.
   */
  public final RoomDatabase __db;

  /**
   * Adapter behind insert; its statement and bind order must match the column list exactly.
   */
  public final EntityInsertionAdapter<IotDevicePinTable> __insertionAdapterOfIotDevicePinTable;

  /**
   * Adapter behind delete; it binds only local_id.
   */
  public final EntityDeletionOrUpdateAdapter<IotDevicePinTable> __deletionAdapterOfIotDevicePinTable;

  /**
   * Adapter behind update; it binds every column plus local_id again for the WHERE clause.
   */
  public final EntityDeletionOrUpdateAdapter<IotDevicePinTable> __updateAdapterOfIotDevicePinTable;

  public IotDevicePinTableDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfIotDevicePinTable = new EntityInsertionAdapter<IotDevicePinTable>(__db) {
      @Override
      public String createQuery() {
        // nullif turns a localId of 0 into NULL, so an entity whose localId is still 0 is written
        // with NULL in local_id rather than 0; any other value, such as 5, is written as is. OR
        // ABORT makes a constraint conflict fail the statement and throw.
        return "INSERT OR ABORT INTO `iot_device_pin` (`local_id`,`id`,`devId`,`hotel_id`,`room_id`,`iotpins_id`,`btn_idx`,`name`,`preset_device_id`,`facilities_id`,`ltid`,`layout_name`,`serial`,`DValue`,`iconUrl`,`highlightUrl`,`led_pin`,`in_pin`,`out_pin`,`save_time`,`is_upload`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, IotDevicePinTable value) {
        // Parameter indexes follow the column list: 1 is local_id and 21 is is_upload.
        stmt.bindLong(1, value.getLocalId());
        // Fields compared with null are reference types; passing a null one to bindLong would
        // unbox it and throw NullPointerException, so NULL is bound instead.
        if (value.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getId());
        }
        if (value.getDevId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDevId());
        }
        // These getters are bound without a null check, so hotel, room, pin and button values are
        // always stored as numbers.
        stmt.bindLong(4, value.getHotelId());
        stmt.bindLong(5, value.getRoomId());
        stmt.bindLong(6, value.getIotpinsId());
        stmt.bindLong(7, value.getBtnIndex());
        if (value.getName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getName());
        }
        if (value.getPresetDeviceId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getPresetDeviceId());
        }
        if (value.getFacilitiesId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getFacilitiesId());
        }
        if (value.getLtid() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getLtid());
        }
        if (value.getLayoutName() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getLayoutName());
        }
        if (value.getSerial() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getSerial());
        }
        if (value.getDValue() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getDValue());
        }
        if (value.getIconUrl() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getIconUrl());
        }
        if (value.getHighlightUrl() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getHighlightUrl());
        }
        stmt.bindLong(17, value.getLedPin());
        stmt.bindLong(18, value.getInPin());
        stmt.bindLong(19, value.getOutPin());
        stmt.bindLong(20, value.getSaveTime());
        // The boolean is stored as 1 or 0; getDevicePinTables reads any nonzero value back as
        // true.
        final int _tmp;
        _tmp = value.isUpload() ? 1 : 0;
        stmt.bindLong(21, _tmp);
      }
    };
    this.__deletionAdapterOfIotDevicePinTable = new EntityDeletionOrUpdateAdapter<IotDevicePinTable>(__db) {
      @Override
      public String createQuery() {
        // Only local_id identifies the row, so the other fields of the passed entity are ignored.
        return "DELETE FROM `iot_device_pin` WHERE `local_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, IotDevicePinTable value) {
        stmt.bindLong(1, value.getLocalId());
      }
    };
    this.__updateAdapterOfIotDevicePinTable = new EntityDeletionOrUpdateAdapter<IotDevicePinTable>(__db) {
      @Override
      public String createQuery() {
        // local_id appears both in SET and in WHERE, so 22 parameters are bound; the key is
        // rewritten with its own value.
        return "UPDATE OR ABORT `iot_device_pin` SET `local_id` = ?,`id` = ?,`devId` = ?,`hotel_id` = ?,`room_id` = ?,`iotpins_id` = ?,`btn_idx` = ?,`name` = ?,`preset_device_id` = ?,`facilities_id` = ?,`ltid` = ?,`layout_name` = ?,`serial` = ?,`DValue` = ?,`iconUrl` = ?,`highlightUrl` = ?,`led_pin` = ?,`in_pin` = ?,`out_pin` = ?,`save_time` = ?,`is_upload` = ? WHERE `local_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, IotDevicePinTable value) {
        stmt.bindLong(1, value.getLocalId());
        if (value.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getId());
        }
        if (value.getDevId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDevId());
        }
        stmt.bindLong(4, value.getHotelId());
        stmt.bindLong(5, value.getRoomId());
        stmt.bindLong(6, value.getIotpinsId());
        stmt.bindLong(7, value.getBtnIndex());
        if (value.getName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getName());
        }
        if (value.getPresetDeviceId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getPresetDeviceId());
        }
        if (value.getFacilitiesId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getFacilitiesId());
        }
        if (value.getLtid() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getLtid());
        }
        if (value.getLayoutName() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getLayoutName());
        }
        if (value.getSerial() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getSerial());
        }
        if (value.getDValue() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getDValue());
        }
        if (value.getIconUrl() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getIconUrl());
        }
        if (value.getHighlightUrl() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getHighlightUrl());
        }
        stmt.bindLong(17, value.getLedPin());
        stmt.bindLong(18, value.getInPin());
        stmt.bindLong(19, value.getOutPin());
        stmt.bindLong(20, value.getSaveTime());
        final int _tmp;
        _tmp = value.isUpload() ? 1 : 0;
        stmt.bindLong(21, _tmp);
        // Parameter 22 selects the row by the entity's current localId; an entity with no matching
        // row updates nothing and raises no error.
        stmt.bindLong(22, value.getLocalId());
      }
    };
  }

  @Override
  public void insert(List<IotDevicePinTable> tables) {
    // All inserts share one transaction: if any row throws, setTransactionSuccessful is skipped
    // and endTransaction rolls back every row of the batch. An empty list commits nothing.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfIotDevicePinTable.insert(tables);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(List<IotDevicePinTable> tables) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple binds and runs the delete statement once per entity, all inside this
      // transaction.
      __deletionAdapterOfIotDevicePinTable.handleMultiple(tables);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(List<IotDevicePinTable> tables) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each entity is updated in turn within this single transaction, so a failure in one leaves
      // none of the batch applied.
      __updateAdapterOfIotDevicePinTable.handleMultiple(tables);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<IotDevicePinTable> getDevicePinTables(int hotelId, int roomId, String devId,
      boolean isUpload, long saveTime) {
    // All five filters must hold. devId = ? with a NULL devId matches no row, because NULL never
    // equals anything in SQL. Rows come back in ascending btn_idx order, and only those saved at
    // or after saveTime are included.
    final String _sql = "SELECT * FROM iot_device_pin WHERE hotel_id = ? AND room_id = ? AND devId = ? AND is_upload = ? AND save_time >= ? ORDER BY btn_idx";
    // The statement is taken from Room's pool sized for five arguments and must be released, which
    // the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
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
    final int _tmp;
    // The flag is converted to 1 or 0 to match how insert and update store it.
    _tmp = isUpload ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 5;
    _statement.bindLong(_argIndex, saveTime);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name before the loop; a missing column throws
      // instead of reading the wrong field.
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDevId = CursorUtil.getColumnIndexOrThrow(_cursor, "devId");
      final int _cursorIndexOfHotelId = CursorUtil.getColumnIndexOrThrow(_cursor, "hotel_id");
      final int _cursorIndexOfRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "room_id");
      final int _cursorIndexOfIotpinsId = CursorUtil.getColumnIndexOrThrow(_cursor, "iotpins_id");
      final int _cursorIndexOfBtnIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "btn_idx");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPresetDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "preset_device_id");
      final int _cursorIndexOfFacilitiesId = CursorUtil.getColumnIndexOrThrow(_cursor, "facilities_id");
      final int _cursorIndexOfLtid = CursorUtil.getColumnIndexOrThrow(_cursor, "ltid");
      final int _cursorIndexOfLayoutName = CursorUtil.getColumnIndexOrThrow(_cursor, "layout_name");
      final int _cursorIndexOfSerial = CursorUtil.getColumnIndexOrThrow(_cursor, "serial");
      final int _cursorIndexOfDValue = CursorUtil.getColumnIndexOrThrow(_cursor, "DValue");
      final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "iconUrl");
      final int _cursorIndexOfHighlightUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "highlightUrl");
      final int _cursorIndexOfLedPin = CursorUtil.getColumnIndexOrThrow(_cursor, "led_pin");
      final int _cursorIndexOfInPin = CursorUtil.getColumnIndexOrThrow(_cursor, "in_pin");
      final int _cursorIndexOfOutPin = CursorUtil.getColumnIndexOrThrow(_cursor, "out_pin");
      final int _cursorIndexOfSaveTime = CursorUtil.getColumnIndexOrThrow(_cursor, "save_time");
      final int _cursorIndexOfIsUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "is_upload");
      // Capacity is set from the row count, so the list never grows while filling.
      final List<IotDevicePinTable> _result = new ArrayList<IotDevicePinTable>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final IotDevicePinTable _item;
        _item = new IotDevicePinTable();
        final int _tmpLocalId;
        // local_id is read without a null check, so every row is expected to hold a value there.
        _tmpLocalId = _cursor.getInt(_cursorIndexOfLocalId);
        _item.setLocalId(_tmpLocalId);
        final Integer _tmpId;
        // Nullable columns are tested with isNull first, so a stored NULL comes back as null
        // rather than as a number.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpDevId;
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
        final int _tmpIotpinsId;
        _tmpIotpinsId = _cursor.getInt(_cursorIndexOfIotpinsId);
        _item.setIotpinsId(_tmpIotpinsId);
        final int _tmpBtnIndex;
        _tmpBtnIndex = _cursor.getInt(_cursorIndexOfBtnIndex);
        _item.setBtnIndex(_tmpBtnIndex);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final Integer _tmpPresetDeviceId;
        if (_cursor.isNull(_cursorIndexOfPresetDeviceId)) {
          _tmpPresetDeviceId = null;
        } else {
          _tmpPresetDeviceId = _cursor.getInt(_cursorIndexOfPresetDeviceId);
        }
        _item.setPresetDeviceId(_tmpPresetDeviceId);
        final Integer _tmpFacilitiesId;
        if (_cursor.isNull(_cursorIndexOfFacilitiesId)) {
          _tmpFacilitiesId = null;
        } else {
          _tmpFacilitiesId = _cursor.getInt(_cursorIndexOfFacilitiesId);
        }
        _item.setFacilitiesId(_tmpFacilitiesId);
        final Integer _tmpLtid;
        if (_cursor.isNull(_cursorIndexOfLtid)) {
          _tmpLtid = null;
        } else {
          _tmpLtid = _cursor.getInt(_cursorIndexOfLtid);
        }
        _item.setLtid(_tmpLtid);
        final String _tmpLayoutName;
        if (_cursor.isNull(_cursorIndexOfLayoutName)) {
          _tmpLayoutName = null;
        } else {
          _tmpLayoutName = _cursor.getString(_cursorIndexOfLayoutName);
        }
        _item.setLayoutName(_tmpLayoutName);
        final Integer _tmpSerial;
        if (_cursor.isNull(_cursorIndexOfSerial)) {
          _tmpSerial = null;
        } else {
          _tmpSerial = _cursor.getInt(_cursorIndexOfSerial);
        }
        _item.setSerial(_tmpSerial);
        final Integer _tmpDValue;
        if (_cursor.isNull(_cursorIndexOfDValue)) {
          _tmpDValue = null;
        } else {
          _tmpDValue = _cursor.getInt(_cursorIndexOfDValue);
        }
        _item.setDValue(_tmpDValue);
        final String _tmpIconUrl;
        if (_cursor.isNull(_cursorIndexOfIconUrl)) {
          _tmpIconUrl = null;
        } else {
          _tmpIconUrl = _cursor.getString(_cursorIndexOfIconUrl);
        }
        _item.setIconUrl(_tmpIconUrl);
        final String _tmpHighlightUrl;
        if (_cursor.isNull(_cursorIndexOfHighlightUrl)) {
          _tmpHighlightUrl = null;
        } else {
          _tmpHighlightUrl = _cursor.getString(_cursorIndexOfHighlightUrl);
        }
        _item.setHighlightUrl(_tmpHighlightUrl);
        final int _tmpLedPin;
        _tmpLedPin = _cursor.getInt(_cursorIndexOfLedPin);
        _item.setLedPin(_tmpLedPin);
        final int _tmpInPin;
        _tmpInPin = _cursor.getInt(_cursorIndexOfInPin);
        _item.setInPin(_tmpInPin);
        final int _tmpOutPin;
        _tmpOutPin = _cursor.getInt(_cursorIndexOfOutPin);
        _item.setOutPin(_tmpOutPin);
        final long _tmpSaveTime;
        _tmpSaveTime = _cursor.getLong(_cursorIndexOfSaveTime);
        _item.setSaveTime(_tmpSaveTime);
        final boolean _tmpIsUpload;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsUpload);
        // Any nonzero stored value becomes true, so 1 maps to true and 0 to false.
        _tmpIsUpload = _tmp_1 != 0;
        _item.setUpload(_tmpIsUpload);
        _result.add(_item);
      }
      // When no row matches, an empty list is returned, never null.
      return _result;
    } finally {
      // The cursor is closed and the statement returned to the pool even if reading a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list because no column of this table needs a type converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
