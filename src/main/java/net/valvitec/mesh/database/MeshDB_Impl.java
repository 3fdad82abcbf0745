/*
 * Defines a Room database over nine SQLite tables holding product categories, products, product
 * pins, IoT devices, device bridges, device pins, device links, firmware entries and role/OEM
 * records. Room calls createOpenHelper to get a SupportSQLiteOpenHelper whose RoomOpenHelper
 * delegate creates, drops, migrates and validates those tables at schema version 21. The same nine
 * table names recur in createAllTables, dropAllTables, onValidateSchema, createInvalidationTracker
 * and clearAllTables, so adding or renaming a table means editing every one of those places
 * together. Callers reach each table through a DAO getter that builds its implementation once, on
 * first use, and then returns that same instance.
 */
package net.valvitec.mesh.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import android.database.Cursor;

import androidx.room.RoomOpenHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.valvitec.mesh.database.dao.FirmwareDao;
import net.valvitec.mesh.database.dao.FirmwareDao_Impl;
import net.valvitec.mesh.database.dao.IotDeviceBridgeTableDao;
import net.valvitec.mesh.database.dao.IotDeviceBridgeTableDao_Impl;
import net.valvitec.mesh.database.dao.IotDeviceLinkTableDao;
import net.valvitec.mesh.database.dao.IotDeviceLinkTableDao_Impl;
import net.valvitec.mesh.database.dao.IotDevicePinTableDao;
import net.valvitec.mesh.database.dao.IotDevicePinTableDao_Impl;
import net.valvitec.mesh.database.dao.IotDeviceTableDao;
import net.valvitec.mesh.database.dao.IotDeviceTableDao_Impl;
import net.valvitec.mesh.database.dao.ProductCategoryTableDao;
import net.valvitec.mesh.database.dao.ProductCategoryTableDao_Impl;
import net.valvitec.mesh.database.dao.ProductPinTableDao;
import net.valvitec.mesh.database.dao.ProductPinTableDao_Impl;
import net.valvitec.mesh.database.dao.ProductTableDao;
import net.valvitec.mesh.database.dao.ProductTableDao_Impl;
import net.valvitec.mesh.database.dao.RoleOemDao;
import net.valvitec.mesh.database.dao.RoleOemDao_Impl;

