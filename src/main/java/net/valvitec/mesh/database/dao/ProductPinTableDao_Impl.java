/*
 * Implements ProductPinTableDao for the product_pin table on a RoomDatabase. The constructor makes
 * a reusable insert adapter and a shared delete statement once. Counting and listing one product's
 * pins each acquire a pooled query per call. Inserts and deletes run in their own transactions.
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

import net.valvitec.mesh.database.table.ProductPinTable;

/**
 * Room access to the product_pin table.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ProductPinTableDao_Impl implements ProductPinTableDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<ProductPinTable> __insertionAdapterOfProductPinTable;

  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ProductPinTableDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Binds all nine values by position, in the INSERT's column order, each with bindLong and with
    // no NULL branch.
    this.__insertionAdapterOfProductPinTable = new EntityInsertionAdapter<ProductPinTable>(__db) {
      @Override
      public String createQuery() {
        // A row that breaks a table constraint makes the statement throw and aborts the insert.
        return "INSERT OR ABORT INTO `product_pin` (`id`,`product_id`,`pin_index`,`led_pin`,`in_pin`,`out_pin`,`attr_id`,`pin_value_min`,`pin_value_max`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProductPinTable value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getProductId());
        stmt.bindLong(3, value.getPinIndex());
        stmt.bindLong(4, value.getLedPin());
        stmt.bindLong(5, value.getInPin());
        stmt.bindLong(6, value.getOutPin());
        stmt.bindLong(7, value.getAttrId());
        stmt.bindLong(8, value.getPinValueMin());
        stmt.bindLong(9, value.getPinValueMax());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM product_pin";
        return _query;
      }
    };
  }

  @Override
  public void insert(final List<ProductPinTable> data) {
    __db.assertNotSuspendingTransaction();
    // Either every pin of the call is stored or, on any exception, the transaction rolls back and
    // none are.
    __db.beginTransaction();
    try {
      __insertionAdapterOfProductPinTable.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is released in finally, after the transaction ends, even if the delete
    // throws.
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
    final String _sql = "SELECT COUNT(*) FROM product_pin";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) returns a single row; the 0 branch only covers an empty cursor.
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
  public List<ProductPinTable> getAll(final int productId) {
    final String _sql = "SELECT * FROM product_pin WHERE product_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // productId fills the only placeholder; a product with no pins gives an empty list.
    _statement.bindLong(_argIndex, productId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are resolved once before the loop rather than per row; a missing column throws
      // IllegalArgumentException.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "product_id");
      final int _cursorIndexOfPinIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "pin_index");
      final int _cursorIndexOfLedPin = CursorUtil.getColumnIndexOrThrow(_cursor, "led_pin");
      final int _cursorIndexOfInPin = CursorUtil.getColumnIndexOrThrow(_cursor, "in_pin");
      final int _cursorIndexOfOutPin = CursorUtil.getColumnIndexOrThrow(_cursor, "out_pin");
      final int _cursorIndexOfAttrId = CursorUtil.getColumnIndexOrThrow(_cursor, "attr_id");
      final int _cursorIndexOfPinValueMin = CursorUtil.getColumnIndexOrThrow(_cursor, "pin_value_min");
      final int _cursorIndexOfPinValueMax = CursorUtil.getColumnIndexOrThrow(_cursor, "pin_value_max");
      // Presized with the row count; the list is never null.
      final List<ProductPinTable> _result = new ArrayList<ProductPinTable>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ProductPinTable _item;
        _item = new ProductPinTable();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setProductId(_cursor.getInt(_cursorIndexOfProductId));
        _item.setPinIndex(_cursor.getInt(_cursorIndexOfPinIndex));
        _item.setLedPin(_cursor.getInt(_cursorIndexOfLedPin));
        _item.setInPin(_cursor.getInt(_cursorIndexOfInPin));
        _item.setOutPin(_cursor.getInt(_cursorIndexOfOutPin));
        _item.setAttrId(_cursor.getInt(_cursorIndexOfAttrId));
        _item.setPinValueMin(_cursor.getInt(_cursorIndexOfPinValueMin));
        _item.setPinValueMax(_cursor.getInt(_cursorIndexOfPinValueMax));
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor and the pooled query are both freed here, even if reading a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list because every column maps to an int and needs no type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
