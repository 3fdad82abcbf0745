/*
 * Maps IotDeviceTable objects to rows of the iot_device SQLite table through Room. The constructor
 * builds three statement adapters once, for insert, delete and update, and two queries read rows
 * back into new objects. Every write method runs its adapter inside a transaction that is
 * committed only when the adapter returns, so an exception rolls back the whole call, including
 * every row of a list. Both reads filter by hotel_id, room_id, is_upload and a minimum save_time.
 * getDevice also filters by devId and returns one object or null, while getDevices returns a list.
 * Bind positions in the writers and column names in the readers must stay in step with the table's
 * columns.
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

import net.valvitec.mesh.database.table.IotDeviceTable;

/**
 * All state lives in the final fields set in the constructor, so an instance stays tied to one
 * RoomDatabase for its whole life.
 */
public final class IotDeviceTableDao_Impl implements IotDeviceTableDao {
  /**
   * Database every statement and query runs on; its beginTransaction and endTransaction calls wrap
   * each write below.
   */
  public final RoomDatabase __db;

  /**
   * Holds the INSERT statement, which each insert call fills once per object through the bind
   * method below.
   */
  public final EntityInsertionAdapter<IotDeviceTable> __insertionAdapterOfIotDeviceTable;

  /**
   * Holds the DELETE statement keyed only by local_id.
   */
  public final EntityDeletionOrUpdateAdapter<IotDeviceTable> __deletionAdapterOfIotDeviceTable;

  /**
   * Holds the UPDATE statement that rewrites every column of the row with the object's local_id.
   */
  public final EntityDeletionOrUpdateAdapter<IotDeviceTable> __updateAdapterOfIotDeviceTable;

