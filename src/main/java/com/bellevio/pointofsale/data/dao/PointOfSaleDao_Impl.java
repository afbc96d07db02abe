/*
 * Stores and loads points of sale and their printers through Room. Two insertion adapters map the
 * fields of PointOfSale and PosPrinter onto positional INSERT statements, storing booleans as 0/1
 * and dates as DateConverter timestamps. Each insert method runs its adapter call inside a
 * transaction on the shared database. loadPosWithPrinters reads every PointOfSale row and collects
 * the ids as map keys. A helper then fills that map with matching PosPrinter rows, querying at
 * most 999 keys at a time, and a second pass over the cursor pairs each point of sale with its
 * printer list.
 */
package com.bellevio.pointofsale.data.dao;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.bellevio.pointofsale.data.DateConverter;
import com.bellevio.pointofsale.model.PointOfSale;
import com.bellevio.pointofsale.model.PointOfSaleWithPrinters;
import com.bellevio.pointofsale.model.PosPrinter;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class PointOfSaleDao_Impl extends PointOfSaleDao {
  /**
   * Shared by both adapters and every method; all statements and transactions run against this one
   * database.
   */
  private final RoomDatabase __db;

  /**
   * The INSERT OR ABORT statement makes a constraint conflict fail the insert with an exception
   * instead of replacing the existing row.
   */
  private final EntityInsertionAdapter<PointOfSale> __insertionAdapterOfPointOfSale;

  private final EntityInsertionAdapter<PosPrinter> __insertionAdapterOfPosPrinter;

  public PointOfSaleDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Placeholders are bound by position, so the bind order below must match the column order in
    // createQuery exactly.
    this.__insertionAdapterOfPointOfSale = new EntityInsertionAdapter<PointOfSale>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `PointOfSale` (`id`,`merchantId`,`cashControlEnabled`,`reference`,`name`,`createdDate`,`createdBy`,`modifiedDate`,`modifiedBy`,`isDeleted`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PointOfSale value) {
        // Nullable strings are bound explicitly with bindNull, so a missing id, merchant or name
        // is stored as SQL NULL.
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id);
        }
        if (value.merchantId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.merchantId);
        }
        final int _tmp;
        // The boolean is stored as an integer, so true is stored as 1 and false as 0; loading
        // reverses this with any non-zero value meaning true.
        _tmp = value.cashControlEnabled ? 1 : 0;
        stmt.bindLong(3, _tmp);
        if (value.reference == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.reference);
        }
        if (value.name == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.name);
        }
        final Long _tmp_1;
        // The date is bound as the Long that DateConverter returns, and a null result becomes SQL
        // NULL.
        _tmp_1 = DateConverter.toTimestamp(value.createdDate);
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp_1);
        }
        if (value.createdBy == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.createdBy);
        }
        final Long _tmp_2;
        _tmp_2 = DateConverter.toTimestamp(value.modifiedDate);
        if (_tmp_2 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp_2);
        }
        if (value.modifiedBy == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.modifiedBy);
        }
        final int _tmp_3;
        _tmp_3 = value.isDeleted ? 1 : 0;
        stmt.bindLong(10, _tmp_3);
      }
    };
    this.__insertionAdapterOfPosPrinter = new EntityInsertionAdapter<PosPrinter>(__db) {
      @Override
      public String createQuery() {
        // Through nullif, a non-zero id such as 5 is stored unchanged, so callers can insert
        // printers with ids they already know.
        return "INSERT OR ABORT INTO `PosPrinter` (`id`,`pointOfSaleId`,`typeId`,`name`,`ipAddress`,`createdDate`,`createdBy`,`modifiedDate`,`modifiedBy`,`isDeleted`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PosPrinter value) {
        // nullif(?, 0) turns an id of 0 into NULL so SQLite assigns a new rowid.
        stmt.bindLong(1, value.id);
        if (value.pointOfSaleId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.pointOfSaleId);
        }
        // typeId is a primitive int, so it is always bound as a number and never as NULL.
        stmt.bindLong(3, value.typeId);
        if (value.name == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.name);
        }
        if (value.ipAddress == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.ipAddress);
        }
        final Long _tmp;
        _tmp = DateConverter.toTimestamp(value.createdDate);
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp);
        }
        if (value.createdBy == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.createdBy);
        }
        final Long _tmp_1;
        _tmp_1 = DateConverter.toTimestamp(value.modifiedDate);
        if (_tmp_1 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp_1);
        }
        if (value.modifiedBy == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.modifiedBy);
        }
        final int _tmp_2;
        _tmp_2 = value.isDeleted ? 1 : 0;
        stmt.bindLong(10, _tmp_2);
      }
    };
  }

  /**
   * If insert throws, setTransactionSuccessful is skipped and endTransaction rolls the insert
   * back.
   */
  @Override
  public void insertPointOfSale(final PointOfSale pos) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPointOfSale.insert(pos);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The superclass insertAll runs inside one transaction, so all the writes it makes commit
   * together or are rolled back together.
   */
  @Override
  public void insertAll(final List<PointOfSale> pointOfSales) {
    __db.beginTransaction();
    try {
      PointOfSaleDao_Impl.super.insertAll(pointOfSales);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The whole list is inserted in one transaction, so if one printer row fails, no printer from
   * that list is kept.
   */
  @Override
  void _insertAllPrinters(final List<PosPrinter> printers) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPosPrinter.insert(printers);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The whole list is inserted in one transaction, so if any row fails, none of the list is kept.
   */
  @Override
  void _insertAll(final List<PointOfSale> pos) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPointOfSale.insert(pos);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Every row becomes one PointOfSaleWithPrinters, and its printers list is never null.
   */
  @Override
  List<PointOfSaleWithPrinters> loadPosWithPrinters() {
    final String _sql = "SELECT * FROM PointOfSale";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
    try {
      // A missing column here throws, unlike the relation helper, which tolerates missing columns.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMerchantId = CursorUtil.getColumnIndexOrThrow(_cursor, "merchantId");
      final int _cursorIndexOfCashControlEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "cashControlEnabled");
      final int _cursorIndexOfReference = CursorUtil.getColumnIndexOrThrow(_cursor, "reference");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
      final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
      final int _cursorIndexOfModifiedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedDate");
      final int _cursorIndexOfModifiedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedBy");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      // Maps each point-of-sale id to its printer list. Rows that share an id share one list, and
      // rows with a NULL id get no entry.
      final ArrayMap<String, ArrayList<PosPrinter>> _collectionPrinters = new ArrayMap<String, ArrayList<PosPrinter>>();
      while (_cursor.moveToNext()) {
        if (!_cursor.isNull(_cursorIndexOfId)) {
          final String _tmpKey;
          _tmpKey = _cursor.getString(_cursorIndexOfId);
          ArrayList<PosPrinter> _tmpPrintersCollection = _collectionPrinters.get(_tmpKey);
          if (_tmpPrintersCollection == null) {
            _tmpPrintersCollection = new ArrayList<PosPrinter>();
            _collectionPrinters.put(_tmpKey, _tmpPrintersCollection);
          }
        }
      }
      // The cursor is read twice, so it is rewound to before the first row; the second loop's
      // moveToNext then starts again at row 0.
      _cursor.moveToPosition(-1);
      // The helper appends printers into the lists already held in the map, so they are filled
      // before the second pass reads them.
      __fetchRelationshipPosPrinterAscomBellevioPointofsaleModelPosPrinter(_collectionPrinters);
      final List<PointOfSaleWithPrinters> _result = new ArrayList<PointOfSaleWithPrinters>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PointOfSaleWithPrinters _item;
        final PointOfSale _tmpPointOfSale;
        // A PointOfSale is built unless every column is NULL. In that case pointOfSale is null,
        // but the item is still added with its printer list.
        if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfMerchantId) && _cursor.isNull(_cursorIndexOfCashControlEnabled) && _cursor.isNull(_cursorIndexOfReference) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfCreatedDate) && _cursor.isNull(_cursorIndexOfCreatedBy) && _cursor.isNull(_cursorIndexOfModifiedDate) && _cursor.isNull(_cursorIndexOfModifiedBy) && _cursor.isNull(_cursorIndexOfIsDeleted))) {
          _tmpPointOfSale = new PointOfSale();
          _tmpPointOfSale.id = _cursor.getString(_cursorIndexOfId);
          _tmpPointOfSale.merchantId = _cursor.getString(_cursorIndexOfMerchantId);
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfCashControlEnabled);
          _tmpPointOfSale.cashControlEnabled = _tmp != 0;
          _tmpPointOfSale.reference = _cursor.getString(_cursorIndexOfReference);
          _tmpPointOfSale.name = _cursor.getString(_cursorIndexOfName);
          final Long _tmp_1;
          if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getLong(_cursorIndexOfCreatedDate);
          }
          // A NULL column is passed to DateConverter.toDate as null rather than as 0.
          _tmpPointOfSale.createdDate = DateConverter.toDate(_tmp_1);
          _tmpPointOfSale.createdBy = _cursor.getString(_cursorIndexOfCreatedBy);
          final Long _tmp_2;
          if (_cursor.isNull(_cursorIndexOfModifiedDate)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getLong(_cursorIndexOfModifiedDate);
          }
          _tmpPointOfSale.modifiedDate = DateConverter.toDate(_tmp_2);
          _tmpPointOfSale.modifiedBy = _cursor.getString(_cursorIndexOfModifiedBy);
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(_cursorIndexOfIsDeleted);
          _tmpPointOfSale.isDeleted = _tmp_3 != 0;
        }  else  {
          _tmpPointOfSale = null;
        }
        // A row with a NULL id, or with no map entry, gets a fresh empty list, so callers never
        // see a null printers list.
        ArrayList<PosPrinter> _tmpPrintersCollection_1 = null;
        if (!_cursor.isNull(_cursorIndexOfId)) {
          final String _tmpKey_1;
          _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
          _tmpPrintersCollection_1 = _collectionPrinters.get(_tmpKey_1);
        }
        if (_tmpPrintersCollection_1 == null) {
          _tmpPrintersCollection_1 = new ArrayList<PosPrinter>();
        }
        _item = new PointOfSaleWithPrinters();
        _item.pointOfSale = _tmpPointOfSale;
        _item.printers = _tmpPrintersCollection_1;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * For each key in the map, appends the PosPrinter rows whose pointOfSaleId equals that key to
   * that key's list. It changes the lists in place and returns nothing.
   */
  private void __fetchRelationshipPosPrinterAscomBellevioPointofsaleModelPosPrinter(
      final ArrayMap<String, ArrayList<PosPrinter>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // With no keys there is nothing to query, so the lists stay as they are.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Large key sets are fetched in batches of 999 keys
    if (_map.size() > 999) {
      ArrayMap<String, ArrayList<PosPrinter>> _tmpInnerMap = new ArrayMap<String, ArrayList<PosPrinter>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // Each batch map holds the caller's own ArrayList objects, so printers added during the
        // recursive call end up in the original map's lists.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          __fetchRelationshipPosPrinterAscomBellevioPointofsaleModelPosPrinter(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<PosPrinter>>(999);
          _tmpIndex = 0;
        }
      }
      // Sends the last, partial batch. It is skipped when the key count is an exact multiple of
      // 999.
      if (_tmpIndex > 0) {
        __fetchRelationshipPosPrinterAscomBellevioPointofsaleModelPosPrinter(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `id`,`pointOfSaleId`,`typeId`,`name`,`ipAddress`,`createdDate`,`createdBy`,`modifiedDate`,`modifiedBy`,`isDeleted` FROM `PosPrinter` WHERE `pointOfSaleId` IN (");
    final int _inputSize = __mapKeySet.size();
    // Writes one placeholder per key, for example IN (?,?,?) for three keys.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in key-set order starting at index 1, which gives exactly as many arguments
    // as placeholders.
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "pointOfSaleId");
      // Without a pointOfSaleId column no row can be matched to a key, so every list keeps only
      // what it already held.
      if (_itemKeyIndex == -1) {
        return;
      }
      // Here getColumnIndex returns -1 for a missing column, and each field is set only when its
      // column exists; otherwise it keeps the value PosPrinter's constructor gave it.
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfPointOfSaleId = CursorUtil.getColumnIndex(_cursor, "pointOfSaleId");
      final int _cursorIndexOfTypeId = CursorUtil.getColumnIndex(_cursor, "typeId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "name");
      final int _cursorIndexOfIpAddress = CursorUtil.getColumnIndex(_cursor, "ipAddress");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndex(_cursor, "createdDate");
      final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndex(_cursor, "createdBy");
      final int _cursorIndexOfModifiedDate = CursorUtil.getColumnIndex(_cursor, "modifiedDate");
      final int _cursorIndexOfModifiedBy = CursorUtil.getColumnIndex(_cursor, "modifiedBy");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndex(_cursor, "isDeleted");
      while (_cursor.moveToNext()) {
        if (!_cursor.isNull(_itemKeyIndex)) {
          final String _tmpKey = _cursor.getString(_itemKeyIndex);
          // A row whose pointOfSaleId is not an exact key in this map is skipped.
          final ArrayList<PosPrinter> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final PosPrinter _item_1;
            _item_1 = new PosPrinter();
            if (_cursorIndexOfId != -1) {
              _item_1.id = _cursor.getLong(_cursorIndexOfId);
            }
            if (_cursorIndexOfPointOfSaleId != -1) {
              _item_1.pointOfSaleId = _cursor.getString(_cursorIndexOfPointOfSaleId);
            }
            if (_cursorIndexOfTypeId != -1) {
              _item_1.typeId = _cursor.getInt(_cursorIndexOfTypeId);
            }
            if (_cursorIndexOfName != -1) {
              _item_1.name = _cursor.getString(_cursorIndexOfName);
            }
            if (_cursorIndexOfIpAddress != -1) {
              _item_1.ipAddress = _cursor.getString(_cursorIndexOfIpAddress);
            }
            if (_cursorIndexOfCreatedDate != -1) {
              final Long _tmp;
              if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getLong(_cursorIndexOfCreatedDate);
              }
              _item_1.createdDate = DateConverter.toDate(_tmp);
            }
            if (_cursorIndexOfCreatedBy != -1) {
              _item_1.createdBy = _cursor.getString(_cursorIndexOfCreatedBy);
            }
            if (_cursorIndexOfModifiedDate != -1) {
              final Long _tmp_1;
              if (_cursor.isNull(_cursorIndexOfModifiedDate)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getLong(_cursorIndexOfModifiedDate);
              }
              _item_1.modifiedDate = DateConverter.toDate(_tmp_1);
            }
            if (_cursorIndexOfModifiedBy != -1) {
              _item_1.modifiedBy = _cursor.getString(_cursorIndexOfModifiedBy);
            }
            if (_cursorIndexOfIsDeleted != -1) {
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsDeleted);
              _item_1.isDeleted = _tmp_2 != 0;
            }
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
