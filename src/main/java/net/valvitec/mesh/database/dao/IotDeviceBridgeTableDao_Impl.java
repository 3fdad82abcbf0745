/*
 * Stores and reads IotDeviceBridgeTable rows of the iot_device_bridge SQLite table through Room's
 * RoomDatabase. The constructor builds three statement adapters, one each for insert, delete and
 * update. Each list method runs its adapter over every element inside one transaction, so a
 * failing element rolls back the whole batch. getDeviceBridgeTables binds five filters, walks the
 * cursor column by column into new entities, and closes the cursor and releases the pooled
 * statement on every exit. Column order in the SQL strings, the bind positions and the reader must
 * stay in step with each other.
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

import net.valvitec.mesh.database.table.IotDeviceBridgeTable;

/**
 * Every column is mapped to a SQLite integer or text value by hand, which is why
 * getRequiredConverters reports no type converters.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class IotDeviceBridgeTableDao_Impl implements IotDeviceBridgeTableDao {
  // The one database that every adapter and query runs against; the transactions opened in insert,
  // delete and update must be on the same instance the adapters were built with.
  public final RoomDatabase __db;

  // Used only by insert, which wraps it in a transaction.
  public final EntityInsertionAdapter<IotDeviceBridgeTable> __insertionAdapterOfIotDeviceBridgeTable;

  // Used only by delete; it identifies rows by local_id alone.
  public final EntityDeletionOrUpdateAdapter<IotDeviceBridgeTable> __deletionAdapterOfIotDeviceBridgeTable;

  // Used only by update; it rewrites whole rows found by local_id.
  public final EntityDeletionOrUpdateAdapter<IotDeviceBridgeTable> __updateAdapterOfIotDeviceBridgeTable;

  // Builds the three adapters once, so every later call reuses the same SQL text and bind logic.
  public IotDeviceBridgeTableDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfIotDeviceBridgeTable = new EntityInsertionAdapter<IotDeviceBridgeTable>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) writes a local id of 0 as NULL rather than 0, while any other local id is
        // written as given. OR ABORT makes a duplicate key or other constraint clash throw, and
        // insert then rolls back the whole list.
        return "INSERT OR ABORT INTO `iot_device_bridge` (`local_id`,`id`,`devId`,`ota_type`,`hotel_id`,`room_id`,`name`,`icon_url`,`highlightUrl`,`serial`,`DValue`,`facilitiesId`,`ltid`,`layout_name`,`iotproducts_id`,`product_name`,`preset_device_id`,`facilities_roletype_typeid`,`roletype_typeid`,`save_time`,`is_upload`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, IotDeviceBridgeTable value) {
        // Positions 1 to 21 follow the column list in createQuery exactly. Adding or moving a
        // column means renumbering here, in the update binder and in the cursor reader.
        stmt.bindLong(1, value.getLocalId());
        // Nullable boxed fields bind SQL NULL in their own branch, so a null value is stored as
        // NULL instead of being converted to a number.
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
        stmt.bindLong(4, value.getOtaType());
        stmt.bindLong(5, value.getHotelId());
        stmt.bindLong(6, value.getRoomId());
        if (value.getName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getName());
        }
        if (value.getIconUrl() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getIconUrl());
        }
        if (value.getHighlightUrl() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getHighlightUrl());
        }
        stmt.bindLong(10, value.getSerial());
        stmt.bindLong(11, value.getDValue());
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
        if (value.getFacilitiesRoleTypeTypeId() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, value.getFacilitiesRoleTypeTypeId());
        }
        if (value.getRoleTypeTypeId() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, value.getRoleTypeTypeId());
        }
        // save_time is the value getDeviceBridgeTables compares with >=, so it must be in the same
        // unit that callers pass as savetime.
        stmt.bindLong(20, value.getSaveTime());
        final int _tmp;
        // The flag is stored as 1 or 0, and the reader maps any non-zero value back to true.
        _tmp = value.isUpload() ? 1 : 0;
        stmt.bindLong(21, _tmp);
      }
    };
    this.__deletionAdapterOfIotDeviceBridgeTable = new EntityDeletionOrUpdateAdapter<IotDeviceBridgeTable>(__db) {
      @Override
      public String createQuery() {
        // Only getLocalId of each entity matters here. An entity whose local id matches no row
        // deletes nothing and raises no error.
        return "DELETE FROM `iot_device_bridge` WHERE `local_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, IotDeviceBridgeTable value) {
        stmt.bindLong(1, value.getLocalId());
      }
    };
    this.__updateAdapterOfIotDeviceBridgeTable = new EntityDeletionOrUpdateAdapter<IotDeviceBridgeTable>(__db) {
      @Override
      public String createQuery() {
        // Rewrites every column of the row whose local_id equals the entity's, including local_id
        // itself with the same value. A missing row is left unchanged, and OR ABORT throws on a
        // constraint clash, which rolls back the whole update list.
        return "UPDATE OR ABORT `iot_device_bridge` SET `local_id` = ?,`id` = ?,`devId` = ?,`ota_type` = ?,`hotel_id` = ?,`room_id` = ?,`name` = ?,`icon_url` = ?,`highlightUrl` = ?,`serial` = ?,`DValue` = ?,`facilitiesId` = ?,`ltid` = ?,`layout_name` = ?,`iotproducts_id` = ?,`product_name` = ?,`preset_device_id` = ?,`facilities_roletype_typeid` = ?,`roletype_typeid` = ?,`save_time` = ?,`is_upload` = ? WHERE `local_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, IotDeviceBridgeTable value) {
        // Positions 1 to 21 repeat the insert binder column for column and must stay in the same
        // order.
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
        stmt.bindLong(4, value.getOtaType());
        stmt.bindLong(5, value.getHotelId());
        stmt.bindLong(6, value.getRoomId());
        if (value.getName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getName());
        }
        if (value.getIconUrl() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getIconUrl());
        }
        if (value.getHighlightUrl() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getHighlightUrl());
        }
        stmt.bindLong(10, value.getSerial());
        stmt.bindLong(11, value.getDValue());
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
        if (value.getFacilitiesRoleTypeTypeId() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, value.getFacilitiesRoleTypeTypeId());
        }
        if (value.getRoleTypeTypeId() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, value.getRoleTypeTypeId());
        }
        stmt.bindLong(20, value.getSaveTime());
        final int _tmp;
        _tmp = value.isUpload() ? 1 : 0;
        stmt.bindLong(21, _tmp);
        // Position 22 fills the WHERE clause, so the row is found by the same local id it is
        // rewritten with.
        stmt.bindLong(22, value.getLocalId());
      }
    };
  }

  @Override
  public void insert(final List<IotDeviceBridgeTable> deviceBridgeTables) {
    // The assertion runs before any transaction opens. setTransactionSuccessful is reached only
    // after every element has been inserted, so an exception on any element leaves the transaction
    // unmarked, and endTransaction discards the rows inserted before it.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfIotDeviceBridgeTable.insert(deviceBridgeTables);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final List<IotDeviceBridgeTable> deviceBridgeTables) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the DELETE once per entity inside the open transaction. The count of
      // affected rows is discarded, so callers cannot tell how many rows were removed.
      __deletionAdapterOfIotDeviceBridgeTable.handleMultiple(deviceBridgeTables);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final List<IotDeviceBridgeTable> deviceBridgeTables) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the UPDATE once per entity. A failure part way through skips
      // setTransactionSuccessful, so the earlier updates are undone as well.
      __updateAdapterOfIotDeviceBridgeTable.handleMultiple(deviceBridgeTables);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns rows that match hotel, room, devId and upload flag and have save_time at least
  // savetime, in no set order because the SQL has no ORDER BY. For example, savetime 1000 keeps
  // rows saved at 1000 and 1500 but drops a row at 999. A null devId binds NULL, and devId = NULL
  // is never true, so the result is an empty list.
  @Override
  public List<IotDeviceBridgeTable> getDeviceBridgeTables(final int hotelId, final int roomId,
      final String devId, final boolean isUpload, final long savetime) {
    final String _sql = "SELECT * FROM iot_device_bridge WHERE hotel_id = ? AND room_id = ? AND devId = ? AND is_upload = ? AND save_time >= ?";
    // Takes a pooled query sized for the five placeholders; the finally block returns it to the
    // pool.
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
    // Encodes the flag the same way the adapters store it, so the comparison matches the stored 1
    // or 0.
    _tmp = isUpload ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 5;
    _statement.bindLong(_argIndex, savetime);
    __db.assertNotSuspendingTransaction();
    // Runs the query directly on __db with no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column position is looked up by name once per query and throws if the column is
      // absent, so a renamed column fails here instead of reading the wrong data.
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDevId = CursorUtil.getColumnIndexOrThrow(_cursor, "devId");
      final int _cursorIndexOfOtaType = CursorUtil.getColumnIndexOrThrow(_cursor, "ota_type");
      final int _cursorIndexOfHotelId = CursorUtil.getColumnIndexOrThrow(_cursor, "hotel_id");
      final int _cursorIndexOfRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "room_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_url");
      final int _cursorIndexOfHighlightUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "highlightUrl");
      final int _cursorIndexOfSerial = CursorUtil.getColumnIndexOrThrow(_cursor, "serial");
      final int _cursorIndexOfDValue = CursorUtil.getColumnIndexOrThrow(_cursor, "DValue");
      final int _cursorIndexOfFacilitiesId = CursorUtil.getColumnIndexOrThrow(_cursor, "facilitiesId");
      final int _cursorIndexOfLtid = CursorUtil.getColumnIndexOrThrow(_cursor, "ltid");
      final int _cursorIndexOfLayoutName = CursorUtil.getColumnIndexOrThrow(_cursor, "layout_name");
      final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "iotproducts_id");
      final int _cursorIndexOfProductName = CursorUtil.getColumnIndexOrThrow(_cursor, "product_name");
      final int _cursorIndexOfPresetDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "preset_device_id");
      final int _cursorIndexOfFacilitiesRoleTypeTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "facilities_roletype_typeid");
      final int _cursorIndexOfRoleTypeTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "roletype_typeid");
      final int _cursorIndexOfSaveTime = CursorUtil.getColumnIndexOrThrow(_cursor, "save_time");
      final int _cursorIndexOfIsUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "is_upload");
      // The list is presized to the row count. An empty result gives an empty list, never null.
      final List<IotDeviceBridgeTable> _result = new ArrayList<IotDeviceBridgeTable>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final IotDeviceBridgeTable _item;
        _item = new IotDeviceBridgeTable();
        final int _tmpLocalId;
        _tmpLocalId = _cursor.getInt(_cursorIndexOfLocalId);
        _item.setLocalId(_tmpLocalId);
        final Integer _tmpId;
        // Nullable columns are checked with isNull first, so SQL NULL comes back as a null Integer
        // or String instead of a number such as 0.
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
        final int _tmpOtaType;
        // Columns bound without a null branch are read straight with getInt and no isNull check.
        _tmpOtaType = _cursor.getInt(_cursorIndexOfOtaType);
        _item.setOtaType(_tmpOtaType);
        final int _tmpHotelId;
        _tmpHotelId = _cursor.getInt(_cursorIndexOfHotelId);
        _item.setHotelId(_tmpHotelId);
        final int _tmpRoomId;
        _tmpRoomId = _cursor.getInt(_cursorIndexOfRoomId);
        _item.setRoomId(_tmpRoomId);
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
        final int _tmpSerial;
        _tmpSerial = _cursor.getInt(_cursorIndexOfSerial);
        _item.setSerial(_tmpSerial);
        final int _tmpDValue;
        _tmpDValue = _cursor.getInt(_cursorIndexOfDValue);
        _item.setDValue(_tmpDValue);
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
        final int _tmpProductId;
        _tmpProductId = _cursor.getInt(_cursorIndexOfProductId);
        _item.setProductId(_tmpProductId);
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
        final Integer _tmpFacilitiesRoleTypeTypeId;
        if (_cursor.isNull(_cursorIndexOfFacilitiesRoleTypeTypeId)) {
          _tmpFacilitiesRoleTypeTypeId = null;
        } else {
          _tmpFacilitiesRoleTypeTypeId = _cursor.getInt(_cursorIndexOfFacilitiesRoleTypeTypeId);
        }
        _item.setFacilitiesRoleTypeTypeId(_tmpFacilitiesRoleTypeTypeId);
        final Integer _tmpRoleTypeTypeId;
        if (_cursor.isNull(_cursorIndexOfRoleTypeTypeId)) {
          _tmpRoleTypeTypeId = null;
        } else {
          _tmpRoleTypeTypeId = _cursor.getInt(_cursorIndexOfRoleTypeTypeId);
        }
        _item.setRoleTypeTypeId(_tmpRoleTypeTypeId);
        final long _tmpSaveTime;
        // Read with getLong so values beyond the int range written by the adapters come back
        // intact.
        _tmpSaveTime = _cursor.getLong(_cursorIndexOfSaveTime);
        _item.setSaveTime(_tmpSaveTime);
        final boolean _tmpIsUpload;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsUpload);
        // Any non-zero stored value reads as true.
        _tmpIsUpload = _tmp_1 != 0;
        _item.setUpload(_tmpIsUpload);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Empty because every field above is mapped to an integer or text column directly.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