  public IotDeviceTableDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Binds all 24 columns in the order the INSERT lists them; a local_id of 0 gets a fresh row
    // id, and any other value is stored as given.
    this.__insertionAdapterOfIotDeviceTable = new EntityInsertionAdapter<IotDeviceTable>(__db) {
      @Override
      public String createQuery() {
        // nullif turns a local_id of 0 into NULL so SQLite assigns a new row id
        return "INSERT OR ABORT INTO `iot_device` (`local_id`,`id`,`devId`,`role`,`oem_id`,`ota_type`,`hotel_id`,`room_id`,`name`,`icon_url`,`highlightUrl`,`facilitiesId`,`ltid`,`layout_name`,`iotproducts_id`,`product_name`,`preset_device_id`,`serial`,`DValue`,`version`,`sys_led_pin`,`zero_pin`,`save_time`,`is_upload`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, IotDeviceTable value) {
        stmt.bindLong(1, value.getLocalId());
        // Nullable wrapper and String getters get an explicit bindNull, because bindLong and
        // bindString cannot take null; primitive getters such as role are bound directly.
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
        stmt.bindLong(4, value.getRole());
        stmt.bindLong(5, value.getOemId());
        stmt.bindLong(6, value.getOtaType());
        stmt.bindLong(7, value.getHotelId());
        stmt.bindLong(8, value.getRoomId());
        if (value.getName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getName());
        }
        if (value.getIconUrl() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getIconUrl());
        }
        if (value.getHighlightUrl() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getHighlightUrl());
        }
        if (value.getFacilitiesId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getFacilitiesId());
        }
        if (value.getLtid() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getLtid());
        }
        if (value.getLayoutName() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getLayoutName());
        }
        // Position 15 fills the iotproducts_id column from getProductId, so the Java name and the
        // column name differ here and in both readers.
        stmt.bindLong(15, value.getProductId());
        if (value.getProductName() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getProductName());
        }
        if (value.getPresetDeviceId() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, value.getPresetDeviceId());
        }
        stmt.bindLong(18, value.getSerial());
        stmt.bindLong(19, value.getDValue());
        stmt.bindLong(20, value.getVersion());
        stmt.bindLong(21, value.getSysLedPin());
        stmt.bindLong(22, value.getZeroPin());
        stmt.bindLong(23, value.getSaveTime());
        // The boolean is stored as 1 or 0 because SQLite has no boolean type; both readers turn
        // any nonzero value back into true.
        final int _tmp;
        _tmp = value.isUpload() ? 1 : 0;
        stmt.bindLong(24, _tmp);
      }
    };
    // Deletes by local_id alone, so only the key of the passed object matters; a local_id with no
    // row deletes nothing and raises no error.
    this.__deletionAdapterOfIotDeviceTable = new EntityDeletionOrUpdateAdapter<IotDeviceTable>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `iot_device` WHERE `local_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, IotDeviceTable value) {
        stmt.bindLong(1, value.getLocalId());
      }
    };
    // Rewrites all 24 columns of the row whose local_id matches; OR ABORT makes a constraint
    // failure throw and undo this statement.
    this.__updateAdapterOfIotDeviceTable = new EntityDeletionOrUpdateAdapter<IotDeviceTable>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `iot_device` SET `local_id` = ?,`id` = ?,`devId` = ?,`role` = ?,`oem_id` = ?,`ota_type` = ?,`hotel_id` = ?,`room_id` = ?,`name` = ?,`icon_url` = ?,`highlightUrl` = ?,`facilitiesId` = ?,`ltid` = ?,`layout_name` = ?,`iotproducts_id` = ?,`product_name` = ?,`preset_device_id` = ?,`serial` = ?,`DValue` = ?,`version` = ?,`sys_led_pin` = ?,`zero_pin` = ?,`save_time` = ?,`is_upload` = ? WHERE `local_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, IotDeviceTable value) {
        // Positions 1 to 24 repeat the insert binding exactly, so both bind methods must change
        // together when a column is added or moved.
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
        stmt.bindLong(4, value.getRole());
        stmt.bindLong(5, value.getOemId());
        stmt.bindLong(6, value.getOtaType());
        stmt.bindLong(7, value.getHotelId());
        stmt.bindLong(8, value.getRoomId());
        if (value.getName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getName());
        }
        if (value.getIconUrl() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getIconUrl());
        }
        if (value.getHighlightUrl() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getHighlightUrl());
        }
        if (value.getFacilitiesId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getFacilitiesId());
        }
        if (value.getLtid() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getLtid());
        }
        if (value.getLayoutName() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getLayoutName());
        }
        stmt.bindLong(15, value.getProductId());
        if (value.getProductName() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getProductName());
        }
        if (value.getPresetDeviceId() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, value.getPresetDeviceId());
        }
        stmt.bindLong(18, value.getSerial());
        stmt.bindLong(19, value.getDValue());
        stmt.bindLong(20, value.getVersion());
        stmt.bindLong(21, value.getSysLedPin());
        stmt.bindLong(22, value.getZeroPin());
        stmt.bindLong(23, value.getSaveTime());
        final int _tmp;
        _tmp = value.isUpload() ? 1 : 0;
        stmt.bindLong(24, _tmp);
        // Position 25 is the WHERE key; slot 1 sets local_id to this same value, so update never
        // moves a row to another key.
        stmt.bindLong(25, value.getLocalId());
      }
    };
  }

  /**
   * No type converters are needed because every field binds as a long, a String, NULL or a 0/1
   * integer.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void delete(IotDeviceTable entity) {
    // Room check that this blocking call is not made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Binds the object's local_id into the DELETE and runs it.
      __deletionAdapterOfIotDeviceTable.handle(entity);
      // Reached only if handle returns; an exception skips it, and endTransaction in the finally
      // then rolls the delete back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns the first row matching all five filters, or null when none matches; the cursor and the
   * pooled query are freed in every case.
   */
  @Override
  public IotDeviceTable getDevice(String devId, int hotelId, int roomId, boolean isUpload,
      long saveTime) {
    // Example: devId "A1", hotel 3, room 7, isUpload false and saveTime 1000 match a row with
    // those keys, is_upload 0 and save_time 1000 or 1500, but not one saved at 999.
    final String _sql = "SELECT * FROM iot_device WHERE devId = ? AND hotel_id =? AND room_id = ? AND is_upload = ? AND save_time >= ?";
    // Takes a pooled statement sized for the five placeholders; it must be handed back with
    // release, which the finally below does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    // A null devId binds NULL, and devId = NULL is never true in SQL, so no row is found and the
    // method returns null.
    if (devId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, devId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, hotelId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, roomId);
    _argIndex = 4;
    final int _tmp;
    _tmp = isUpload ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 5;
    _statement.bindLong(_argIndex, saveTime);
    // Checked after binding and before running; reads open no transaction of their own.
    __db.assertNotSuspendingTransaction();
    // Passes no sorting flag and no cancellation signal; the returned cursor must be closed, which
    // the finally guarantees.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are looked up by name once, before any row is read; a renamed or dropped column
      // throws here instead of filling a wrong field.
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDevId = CursorUtil.getColumnIndexOrThrow(_cursor, "devId");
      final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "role");
      final int _cursorIndexOfOemId = CursorUtil.getColumnIndexOrThrow(_cursor, "oem_id");
      final int _cursorIndexOfOtaType = CursorUtil.getColumnIndexOrThrow(_cursor, "ota_type");
      final int _cursorIndexOfHotelId = CursorUtil.getColumnIndexOrThrow(_cursor, "hotel_id");
      final int _cursorIndexOfRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "room_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_url");
      final int _cursorIndexOfHighlightUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "highlightUrl");
      final int _cursorIndexOfFacilitiesId = CursorUtil.getColumnIndexOrThrow(_cursor, "facilitiesId");
      final int _cursorIndexOfLtid = CursorUtil.getColumnIndexOrThrow(_cursor, "ltid");
      final int _cursorIndexOfLayoutName = CursorUtil.getColumnIndexOrThrow(_cursor, "layout_name");
      final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "iotproducts_id");
      final int _cursorIndexOfProductName = CursorUtil.getColumnIndexOrThrow(_cursor, "product_name");
      final int _cursorIndexOfPresetDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "preset_device_id");
      final int _cursorIndexOfSerial = CursorUtil.getColumnIndexOrThrow(_cursor, "serial");
      final int _cursorIndexOfDValue = CursorUtil.getColumnIndexOrThrow(_cursor, "DValue");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfSysLedPin = CursorUtil.getColumnIndexOrThrow(_cursor, "sys_led_pin");
      final int _cursorIndexOfZeroPin = CursorUtil.getColumnIndexOrThrow(_cursor, "zero_pin");
      final int _cursorIndexOfSaveTime = CursorUtil.getColumnIndexOrThrow(_cursor, "save_time");
      final int _cursorIndexOfIsUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "is_upload");
      final IotDeviceTable _result;
      // Only the first row is read; with no ORDER BY, which of several matching rows comes first
      // is up to SQLite.
      if(_cursor.moveToFirst()) {
        _result = new IotDeviceTable();
        _result.setLocalId(_cursor.getInt(_cursorIndexOfLocalId));
        final Integer _tmpId;
        // Integer columns are checked with isNull first because getInt on a NULL yields 0, which
        // could not be told apart from a stored 0.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final String _tmpDevId;
        if (_cursor.isNull(_cursorIndexOfDevId)) {
          _tmpDevId = null;
        } else {
          _tmpDevId = _cursor.getString(_cursorIndexOfDevId);
        }
        _result.setDevId(_tmpDevId);
        // Primitive fields are read without a null check, so a NULL in one of these columns
        // arrives as 0.
        _result.setRole(_cursor.getInt(_cursorIndexOfRole));
        _result.setOemId(_cursor.getInt(_cursorIndexOfOemId));
        _result.setOtaType(_cursor.getInt(_cursorIndexOfOtaType));
        _result.setHotelId(_cursor.getInt(_cursorIndexOfHotelId));
        _result.setRoomId(_cursor.getInt(_cursorIndexOfRoomId));
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final String _tmpIconUrl;
        if (_cursor.isNull(_cursorIndexOfIconUrl)) {
          _tmpIconUrl = null;
        } else {
          _tmpIconUrl = _cursor.getString(_cursorIndexOfIconUrl);
        }
        _result.setIconUrl(_tmpIconUrl);
        final String _tmpHighlightUrl;
        if (_cursor.isNull(_cursorIndexOfHighlightUrl)) {
          _tmpHighlightUrl = null;
        } else {
          _tmpHighlightUrl = _cursor.getString(_cursorIndexOfHighlightUrl);
        }
        _result.setHighlightUrl(_tmpHighlightUrl);
        final Integer _tmpFacilitiesId;
        if (_cursor.isNull(_cursorIndexOfFacilitiesId)) {
          _tmpFacilitiesId = null;
        } else {
          _tmpFacilitiesId = _cursor.getInt(_cursorIndexOfFacilitiesId);
        }
        _result.setFacilitiesId(_tmpFacilitiesId);
        final Integer _tmpLtid;
        if (_cursor.isNull(_cursorIndexOfLtid)) {
          _tmpLtid = null;
        } else {
          _tmpLtid = _cursor.getInt(_cursorIndexOfLtid);
        }
        _result.setLtid(_tmpLtid);
        final String _tmpLayoutName;
        if (_cursor.isNull(_cursorIndexOfLayoutName)) {
          _tmpLayoutName = null;
        } else {
          _tmpLayoutName = _cursor.getString(_cursorIndexOfLayoutName);
        }
        _result.setLayoutName(_tmpLayoutName);
        _result.setProductId(_cursor.getInt(_cursorIndexOfProductId));
        final String _tmpProductName;
        if (_cursor.isNull(_cursorIndexOfProductName)) {
          _tmpProductName = null;
        } else {
          _tmpProductName = _cursor.getString(_cursorIndexOfProductName);
        }
        _result.setProductName(_tmpProductName);
        final Integer _tmpPresetDeviceId;
        if (_cursor.isNull(_cursorIndexOfPresetDeviceId)) {
          _tmpPresetDeviceId = null;
        } else {
          _tmpPresetDeviceId = _cursor.getInt(_cursorIndexOfPresetDeviceId);
        }
        _result.setPresetDeviceId(_tmpPresetDeviceId);
        _result.setSerial(_cursor.getInt(_cursorIndexOfSerial));
        _result.setDValue(_cursor.getInt(_cursorIndexOfDValue));
        // version and save_time are read as long, while the other numeric columns are read as int.
        _result.setVersion(_cursor.getLong(_cursorIndexOfVersion));
        _result.setSysLedPin(_cursor.getInt(_cursorIndexOfSysLedPin));
        _result.setZeroPin(_cursor.getInt(_cursorIndexOfZeroPin));
        _result.setSaveTime(_cursor.getLong(_cursorIndexOfSaveTime));
        final boolean _tmpIsUpload;
        final int _tmp_1;
        // Any nonzero stored value counts as true, not only 1.
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsUpload);
        _tmpIsUpload = _tmp_1 != 0;
        _result.setUpload(_tmpIsUpload);
      } else {
        // No matching row leaves the result null rather than an empty object.
        _result = null;
      }
      return _result;
    } finally {
      // Closes the cursor before returning the statement to the pool; both steps run even when
      // mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same filter as getDevice without devId, returning every matching row in cursor order, or an
   * empty list when none match.
   */
  @Override
  public List<IotDeviceTable> getDevices(int hotelId, int roomId, boolean isUpload, long saveTime) {
    final String _sql = "SELECT * FROM iot_device WHERE hotel_id = ? AND room_id = ? AND is_upload = ? AND save_time >= ?";
    // Four placeholders, bound in the order they appear in the SQL: hotel_id, room_id, is_upload,
    // save_time.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, hotelId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, roomId);
    _argIndex = 3;
    final int _tmp;
    _tmp = isUpload ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 4;
    _statement.bindLong(_argIndex, saveTime);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDevId = CursorUtil.getColumnIndexOrThrow(_cursor, "devId");
      final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "role");
      final int _cursorIndexOfOemId = CursorUtil.getColumnIndexOrThrow(_cursor, "oem_id");
      final int _cursorIndexOfOtaType = CursorUtil.getColumnIndexOrThrow(_cursor, "ota_type");
      final int _cursorIndexOfHotelId = CursorUtil.getColumnIndexOrThrow(_cursor, "hotel_id");
      final int _cursorIndexOfRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "room_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_url");
      final int _cursorIndexOfHighlightUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "highlightUrl");
      final int _cursorIndexOfFacilitiesId = CursorUtil.getColumnIndexOrThrow(_cursor, "facilitiesId");
      final int _cursorIndexOfLtid = CursorUtil.getColumnIndexOrThrow(_cursor, "ltid");
      final int _cursorIndexOfLayoutName = CursorUtil.getColumnIndexOrThrow(_cursor, "layout_name");
      final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "iotproducts_id");
      final int _cursorIndexOfProductName = CursorUtil.getColumnIndexOrThrow(_cursor, "product_name");
      final int _cursorIndexOfPresetDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "preset_device_id");
      final int _cursorIndexOfSerial = CursorUtil.getColumnIndexOrThrow(_cursor, "serial");
      final int _cursorIndexOfDValue = CursorUtil.getColumnIndexOrThrow(_cursor, "DValue");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfSysLedPin = CursorUtil.getColumnIndexOrThrow(_cursor, "sys_led_pin");
      final int _cursorIndexOfZeroPin = CursorUtil.getColumnIndexOrThrow(_cursor, "zero_pin");
      final int _cursorIndexOfSaveTime = CursorUtil.getColumnIndexOrThrow(_cursor, "save_time");
      final int _cursorIndexOfIsUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "is_upload");
      // Sized to the row count up front, so the list does not grow while rows are added.
      final List<IotDeviceTable> _result = new ArrayList<IotDeviceTable>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row once and an empty
      // result skips the loop.
      while(_cursor.moveToNext()) {
        final IotDeviceTable _item;
        _item = new IotDeviceTable();
        _item.setLocalId(_cursor.getInt(_cursorIndexOfLocalId));
        final Integer _tmpId;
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
        _item.setRole(_cursor.getInt(_cursorIndexOfRole));
        _item.setOemId(_cursor.getInt(_cursorIndexOfOemId));
        _item.setOtaType(_cursor.getInt(_cursorIndexOfOtaType));
        _item.setHotelId(_cursor.getInt(_cursorIndexOfHotelId));
        _item.setRoomId(_cursor.getInt(_cursorIndexOfRoomId));
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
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
        _item.setProductId(_cursor.getInt(_cursorIndexOfProductId));
        final String _tmpProductName;
        if (_cursor.isNull(_cursorIndexOfProductName)) {
          _tmpProductName = null;
        } else {
          _tmpProductName = _cursor.getString(_cursorIndexOfProductName);
        }
        _item.setProductName(_tmpProductName);
        final Integer _tmpPresetDeviceId;
        if (_cursor.isNull(_cursorIndexOfPresetDeviceId)) {
          _tmpPresetDeviceId = null;
        } else {
          _tmpPresetDeviceId = _cursor.getInt(_cursorIndexOfPresetDeviceId);
        }
        _item.setPresetDeviceId(_tmpPresetDeviceId);
        _item.setSerial(_cursor.getInt(_cursorIndexOfSerial));
        _item.setDValue(_cursor.getInt(_cursorIndexOfDValue));
        _item.setVersion(_cursor.getLong(_cursorIndexOfVersion));
        _item.setSysLedPin(_cursor.getInt(_cursorIndexOfSysLedPin));
        _item.setZeroPin(_cursor.getInt(_cursorIndexOfZeroPin));
        _item.setSaveTime(_cursor.getLong(_cursorIndexOfSaveTime));
        final boolean _tmpIsUpload;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsUpload);
        _tmpIsUpload = _tmp_1 != 0;
        _item.setUpload(_tmpIsUpload);
        // Each row gets its own new object, so no two list entries share an instance.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Inserts each object of the list inside one transaction; if any insert aborts, none of the list
   * stays stored.
   */
  @Override
  public void insert(List<IotDeviceTable> deviceTable) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter binds and runs its one INSERT statement once per list element.
      __insertionAdapterOfIotDeviceTable.insert(deviceTable);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Updates each object by its local_id inside one transaction; a constraint failure on any
   * element rolls back the whole list.
   */
  @Override
  public void update(List<IotDeviceTable> deviceTable) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the UPDATE once per object; an object with no matching local_id changes nothing and
      // does not stop the rest.
      __updateAdapterOfIotDeviceTable.handleMultiple(deviceTable);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Single-object insert; a failing insert leaves the table unchanged because the transaction is
   * never marked successful.
   */
  @Override
  public void insert(IotDeviceTable deviceTable) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfIotDeviceTable.insert(deviceTable);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Updates the row keyed by this object's local_id; if no row has that key, nothing changes and
   * no error is raised.
   */
  @Override
  public void update(IotDeviceTable deviceTable) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfIotDeviceTable.handle(deviceTable);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