/**
 * Concrete MeshDB whose nine volatile DAO fields start null and are filled lazily by the matching
 * getters below, each under a lock on this database object.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MeshDB_Impl extends MeshDB {
  // Cache for getProductCategoryTableDao; volatile so that a thread which sees the field as
  // non-null also sees the fully built DAO without taking the lock.
  public volatile ProductCategoryTableDao _productCategoryTableDao;

  // Cache for getProductTableDao, filled once under the lock and read without it afterwards.
  public volatile ProductTableDao _productTableDao;

  // Cache for getProductPinTableDao, following the same lazy, lock-guarded pattern.
  public volatile ProductPinTableDao _productPinTableDao;

  // Cache for getDeviceTableDao; the getter name differs from the field name, so search by type
  // when tracing uses.
  public volatile IotDeviceTableDao _iotDeviceTableDao;

  // Cache for getDeviceBridgeTableDao.
  public volatile IotDeviceBridgeTableDao _iotDeviceBridgeTableDao;

  // Cache for getDevicePinTableDao.
  public volatile IotDevicePinTableDao _iotDevicePinTableDao;

  // Cache for getDeviceLinkTableDao.
  public volatile IotDeviceLinkTableDao _iotDeviceLinkTableDao;

  // Cache for getFirmwareTableDao.
  public volatile FirmwareDao _firmwareDao;

  // Cache for getRoleOemTableDao.
  public volatile RoleOemDao _roleOemDao;

  // Builds the open helper by wrapping a RoomOpenHelper callback, which carries the schema
  // version, the table DDL, the validation rules and two identity hashes, into a
  // SupportSQLiteOpenHelper configuration. The helper then comes from the factory held in the
  // supplied configuration. The returned helper opens the database lazily, so none of the delegate
  // methods run until the first readable or writable database is requested.
  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 21 passed to the delegate is the schema version; RoomOpenHelper compares it with the
    // version stored in the database file to choose between create, migrate or plain open, and it
    // must rise whenever the table definitions below change.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(21) {
      // Runs on a fresh database file, and after dropAllTables during a destructive migration, to
      // lay down every table plus the master row that records the schema hash.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // product_category uses its server-side id as primary key with no AUTOINCREMENT, so
        // inserting a row whose id already exists is handled by whatever conflict strategy the DAO
        // uses.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `product_category` (`id` INTEGER NOT NULL, `name` TEXT, `typeid` INTEGER NOT NULL, `typestr` TEXT, PRIMARY KEY(`id`))");
        // product links to a category only through category_id; no foreign key is declared, so
        // SQLite does not stop rows that point at missing categories.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `product` (`id` INTEGER NOT NULL, `category_id` INTEGER NOT NULL, `name` TEXT, `iconUrl` TEXT, `typeid` INTEGER NOT NULL, `typestr` TEXT, `ota_type` INTEGER NOT NULL, `firmwares_roletype_typeid` INTEGER NOT NULL, `sys_led_pin` INTEGER NOT NULL, `zero_pin` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // product_pin rows belong to a product through product_id, again without a foreign key
        // constraint; the min/max columns are plain non-null integers with no check that min is
        // less than or equal to max.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `product_pin` (`id` INTEGER NOT NULL, `product_id` INTEGER NOT NULL, `pin_index` INTEGER NOT NULL, `led_pin` INTEGER NOT NULL, `in_pin` INTEGER NOT NULL, `out_pin` INTEGER NOT NULL, `attr_id` INTEGER NOT NULL, `pin_value_min` INTEGER NOT NULL, `pin_value_max` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // iot_device gets a local AUTOINCREMENT key, so rows can exist before the remote id is
        // known; that is why id is nullable here while local_id is not. save_time and is_upload
        // are non-null integers on this and the other device tables.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `iot_device` (`local_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER, `devId` TEXT, `role` INTEGER NOT NULL, `oem_id` INTEGER NOT NULL, `ota_type` INTEGER NOT NULL, `hotel_id` INTEGER NOT NULL, `room_id` INTEGER NOT NULL, `name` TEXT, `icon_url` TEXT, `highlightUrl` TEXT, `facilitiesId` INTEGER, `ltid` INTEGER, `layout_name` TEXT, `iotproducts_id` INTEGER NOT NULL, `product_name` TEXT, `preset_device_id` INTEGER, `serial` INTEGER NOT NULL, `DValue` INTEGER NOT NULL, `version` INTEGER NOT NULL, `sys_led_pin` INTEGER NOT NULL, `zero_pin` INTEGER NOT NULL, `save_time` INTEGER NOT NULL, `is_upload` INTEGER NOT NULL)");
        // iot_device_bridge repeats most iot_device columns but omits role, oem_id, version and
        // the pin columns, and adds two nullable roletype columns.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `iot_device_bridge` (`local_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER, `devId` TEXT, `ota_type` INTEGER NOT NULL, `hotel_id` INTEGER NOT NULL, `room_id` INTEGER NOT NULL, `name` TEXT, `icon_url` TEXT, `highlightUrl` TEXT, `serial` INTEGER NOT NULL, `DValue` INTEGER NOT NULL, `facilitiesId` INTEGER, `ltid` INTEGER, `layout_name` TEXT, `iotproducts_id` INTEGER NOT NULL, `product_name` TEXT, `preset_device_id` INTEGER, `facilities_roletype_typeid` INTEGER, `roletype_typeid` INTEGER, `save_time` INTEGER NOT NULL, `is_upload` INTEGER NOT NULL)");
        // In iot_device_pin, serial and DValue are nullable, unlike in iot_device and
        // iot_device_bridge; the validator below expects exactly this, so a change here must be
        // made there too.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `iot_device_pin` (`local_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER, `devId` TEXT, `hotel_id` INTEGER NOT NULL, `room_id` INTEGER NOT NULL, `iotpins_id` INTEGER NOT NULL, `btn_idx` INTEGER NOT NULL, `name` TEXT, `preset_device_id` INTEGER, `facilities_id` INTEGER, `ltid` INTEGER, `layout_name` TEXT, `serial` INTEGER, `DValue` INTEGER, `iconUrl` TEXT, `highlightUrl` TEXT, `led_pin` INTEGER NOT NULL, `in_pin` INTEGER NOT NULL, `out_pin` INTEGER NOT NULL, `save_time` INTEGER NOT NULL, `is_upload` INTEGER NOT NULL)");
        // iot_device_link has no remote id column at all, only local_id; the linked device is
        // referenced by text through linkDeviceId rather than by a numeric key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `iot_device_link` (`local_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `devId` TEXT, `hotel_id` INTEGER NOT NULL, `room_id` INTEGER NOT NULL, `pin_btn_idx` INTEGER NOT NULL, `linkDeviceId` TEXT, `linkBtnIndex` INTEGER NOT NULL, `sort` INTEGER NOT NULL, `save_time` INTEGER NOT NULL, `is_upload` INTEGER NOT NULL)");
        // firmware keeps a local AUTOINCREMENT key yet also requires a non-null id, so each row
        // must carry its remote id when it is inserted.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `firmware` (`local_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER NOT NULL, `name` TEXT, `hotel_id` INTEGER NOT NULL, `roletype_name` TEXT, `typeid` INTEGER NOT NULL, `typestr` TEXT, `oem_id` INTEGER NOT NULL, `oem` TEXT, `ota_type` INTEGER NOT NULL, `version` INTEGER NOT NULL, `url` TEXT)");
        // role_oem is keyed only by local_id; nothing in the schema prevents duplicate name or
        // oem_id combinations.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `role_oem` (`local_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `oem_id` INTEGER NOT NULL, `oem` TEXT, `hardware_ver` INTEGER NOT NULL, `ota_type` INTEGER NOT NULL, `roletype_name` TEXT, `typeid` INTEGER NOT NULL, `typestr` TEXT)");
        // Room's bookkeeping table, keyed by an integer id and holding the identity hash text that
        // RoomOpenHelper reads on later opens.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed key keeps a single master row, overwriting any earlier
        // hash; this string must equal the first hash passed to the RoomOpenHelper constructor
        // below or later opens will report a mismatch.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a59b72ec6372043dcc061dd59f66d8c9')");
      }

      // Drops the nine entity tables (room_master_table is left to RoomOpenHelper) and then tells
      // each registered callback that a destructive migration happened; RoomOpenHelper follows
      // this with createAllTables.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `product_category`");
        _db.execSQL("DROP TABLE IF EXISTS `product`");
        _db.execSQL("DROP TABLE IF EXISTS `product_pin`");
        _db.execSQL("DROP TABLE IF EXISTS `iot_device`");
        _db.execSQL("DROP TABLE IF EXISTS `iot_device_bridge`");
        _db.execSQL("DROP TABLE IF EXISTS `iot_device_pin`");
        _db.execSQL("DROP TABLE IF EXISTS `iot_device_link`");
        _db.execSQL("DROP TABLE IF EXISTS `firmware`");
        _db.execSQL("DROP TABLE IF EXISTS `role_oem`");
        // mCallbacks is null when no callbacks were registered on the builder, so the loop is
        // skipped rather than iterating an empty list.
        if (mCallbacks != null) {
          // Indexed loop with the size cached up front; callbacks run in registration order.
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Called once when the file is first created, after the tables exist, so callbacks can seed
      // data into the new schema.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every successful open, after any create or migration has finished.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the live handle before the tracker is set up, because the invalidation tracker
        // and the base class's transaction helpers use this field.
        mDatabase = _db;
        // Installs Room's invalidation bookkeeping on this connection so writes to the tracked
        // tables can notify observers; user callbacks run afterwards and therefore already see a
        // working tracker.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Called by RoomOpenHelper before migrations run; removes triggers whose names carry the
      // room_fts_content_sync_ prefix so they cannot fire against tables that migrations are
      // changing.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Drop leftover FTS content sync triggers before migrating
        final ArrayList<String> _existingTriggers = new ArrayList<String>();
        // Reads trigger names from sqlite_master into a list first, so the cursor is fully
        // consumed and closed before any DROP statement changes the schema it is reading.
        final Cursor _cursor = _db.query("SELECT name FROM sqlite_master WHERE type = 'trigger'");
        try {
          while (_cursor.moveToNext()) {
            _existingTriggers.add(_cursor.getString(0));
          }
        } finally {
          _cursor.close();
        }
        // With no triggers present the list is empty and nothing is dropped; any trigger without
        // the prefix is left in place.
        for (String _triggerName : _existingTriggers) {
          if (_triggerName.startsWith("room_fts_content_sync_")) {
            // The name comes from sqlite_master and is appended to the statement as it is, and IF
            // EXISTS keeps the drop from failing if the trigger has already gone.
            _db.execSQL("DROP TRIGGER IF EXISTS " + _triggerName);
          }
        }
      }

      // No post-migration work is needed for this schema.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Compares each table's live structure, read through TableInfo.read, with the structure this
      // code expects, in declaration order, and returns a failed result at the first table that
      // differs; RoomOpenHelper turns a failed result into an error carrying the message. If all
      // nine match it returns a valid result.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Initial capacity 4 matches the four product_category columns; the map is keyed by column
        // name, and TableInfo equality compares these entries with what SQLite reports.
        final HashMap<String, TableInfo.Column> _columnsProductCategory = new HashMap<String, TableInfo.Column>(4);
        // Column arguments are name, SQL affinity, notNull, primary-key position (0 means not part
        // of the key, 1 is the first key column), default value and origin; here id is INTEGER,
        // NOT NULL and the sole key column, matching PRIMARY KEY(`id`).
        _columnsProductCategory.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // name is nullable (notNull false) with no key position, matching the bare TEXT column in
        // the DDL.
        _columnsProductCategory.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductCategory.put("typeid", new TableInfo.Column("typeid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductCategory.put("typestr", new TableInfo.Column("typestr", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty foreign-key and index sets mean the live table must also have none; adding an
        // index in SQL alone would make validation fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysProductCategory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProductCategory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProductCategory = new TableInfo("product_category", _columnsProductCategory, _foreignKeysProductCategory, _indicesProductCategory);
        // TableInfo.read queries SQLite's table metadata for the named table, so this reflects the
        // actual file on disk rather than the DDL above.
        final TableInfo _existingProductCategory = TableInfo.read(_db, "product_category");
        // Any difference in column name, affinity, nullability, key position, foreign keys or
        // indices fails the check.
        if (!_infoProductCategory.equals(_existingProductCategory)) {
          // The message names the table and its entity class, then prints the expected and found
          // structures for diagnosis.
          return new RoomOpenHelper.ValidationResult(false, "product_category(net.valvitec.mesh.database.table.ProductCategoryTable).\n"
                  + " Expected:\n" + _infoProductCategory + "\n"
                  + " Found:\n" + _existingProductCategory);
        }
        // Capacity 10 matches the ten product columns; only id carries key position 1, and every
        // INTEGER column here is notNull.
        final HashMap<String, TableInfo.Column> _columnsProduct = new HashMap<String, TableInfo.Column>(10);
        _columnsProduct.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("category_id", new TableInfo.Column("category_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("iconUrl", new TableInfo.Column("iconUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("typeid", new TableInfo.Column("typeid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("typestr", new TableInfo.Column("typestr", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("ota_type", new TableInfo.Column("ota_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // firmwares_roletype_typeid is NOT NULL in both the DDL and this check; changing one
        // without the other breaks validation on the next open.
        _columnsProduct.put("firmwares_roletype_typeid", new TableInfo.Column("firmwares_roletype_typeid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("sys_led_pin", new TableInfo.Column("sys_led_pin", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("zero_pin", new TableInfo.Column("zero_pin", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProduct = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProduct = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProduct = new TableInfo("product", _columnsProduct, _foreignKeysProduct, _indicesProduct);
        final TableInfo _existingProduct = TableInfo.read(_db, "product");
        if (!_infoProduct.equals(_existingProduct)) {
          return new RoomOpenHelper.ValidationResult(false, "product(net.valvitec.mesh.database.table.ProductTable).\n"
                  + " Expected:\n" + _infoProduct + "\n"
                  + " Found:\n" + _existingProduct);
        }
        // Nine product_pin columns, all INTEGER and notNull, with id as the key column.
        final HashMap<String, TableInfo.Column> _columnsProductPin = new HashMap<String, TableInfo.Column>(9);
        _columnsProductPin.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductPin.put("product_id", new TableInfo.Column("product_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductPin.put("pin_index", new TableInfo.Column("pin_index", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductPin.put("led_pin", new TableInfo.Column("led_pin", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductPin.put("in_pin", new TableInfo.Column("in_pin", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductPin.put("out_pin", new TableInfo.Column("out_pin", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductPin.put("attr_id", new TableInfo.Column("attr_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductPin.put("pin_value_min", new TableInfo.Column("pin_value_min", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductPin.put("pin_value_max", new TableInfo.Column("pin_value_max", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProductPin = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProductPin = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProductPin = new TableInfo("product_pin", _columnsProductPin, _foreignKeysProductPin, _indicesProductPin);
        final TableInfo _existingProductPin = TableInfo.read(_db, "product_pin");
        if (!_infoProductPin.equals(_existingProductPin)) {
          return new RoomOpenHelper.ValidationResult(false, "product_pin(net.valvitec.mesh.database.table.ProductPinTable).\n"
                  + " Expected:\n" + _infoProductPin + "\n"
                  + " Found:\n" + _existingProductPin);
        }
        // Capacity 24 equals the iot_device column count; local_id is the key column while the
        // remote id is declared nullable.
        final HashMap<String, TableInfo.Column> _columnsIotDevice = new HashMap<String, TableInfo.Column>(24);
        // An AUTOINCREMENT key still reports as INTEGER, notNull, key position 1, so AUTOINCREMENT
        // itself is not part of what TableInfo compares here.
        _columnsIotDevice.put("local_id", new TableInfo.Column("local_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIotDevice.put("id", new TableInfo.Column("id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIotDevice.put("devId", new TableInfo.Column("devId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIotDevice.put("role", new TableInfo.Column("role", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIotDevice.put("oem_id", new TableInfo.Column("oem_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIotDevice.put("ota_type", new TableInfo.Column("ota_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIotDevice.put("hotel_id", new TableInfo.Column("hotel_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIotDevice.put("room_id", new TableInfo.Column("room_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIotDevice.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIotDevice.put("icon_url", new TableInfo.Column("icon_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIotDevice.put("highlightUrl", new TableInfo.Column("highlightUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // facilitiesId, ltid and preset_device_id are nullable INTEGER columns, which lets rows
        // omit them rather than store 0.
        _columnsIotDevice.put("facilitiesId", new TableInfo.Column("facilitiesId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIotDevice.put("ltid", new TableInfo.Column("ltid", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIotDevice.put("layout_name", new TableInfo.Column("layout_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIotDevice.put("iotproducts_id", new TableInfo.Column("iotproducts_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIotDevice.put("product_name", new TableInfo.Column("product_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIotDevice.put("preset_device_id", new TableInfo.Column("preset_device_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // serial and DValue are notNull in iot_device but nullable in iot_device_pin below, and
        // both definitions must stay as they are in the DDL.
        _columnsIotDevice.put("serial", new TableInfo.Column("serial", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIotDevice.put("DValue", new TableInfo.Column("DValue", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIotDevice.put("version", new TableInfo.Column("version", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIotDevice.put("sys_led_pin", new TableInfo.Column("sys_led_pin", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIotDevice.put("zero_pin", new TableInfo.Column("zero_pin", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIotDevice.put("save_time", new TableInfo.Column("save_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIotDevice.put("is_upload", new TableInfo.Column("is_upload", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysIotDevice = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesIotDevice = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoIotDevice = new TableInfo("iot_device", _columnsIotDevice, _foreignKeysIotDevice, _indicesIotDevice);
        final TableInfo _existingIotDevice = TableInfo.read(_db, "iot_device");
        if (!_infoIotDevice.equals(_existingIotDevice)) {
          return new RoomOpenHelper.ValidationResult(false, "iot_device(net.valvitec.mesh.database.table.IotDeviceTable).\n"
                  + " Expected:\n" + _infoIotDevice + "\n"
                  + " Found:\n" + _existingIotDevice);
        }
        // Twenty-one iot_device_bridge columns; the two roletype columns at the end of the list
        // are nullable integers.
        final HashMap<String, TableInfo.Column> _columnsIotDeviceBridge = new HashMap<String, TableInfo.Column>(21);
        _columnsIotDeviceBridge.put("local_id", new TableInfo.Column("local_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIotDeviceBridge.put("id", new TableInfo.Column("id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIotDeviceBridge.put("devId", new TableInfo.Column("devId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIotDeviceBridge.put("ota_type", new TableInfo.Column("ota_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIotDeviceBridge.put("hotel_id", new TableInfo.Column("hotel_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIotDeviceBridge.put("room_id", new TableInfo.Column("room_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIotDeviceBridge.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIotDeviceBridge.put("icon_url", new TableInfo.Column("icon_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIotDeviceBridge.put("highlightUrl", new TableInfo.Column("highlightUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIotDeviceBridge.put("serial", new TableInfo.Column("serial", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIotDeviceBridge.put("DValue", new TableInfo.Column("DValue", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIotDeviceBridge.put("facilitiesId", new TableInfo.Column("facilitiesId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIotDeviceBridge.put("ltid", new TableInfo.Column("ltid", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIotDeviceBridge.put("layout_name", new TableInfo.Column("layout_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIotDeviceBridge.put("iotproducts_id", new TableInfo.Column("iotproducts_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIotDeviceBridge.put("product_name", new TableInfo.Column("product_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIotDeviceBridge.put("preset_device_id", new TableInfo.Column("preset_device_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // facilities_roletype_typeid here is nullable, unlike the notNull
        // firmwares_roletype_typeid column in product.
        _columnsIotDeviceBridge.put("facilities_roletype_typeid", new TableInfo.Column("facilities_roletype_typeid", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIotDeviceBridge.put("roletype_typeid", new TableInfo.Column("roletype_typeid", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIotDeviceBridge.put("save_time", new TableInfo.Column("save_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIotDeviceBridge.put("is_upload", new TableInfo.Column("is_upload", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysIotDeviceBridge = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesIotDeviceBridge = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoIotDeviceBridge = new TableInfo("iot_device_bridge", _columnsIotDeviceBridge, _foreignKeysIotDeviceBridge, _indicesIotDeviceBridge);
        final TableInfo _existingIotDeviceBridge = TableInfo.read(_db, "iot_device_bridge");
        if (!_infoIotDeviceBridge.equals(_existingIotDeviceBridge)) {
          return new RoomOpenHelper.ValidationResult(false, "iot_device_bridge(net.valvitec.mesh.database.table.IotDeviceBridgeTable).\n"
                  + " Expected:\n" + _infoIotDeviceBridge + "\n"
                  + " Found:\n" + _existingIotDeviceBridge);
        }
        // Twenty-one iot_device_pin columns; note facilities_id here is spelled with an
        // underscore, unlike facilitiesId in the two device tables.
        final HashMap<String, TableInfo.Column> _columnsIotDevicePin = new HashMap<String, TableInfo.Column>(21);
        _columnsIotDevicePin.put("local_id", new TableInfo.Column("local_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIotDevicePin.put("id", new TableInfo.Column("id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIotDevicePin.put("devId", new TableInfo.Column("devId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIotDevicePin.put("hotel_id", new TableInfo.Column("hotel_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIotDevicePin.put("room_id", new TableInfo.Column("room_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIotDevicePin.put("iotpins_id", new TableInfo.Column("iotpins_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIotDevicePin.put("btn_idx", new TableInfo.Column("btn_idx", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIotDevicePin.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIotDevicePin.put("preset_device_id", new TableInfo.Column("preset_device_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIotDevicePin.put("facilities_id", new TableInfo.Column("facilities_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIotDevicePin.put("ltid", new TableInfo.Column("ltid", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIotDevicePin.put("layout_name", new TableInfo.Column("layout_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // serial and DValue are declared nullable (notNull false) to match the plain INTEGER
        // columns in this table's DDL.
        _columnsIotDevicePin.put("serial", new TableInfo.Column("serial", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIotDevicePin.put("DValue", new TableInfo.Column("DValue", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIotDevicePin.put("iconUrl", new TableInfo.Column("iconUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIotDevicePin.put("highlightUrl", new TableInfo.Column("highlightUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The three pin columns are notNull, mirroring product_pin, while the nullable naming and
        // layout fields above may be absent.
        _columnsIotDevicePin.put("led_pin", new TableInfo.Column("led_pin", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIotDevicePin.put("in_pin", new TableInfo.Column("in_pin", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIotDevicePin.put("out_pin", new TableInfo.Column("out_pin", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIotDevicePin.put("save_time", new TableInfo.Column("save_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIotDevicePin.put("is_upload", new TableInfo.Column("is_upload", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysIotDevicePin = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesIotDevicePin = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoIotDevicePin = new TableInfo("iot_device_pin", _columnsIotDevicePin, _foreignKeysIotDevicePin, _indicesIotDevicePin);
        final TableInfo _existingIotDevicePin = TableInfo.read(_db, "iot_device_pin");
        if (!_infoIotDevicePin.equals(_existingIotDevicePin)) {
          return new RoomOpenHelper.ValidationResult(false, "iot_device_pin(net.valvitec.mesh.database.table.IotDevicePinTable).\n"
                  + " Expected:\n" + _infoIotDevicePin + "\n"
                  + " Found:\n" + _existingIotDevicePin);
        }
        // Ten iot_device_link columns with no remote id; local_id is the only key column.
        final HashMap<String, TableInfo.Column> _columnsIotDeviceLink = new HashMap<String, TableInfo.Column>(10);
        _columnsIotDeviceLink.put("local_id", new TableInfo.Column("local_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIotDeviceLink.put("devId", new TableInfo.Column("devId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIotDeviceLink.put("hotel_id", new TableInfo.Column("hotel_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIotDeviceLink.put("room_id", new TableInfo.Column("room_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIotDeviceLink.put("pin_btn_idx", new TableInfo.Column("pin_btn_idx", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // linkDeviceId is nullable TEXT, whereas linkBtnIndex and sort are notNull integers.
        _columnsIotDeviceLink.put("linkDeviceId", new TableInfo.Column("linkDeviceId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIotDeviceLink.put("linkBtnIndex", new TableInfo.Column("linkBtnIndex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIotDeviceLink.put("sort", new TableInfo.Column("sort", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIotDeviceLink.put("save_time", new TableInfo.Column("save_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIotDeviceLink.put("is_upload", new TableInfo.Column("is_upload", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysIotDeviceLink = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesIotDeviceLink = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoIotDeviceLink = new TableInfo("iot_device_link", _columnsIotDeviceLink, _foreignKeysIotDeviceLink, _indicesIotDeviceLink);
        final TableInfo _existingIotDeviceLink = TableInfo.read(_db, "iot_device_link");
        if (!_infoIotDeviceLink.equals(_existingIotDeviceLink)) {
          return new RoomOpenHelper.ValidationResult(false, "iot_device_link(net.valvitec.mesh.database.table.IotDeviceLinkTable).\n"
                  + " Expected:\n" + _infoIotDeviceLink + "\n"
                  + " Found:\n" + _existingIotDeviceLink);
        }
        // Twelve firmware columns; id is notNull with key position 0, so it is required but not
        // part of the primary key.
        final HashMap<String, TableInfo.Column> _columnsFirmware = new HashMap<String, TableInfo.Column>(12);
        _columnsFirmware.put("local_id", new TableInfo.Column("local_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFirmware.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFirmware.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFirmware.put("hotel_id", new TableInfo.Column("hotel_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFirmware.put("roletype_name", new TableInfo.Column("roletype_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFirmware.put("typeid", new TableInfo.Column("typeid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFirmware.put("typestr", new TableInfo.Column("typestr", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFirmware.put("oem_id", new TableInfo.Column("oem_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFirmware.put("oem", new TableInfo.Column("oem", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFirmware.put("ota_type", new TableInfo.Column("ota_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFirmware.put("version", new TableInfo.Column("version", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFirmware.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFirmware = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFirmware = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFirmware = new TableInfo("firmware", _columnsFirmware, _foreignKeysFirmware, _indicesFirmware);
        final TableInfo _existingFirmware = TableInfo.read(_db, "firmware");
        if (!_infoFirmware.equals(_existingFirmware)) {
          return new RoomOpenHelper.ValidationResult(false, "firmware(net.valvitec.mesh.database.table.FirmwareTable).\n"
                  + " Expected:\n" + _infoFirmware + "\n"
                  + " Found:\n" + _existingFirmware);
        }
        // Nine role_oem columns; hardware_ver, ota_type, oem_id and typeid are notNull integers,
        // and the text fields are nullable.
        final HashMap<String, TableInfo.Column> _columnsRoleOem = new HashMap<String, TableInfo.Column>(9);
        _columnsRoleOem.put("local_id", new TableInfo.Column("local_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoleOem.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoleOem.put("oem_id", new TableInfo.Column("oem_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoleOem.put("oem", new TableInfo.Column("oem", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoleOem.put("hardware_ver", new TableInfo.Column("hardware_ver", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoleOem.put("ota_type", new TableInfo.Column("ota_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoleOem.put("roletype_name", new TableInfo.Column("roletype_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoleOem.put("typeid", new TableInfo.Column("typeid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoleOem.put("typestr", new TableInfo.Column("typestr", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRoleOem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRoleOem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRoleOem = new TableInfo("role_oem", _columnsRoleOem, _foreignKeysRoleOem, _indicesRoleOem);
        final TableInfo _existingRoleOem = TableInfo.read(_db, "role_oem");
        if (!_infoRoleOem.equals(_existingRoleOem)) {
          return new RoomOpenHelper.ValidationResult(false, "role_oem(net.valvitec.mesh.database.table.RoleOemTable).\n"
                  + " Expected:\n" + _infoRoleOem + "\n"
                  + " Found:\n" + _existingRoleOem);
        }
        // Reached only after all nine tables matched; the null message signals there is nothing to
        // report.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "a59b72ec6372043dcc061dd59f66d8c9", "600cb7ef5a2f4afab7366e571a9c148e");
    // The builder takes the context and file name from Room's configuration; the name may be null,
    // which SupportSQLiteOpenHelper treats as an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory decides how the underlying SQLite connection is opened; the callback attached
    // above is what drives create, migrate, validate and open.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Builds the tracker that watches the nine tables for writes so that observers of queries on
  // them are notified.
  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because the schema has no FTS shadow tables and no views.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // This list must name every entity table; a table left out here would change without notifying
    // observers that query it.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "product_category","product","product_pin","iot_device","iot_device_bridge","iot_device_pin","iot_device_link","firmware","role_oem");
  }

  // Deletes every row from the nine tables in one transaction, then checkpoints the write-ahead
  // log and vacuums to reclaim space; the table structure and the master row stay intact.
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, because the deletes, the checkpoint and VACUUM can
    // take a long time.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Beginning the transaction through the base class rather than directly on _db keeps Room's
      // invalidation bookkeeping in step, so observers learn that the tables changed.
      super.beginTransaction();
      // Deletion order does not matter here because no foreign keys link these tables.
      _db.execSQL("DELETE FROM `product_category`");
      _db.execSQL("DELETE FROM `product`");
      _db.execSQL("DELETE FROM `product_pin`");
      _db.execSQL("DELETE FROM `iot_device`");
      _db.execSQL("DELETE FROM `iot_device_bridge`");
      _db.execSQL("DELETE FROM `iot_device_pin`");
      _db.execSQL("DELETE FROM `iot_device_link`");
      _db.execSQL("DELETE FROM `firmware`");
      _db.execSQL("DELETE FROM `role_oem`");
      // If any DELETE throws, this is skipped and endTransaction rolls back, so the tables are
      // either all cleared or all left unchanged.
      super.setTransactionSuccessful();
    } finally {
      // Runs on success and failure alike; ending the transaction also lets the invalidation
      // tracker pick up the cleared tables.
      super.endTransaction();
      // A FULL checkpoint copies write-ahead log pages into the main file; the returned cursor is
      // closed immediately because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM fails inside a transaction, so it runs only when this connection is not inside an
      // outer transaction, for example when clearAllTables was called from within one.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // No automatic migrations are declared, so migrations between versions must come from those
  // registered on the builder or from destructive fallback.
  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // Arrays.asList with no arguments yields an empty fixed-size list.
    return Arrays.asList();
  }

  // Returns a new empty set each call, since no automatic migration needs a spec class.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // Maps each DAO interface to the converter classes its implementation asks for, so Room can
  // check that required converters were supplied; the map holds one entry per DAO, nine in all.
  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Each value comes from a static method on the DAO implementation, so this runs without
    // building any DAO instance.
    _typeConvertersMap.put(ProductCategoryTableDao.class, ProductCategoryTableDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ProductTableDao.class, ProductTableDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ProductPinTableDao.class, ProductPinTableDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(IotDeviceTableDao.class, IotDeviceTableDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(IotDeviceBridgeTableDao.class, IotDeviceBridgeTableDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(IotDevicePinTableDao.class, IotDevicePinTableDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(IotDeviceLinkTableDao.class, IotDeviceLinkTableDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FirmwareDao.class, FirmwareDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RoleOemDao.class, RoleOemDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Double-checked lazy creation: the unlocked read serves every call after the first, and the
  // locked re-check makes sure two threads racing on the first call still share one instance.
  @Override
  public ProductCategoryTableDao getProductCategoryTableDao() {
    // Fast path without locking, valid because the field is volatile and is only assigned a fully
    // constructed object.
    if (_productCategoryTableDao != null) {
      return _productCategoryTableDao;
    } else {
      // Locks on the database itself, so all nine getters share one monitor and first-time
      // creation of different DAOs is serialized.
      synchronized(this) {
        // Re-checked inside the lock because another thread may have created the DAO between the
        // unlocked read and acquiring the lock.
        if(_productCategoryTableDao == null) {
          // The DAO receives this database so its queries and transactions go through the same
          // open helper and invalidation tracker.
          _productCategoryTableDao = new ProductCategoryTableDao_Impl(this);
        }
        return _productCategoryTableDao;
      }
    }
  }

  // Same lazy, lock-guarded creation as getProductCategoryTableDao, here for the product table
  // DAO.
  @Override
  public ProductTableDao getProductTableDao() {
    if (_productTableDao != null) {
      return _productTableDao;
    } else {
      synchronized(this) {
        if(_productTableDao == null) {
          _productTableDao = new ProductTableDao_Impl(this);
        }
        return _productTableDao;
      }
    }
  }

  // Lazy creation of the product pin DAO using the shared lock on this database.
  @Override
  public ProductPinTableDao getProductPinTableDao() {
    if (_productPinTableDao != null) {
      return _productPinTableDao;
    } else {
      synchronized(this) {
        if(_productPinTableDao == null) {
          _productPinTableDao = new ProductPinTableDao_Impl(this);
        }
        return _productPinTableDao;
      }
    }
  }

  // Returns the IotDeviceTableDao cached in _iotDeviceTableDao, creating it on first call under
  // the shared lock.
  @Override
  public IotDeviceTableDao getDeviceTableDao() {
    if (_iotDeviceTableDao != null) {
      return _iotDeviceTableDao;
    } else {
      synchronized(this) {
        if(_iotDeviceTableDao == null) {
          _iotDeviceTableDao = new IotDeviceTableDao_Impl(this);
        }
        return _iotDeviceTableDao;
      }
    }
  }

  // Lazy creation of the bridge table DAO; the re-check inside the lock prevents a second
  // instance.
  @Override
  public IotDeviceBridgeTableDao getDeviceBridgeTableDao() {
    if (_iotDeviceBridgeTableDao != null) {
      return _iotDeviceBridgeTableDao;
    } else {
      synchronized(this) {
        if(_iotDeviceBridgeTableDao == null) {
          _iotDeviceBridgeTableDao = new IotDeviceBridgeTableDao_Impl(this);
        }
        return _iotDeviceBridgeTableDao;
      }
    }
  }

  // Lazy creation of the device pin DAO, following the same pattern as the other getters.
  @Override
  public IotDevicePinTableDao getDevicePinTableDao() {
    if (_iotDevicePinTableDao != null) {
      return _iotDevicePinTableDao;
    } else {
      synchronized(this) {
        if(_iotDevicePinTableDao == null) {
          _iotDevicePinTableDao = new IotDevicePinTableDao_Impl(this);
        }
        return _iotDevicePinTableDao;
      }
    }
  }

  // Lazy creation of the device link DAO under the shared lock.
  @Override
  public IotDeviceLinkTableDao getDeviceLinkTableDao() {
    if (_iotDeviceLinkTableDao != null) {
      return _iotDeviceLinkTableDao;
    } else {
      synchronized(this) {
        if(_iotDeviceLinkTableDao == null) {
          _iotDeviceLinkTableDao = new IotDeviceLinkTableDao_Impl(this);
        }
        return _iotDeviceLinkTableDao;
      }
    }
  }

  // Returns the firmware DAO, built on first request; the getter name ends in TableDao even though
  // the type is FirmwareDao.
  @Override
  public FirmwareDao getFirmwareTableDao() {
    if (_firmwareDao != null) {
      return _firmwareDao;
    } else {
      synchronized(this) {
        if(_firmwareDao == null) {
          _firmwareDao = new FirmwareDao_Impl(this);
        }
        return _firmwareDao;
      }
    }
  }

  // Returns the role/OEM DAO, built on first request and cached in _roleOemDao for every later
  // call.
  @Override
  public RoleOemDao getRoleOemTableDao() {
    if (_roleOemDao != null) {
      return _roleOemDao;
    } else {
      synchronized(this) {
        if(_roleOemDao == null) {
          _roleOemDao = new RoleOemDao_Impl(this);
        }
        return _roleOemDao;
      }
    }
  }
}
