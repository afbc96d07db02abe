/*
 * Implements ProductDao on a RoomDatabase. The constructor builds three statement adapters once:
 * they turn a Product or Category into bound parameters for INSERT OR ABORT or UPDATE OR ABORT.
 * Each write runs in its own transaction on the shared database, so a failure rolls back
 * everything that call wrote. Each read borrows a pooled RoomSQLiteQuery, builds new objects from
 * the cursor column by column, and releases both in finally. Dates pass through DateConverter and
 * booleans are stored as 0 or 1, so each bind method and its reader must keep the same columns and
 * encodings.
 */
package com.bellevio.pointofsale.data.dao;

import android.database.Cursor;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.bellevio.pointofsale.data.DateConverter;
import com.bellevio.pointofsale.model.Category;
import com.bellevio.pointofsale.model.Product;
import java.util.ArrayList;
import java.util.List;

/**
 * Room implementation of ProductDao: counts, lists and writes of Product and Category.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ProductDao_Impl implements ProductDao {
  // The database every adapter and query runs on; the transactions begun below are on this shared
  // instance.
  private final RoomDatabase __db;

  // Created once and reused by every insert call, so the INSERT text is prepared once rather than
  // per call.
  private final EntityInsertionAdapter<Product> __insertionAdapterOfProduct;

  private final EntityInsertionAdapter<Category> __insertionAdapterOfCategory;

  // Shared by every update call, like the insertion adapters.
  private final EntityDeletionOrUpdateAdapter<Product> __updateAdapterOfProduct;

  public ProductDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Binds a Product to the 27 placeholders of the INSERT, in the same order as the column list.
    this.__insertionAdapterOfProduct = new EntityInsertionAdapter<Product>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT: inserting an id that already exists fails with a constraint exception. Because
        // foreign keys are turned on when the database opens, a non-null categoryId must also
        // already exist in Category.
        return "INSERT OR ABORT INTO `Product` (`id`,`merchantId`,`name`,`description`,`unitPrice`,`priceTaxIncluded`,`color`,`categoryId`,`supplyPrice`,`pictureFileId`,`createdBy`,`isDeleted`,`createdDate`,`isCombo`,`manageStock`,`isAvailable`,`supplyPriceTaxIncluded`,`reference`,`taxId`,`supplyTaxId`,`productType`,`modifiedDate`,`modifiedBy`,`hasVariants`,`replenishmentThreshold`,`replenishmentCount`,`currentStock`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Product value) {
        // Nullable fields bind SQL NULL. id is NOT NULL in the table, so a null id makes the
        // insert fail rather than store a row.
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
        if (value.name == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.name);
        }
        if (value.description == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.description);
        }
        // Bound without a null check, matching its REAL NOT NULL column.
        stmt.bindDouble(5, value.unitPrice);
        if (value.priceTaxIncluded == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindDouble(6, value.priceTaxIncluded);
        }
        if (value.color == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.color);
        }
        if (value.categoryId == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.categoryId);
        }
        if (value.supplyPrice == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindDouble(9, value.supplyPrice);
        }
        if (value.pictureFileId == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.pictureFileId);
        }
        if (value.createdBy == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.createdBy);
        }
        final int _tmp;
        // Booleans go into INTEGER NOT NULL columns as 1 or 0; getAll reads any non-zero value
        // back as true.
        _tmp = value.isDeleted ? 1 : 0;
        stmt.bindLong(12, _tmp);
        final Long _tmp_1;
        // The date is turned into a Long by DateConverter; a null Long binds NULL, and getAll
        // turns it back through DateConverter.toDate.
        _tmp_1 = DateConverter.toTimestamp(value.createdDate);
        if (_tmp_1 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, _tmp_1);
        }
        final int _tmp_2;
        _tmp_2 = value.isCombo ? 1 : 0;
        stmt.bindLong(14, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.manageStock ? 1 : 0;
        stmt.bindLong(15, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.isAvailable ? 1 : 0;
        stmt.bindLong(16, _tmp_4);
        if (value.supplyPriceTaxIncluded == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindDouble(17, value.supplyPriceTaxIncluded);
        }
        if (value.reference == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.reference);
        }
        if (value.taxId == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.taxId);
        }
        if (value.supplyTaxId == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.supplyTaxId);
        }
        if (value.productType == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.productType);
        }
        final Long _tmp_5;
        _tmp_5 = DateConverter.toTimestamp(value.modifiedDate);
        if (_tmp_5 == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, _tmp_5);
        }
        if (value.modifiedBy == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.modifiedBy);
        }
        final int _tmp_6;
        _tmp_6 = value.hasVariants ? 1 : 0;
        stmt.bindLong(24, _tmp_6);
        if (value.replenishmentThreshold == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindDouble(25, value.replenishmentThreshold);
        }
        if (value.replenishmentCount == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindDouble(26, value.replenishmentCount);
        }
        if (value.currentStock == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindDouble(27, value.currentStock);
        }
      }
    };
    // Binds a Category to the 9 placeholders of its INSERT; OR ABORT makes a duplicate category id
    // fail.
    this.__insertionAdapterOfCategory = new EntityInsertionAdapter<Category>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `Category` (`id`,`name`,`pictureFileId`,`color`,`merchantId`,`createdDate`,`createdBy`,`modifiedDate`,`modifiedBy`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Category value) {
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id);
        }
        if (value.name == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.name);
        }
        if (value.pictureFileId == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.pictureFileId);
        }
        if (value.color == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.color);
        }
        if (value.merchantId == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.merchantId);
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
      }
    };
    // Binds the same 27 columns as the insert, then the id a second time for the WHERE clause.
    this.__updateAdapterOfProduct = new EntityDeletionOrUpdateAdapter<Product>(__db) {
      @Override
      public String createQuery() {
        // The row is found by id and every column, id included, is rewritten from the object; if
        // no row has that id, nothing changes and no error is raised.
        return "UPDATE OR ABORT `Product` SET `id` = ?,`merchantId` = ?,`name` = ?,`description` = ?,`unitPrice` = ?,`priceTaxIncluded` = ?,`color` = ?,`categoryId` = ?,`supplyPrice` = ?,`pictureFileId` = ?,`createdBy` = ?,`isDeleted` = ?,`createdDate` = ?,`isCombo` = ?,`manageStock` = ?,`isAvailable` = ?,`supplyPriceTaxIncluded` = ?,`reference` = ?,`taxId` = ?,`supplyTaxId` = ?,`productType` = ?,`modifiedDate` = ?,`modifiedBy` = ?,`hasVariants` = ?,`replenishmentThreshold` = ?,`replenishmentCount` = ?,`currentStock` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Product value) {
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
        if (value.name == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.name);
        }
        if (value.description == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.description);
        }
        stmt.bindDouble(5, value.unitPrice);
        if (value.priceTaxIncluded == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindDouble(6, value.priceTaxIncluded);
        }
        if (value.color == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.color);
        }
        if (value.categoryId == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.categoryId);
        }
        if (value.supplyPrice == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindDouble(9, value.supplyPrice);
        }
        if (value.pictureFileId == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.pictureFileId);
        }
        if (value.createdBy == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.createdBy);
        }
        final int _tmp;
        _tmp = value.isDeleted ? 1 : 0;
        stmt.bindLong(12, _tmp);
        final Long _tmp_1;
        _tmp_1 = DateConverter.toTimestamp(value.createdDate);
        if (_tmp_1 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, _tmp_1);
        }
        final int _tmp_2;
        _tmp_2 = value.isCombo ? 1 : 0;
        stmt.bindLong(14, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.manageStock ? 1 : 0;
        stmt.bindLong(15, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.isAvailable ? 1 : 0;
        stmt.bindLong(16, _tmp_4);
        if (value.supplyPriceTaxIncluded == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindDouble(17, value.supplyPriceTaxIncluded);
        }
        if (value.reference == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.reference);
        }
        if (value.taxId == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.taxId);
        }
        if (value.supplyTaxId == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.supplyTaxId);
        }
        if (value.productType == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.productType);
        }
        final Long _tmp_5;
        _tmp_5 = DateConverter.toTimestamp(value.modifiedDate);
        if (_tmp_5 == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, _tmp_5);
        }
        if (value.modifiedBy == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.modifiedBy);
        }
        final int _tmp_6;
        _tmp_6 = value.hasVariants ? 1 : 0;
        stmt.bindLong(24, _tmp_6);
        if (value.replenishmentThreshold == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindDouble(25, value.replenishmentThreshold);
        }
        if (value.replenishmentCount == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindDouble(26, value.replenishmentCount);
        }
        if (value.currentStock == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindDouble(27, value.currentStock);
        }
        // Index 28 fills the WHERE placeholder, so the row updated is the one whose id equals the
        // product's id.
        if (value.id == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.id);
        }
      }
    };
  }

  @Override
  public Void insert(final Product product) {
    // Room's check that this blocking call is not made inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A constraint failure throws out of here before setTransactionSuccessful, so endTransaction
      // in finally rolls the insert back and the exception reaches the caller.
      __insertionAdapterOfProduct.insert(product);
      __db.setTransactionSuccessful();
      // The declared type is Void, so the method has to return null explicitly.
      return null;
    } finally {
      // Commits only if the transaction was marked successful; otherwise it rolls back.
      __db.endTransaction();
    }
  }

  @Override
  public Void insertCategories(final List<Category> categories) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes in one transaction: if the third of five categories has a duplicate
      // id, the first two are rolled back too and the exception propagates. An empty list commits
      // with nothing written.
      __insertionAdapterOfCategory.insert(categories);
      __db.setTransactionSuccessful();
      return null;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Product product) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the product and runs the UPDATE. Its affected-row count is dropped here, so
      // updating an unknown id silently does nothing.
      __updateAdapterOfProduct.handle(product);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int count() {
    // Counts every row, including rows whose isDeleted is set.
    final String _sql = "SELECT COUNT(*) FROM Product";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The statement borrowed from the pool must be released in finally, or the pool keeps it.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) always yields one row; the 0 branch covers only an unexpected empty cursor.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      // Close and release run even when reading throws, so neither the cursor nor the pooled
      // statement leaks.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Product> getAll() {
    // Returns every product, rows whose isDeleted is set included, in no guaranteed order.
    final String _sql = "SELECT * FROM Product";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop; getColumnIndexOrThrow throws
      // if a column is missing from the result.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMerchantId = CursorUtil.getColumnIndexOrThrow(_cursor, "merchantId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfUnitPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "unitPrice");
      final int _cursorIndexOfPriceTaxIncluded = CursorUtil.getColumnIndexOrThrow(_cursor, "priceTaxIncluded");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfSupplyPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "supplyPrice");
      final int _cursorIndexOfPictureFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "pictureFileId");
      final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
      final int _cursorIndexOfIsCombo = CursorUtil.getColumnIndexOrThrow(_cursor, "isCombo");
      final int _cursorIndexOfManageStock = CursorUtil.getColumnIndexOrThrow(_cursor, "manageStock");
      final int _cursorIndexOfIsAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "isAvailable");
      final int _cursorIndexOfSupplyPriceTaxIncluded = CursorUtil.getColumnIndexOrThrow(_cursor, "supplyPriceTaxIncluded");
      final int _cursorIndexOfReference = CursorUtil.getColumnIndexOrThrow(_cursor, "reference");
      final int _cursorIndexOfTaxId = CursorUtil.getColumnIndexOrThrow(_cursor, "taxId");
      final int _cursorIndexOfSupplyTaxId = CursorUtil.getColumnIndexOrThrow(_cursor, "supplyTaxId");
      final int _cursorIndexOfProductType = CursorUtil.getColumnIndexOrThrow(_cursor, "productType");
      final int _cursorIndexOfModifiedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedDate");
      final int _cursorIndexOfModifiedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedBy");
      final int _cursorIndexOfHasVariants = CursorUtil.getColumnIndexOrThrow(_cursor, "hasVariants");
      final int _cursorIndexOfReplenishmentThreshold = CursorUtil.getColumnIndexOrThrow(_cursor, "replenishmentThreshold");
      final int _cursorIndexOfReplenishmentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "replenishmentCount");
      final int _cursorIndexOfCurrentStock = CursorUtil.getColumnIndexOrThrow(_cursor, "currentStock");
      // Sized from the row count; an empty table gives an empty list, never null.
      final List<Product> _result = new ArrayList<Product>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Product _item;
        _item = new Product();
        // getString returns null for a NULL column, so the nullable text fields need no isNull
        // check.
        _item.id = _cursor.getString(_cursorIndexOfId);
        _item.merchantId = _cursor.getString(_cursorIndexOfMerchantId);
        _item.name = _cursor.getString(_cursorIndexOfName);
        _item.description = _cursor.getString(_cursorIndexOfDescription);
        _item.unitPrice = _cursor.getDouble(_cursorIndexOfUnitPrice);
        // Nullable numbers check isNull first, because getDouble would read NULL as 0.0 and a
        // missing price would look like a price of zero.
        if (_cursor.isNull(_cursorIndexOfPriceTaxIncluded)) {
          _item.priceTaxIncluded = null;
        } else {
          _item.priceTaxIncluded = _cursor.getDouble(_cursorIndexOfPriceTaxIncluded);
        }
        _item.color = _cursor.getString(_cursorIndexOfColor);
        _item.categoryId = _cursor.getString(_cursorIndexOfCategoryId);
        if (_cursor.isNull(_cursorIndexOfSupplyPrice)) {
          _item.supplyPrice = null;
        } else {
          _item.supplyPrice = _cursor.getDouble(_cursorIndexOfSupplyPrice);
        }
        _item.pictureFileId = _cursor.getString(_cursorIndexOfPictureFileId);
        _item.createdBy = _cursor.getString(_cursorIndexOfCreatedBy);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsDeleted);
        // Any non-zero value reads as true, so a stored 2 also counts as deleted.
        _item.isDeleted = _tmp != 0;
        final Long _tmp_1;
        // A NULL timestamp stays null instead of becoming 0, which getLong would return.
        if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfCreatedDate);
        }
        _item.createdDate = DateConverter.toDate(_tmp_1);
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsCombo);
        _item.isCombo = _tmp_2 != 0;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfManageStock);
        _item.manageStock = _tmp_3 != 0;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsAvailable);
        _item.isAvailable = _tmp_4 != 0;
        if (_cursor.isNull(_cursorIndexOfSupplyPriceTaxIncluded)) {
          _item.supplyPriceTaxIncluded = null;
        } else {
          _item.supplyPriceTaxIncluded = _cursor.getDouble(_cursorIndexOfSupplyPriceTaxIncluded);
        }
        _item.reference = _cursor.getString(_cursorIndexOfReference);
        _item.taxId = _cursor.getString(_cursorIndexOfTaxId);
        _item.supplyTaxId = _cursor.getString(_cursorIndexOfSupplyTaxId);
        _item.productType = _cursor.getString(_cursorIndexOfProductType);
        final Long _tmp_5;
        if (_cursor.isNull(_cursorIndexOfModifiedDate)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getLong(_cursorIndexOfModifiedDate);
        }
        _item.modifiedDate = DateConverter.toDate(_tmp_5);
        _item.modifiedBy = _cursor.getString(_cursorIndexOfModifiedBy);
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfHasVariants);
        _item.hasVariants = _tmp_6 != 0;
        if (_cursor.isNull(_cursorIndexOfReplenishmentThreshold)) {
          _item.replenishmentThreshold = null;
        } else {
          _item.replenishmentThreshold = _cursor.getDouble(_cursorIndexOfReplenishmentThreshold);
        }
        if (_cursor.isNull(_cursorIndexOfReplenishmentCount)) {
          _item.replenishmentCount = null;
        } else {
          _item.replenishmentCount = _cursor.getDouble(_cursorIndexOfReplenishmentCount);
        }
        // Same isNull rule as the other nullable numbers, so an unset stock stays null rather than
        // 0.0.
        if (_cursor.isNull(_cursorIndexOfCurrentStock)) {
          _item.currentStock = null;
        } else {
          _item.currentStock = _cursor.getDouble(_cursorIndexOfCurrentStock);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Category> getAllCategories() {
    // Returns every category; the column lookups and null handling follow getAll.
    final String _sql = "SELECT * FROM Category";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPictureFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "pictureFileId");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final int _cursorIndexOfMerchantId = CursorUtil.getColumnIndexOrThrow(_cursor, "merchantId");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
      final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
      final int _cursorIndexOfModifiedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedDate");
      final int _cursorIndexOfModifiedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedBy");
      // Sized from the row count; an empty table gives an empty list.
      final List<Category> _result = new ArrayList<Category>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Category _item;
        _item = new Category();
        _item.id = _cursor.getString(_cursorIndexOfId);
        _item.name = _cursor.getString(_cursorIndexOfName);
        _item.pictureFileId = _cursor.getString(_cursorIndexOfPictureFileId);
        _item.color = _cursor.getString(_cursorIndexOfColor);
        _item.merchantId = _cursor.getString(_cursorIndexOfMerchantId);
        final Long _tmp;
        // NULL stays null before DateConverter.toDate, as in getAll.
        if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfCreatedDate);
        }
        _item.createdDate = DateConverter.toDate(_tmp);
        _item.createdBy = _cursor.getString(_cursorIndexOfCreatedBy);
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfModifiedDate)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfModifiedDate);
        }
        _item.modifiedDate = DateConverter.toDate(_tmp_1);
        _item.modifiedBy = _cursor.getString(_cursorIndexOfModifiedBy);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int countCategories() {
    // Same single-row COUNT pattern as count(), on the Category table.
    final String _sql = "SELECT COUNT(*) FROM Category";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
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
}
