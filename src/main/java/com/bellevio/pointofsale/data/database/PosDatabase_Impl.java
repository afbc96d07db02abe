/*
 * Implements PosDatabase. createOpenHelper builds the SQLite helper whose delegate creates all 28
 * tables at schema version 6, drops them on a destructive migration, turns foreign keys on at
 * every open and checks the CreditNote table after a migration. createInvalidationTracker lists
 * the same tables for change tracking. clearAllTables empties them in one transaction, and four
 * accessors each create one DAO lazily, which every caller then shares. The table names have to
 * agree across createAllTables, dropAllTables, the tracker list and clearAllTables.
 */
package com.bellevio.pointofsale.data.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import com.bellevio.pointofsale.data.dao.CreditNoteDao;
import com.bellevio.pointofsale.data.dao.CreditNoteDao_Impl;
import com.bellevio.pointofsale.data.dao.MerchantDao;
import com.bellevio.pointofsale.data.dao.MerchantDao_Impl;
import com.bellevio.pointofsale.data.dao.PointOfSaleDao;
import com.bellevio.pointofsale.data.dao.PointOfSaleDao_Impl;
import com.bellevio.pointofsale.data.dao.ProductDao;
import com.bellevio.pointofsale.data.dao.ProductDao_Impl;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Room implementation of PosDatabase at version 6: the tables of every entity, the identity hash
 * and the DAOs.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PosDatabase_Impl extends PosDatabase {
  // volatile, so a DAO assigned inside the synchronized block is seen fully built by threads that
  // take the unsynchronized fast path.
  private volatile MerchantDao _merchantDao;

  private volatile PointOfSaleDao _pointOfSaleDao;

  private volatile ProductDao _productDao;

  private volatile CreditNoteDao _creditNoteDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // 6 is the schema version; when the file on disk has another version, RoomOpenHelper brings it
    // up to 6 through the configuration's migrations, or through this delegate's drop-and-create,
    // before the database is used.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(6) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // IF NOT EXISTS keeps a table that is already there from failing the step; this method
        // runs for a new file and after dropAllTables.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `User` (`id` TEXT NOT NULL, `mobileNumber` TEXT, `merchantId` TEXT, `username` TEXT, `password` TEXT, `firstname` TEXT, `lastname` TEXT, `email` TEXT, `position` TEXT, `pinNumber` INTEGER NOT NULL, `lastLogin` INTEGER, `statusId` INTEGER, `isDeleted` INTEGER NOT NULL, `CreatedDate` INTEGER, `createdBy` TEXT, `modifiedDate` INTEGER, `modifiedBy` TEXT, `birthDate` INTEGER, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Merchant` (`id` TEXT NOT NULL, `createdDate` INTEGER, `whatsApp` TEXT, `facebook` TEXT, `twitter` TEXT, `instagram` TEXT, `linkedIn` TEXT, `snapchat` TEXT, `senderId` TEXT, `name` TEXT, `officePhoneNumber` TEXT, `mobileNumber` TEXT, `websiteUrl` TEXT, `email` TEXT, `firstName` TEXT, `middleName` TEXT, `lastName` TEXT, `modifiedDate` INTEGER, `modifiedBy` TEXT, `groupId` TEXT, `bellevioPackage` INTEGER NOT NULL, `displayName` TEXT, `smsQuota` INTEGER, `pushQuota` INTEGER, `bellevioCurrency` TEXT, `bellevioApplicationUrl` TEXT, `bellevioBackOfficeUrl` TEXT, `locale` TEXT, `currency` TEXT, `anonymousReviews` INTEGER NOT NULL, `isRestaurant` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PointOfSale` (`id` TEXT NOT NULL, `name` TEXT, `cashControlEnabled` INTEGER NOT NULL, `merchantId` TEXT, `reference` TEXT, `isDeleted` INTEGER NOT NULL, `createdDate` INTEGER, `createdBy` TEXT, `modifiedDate` INTEGER, `modifiedBy` TEXT, PRIMARY KEY(`id`))");
        // Link tables key on both ids and cascade deletes, so removing a PointOfSale or a Product
        // also removes its link rows while foreign keys are on.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PointOfSaleProduct` (`pointOfSaleId` TEXT NOT NULL, `productId` TEXT NOT NULL, PRIMARY KEY(`pointOfSaleId`, `productId`), FOREIGN KEY(`pointOfSaleId`) REFERENCES `PointOfSale`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`productId`) REFERENCES `Product`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PointOfSalePaymentMethod` (`pointOfSaleId` TEXT NOT NULL, `paymentMethodId` INTEGER NOT NULL, PRIMARY KEY(`pointOfSaleId`, `paymentMethodId`), FOREIGN KEY(`pointOfSaleId`) REFERENCES `PointOfSale`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`paymentMethodId`) REFERENCES `PaymentMethod`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PointOfSaleReceiptTemplate` (`pointOfSaleId` TEXT NOT NULL, `receipTemplateId` TEXT NOT NULL, PRIMARY KEY(`pointOfSaleId`, `receipTemplateId`), FOREIGN KEY(`pointOfSaleId`) REFERENCES `PointOfSale`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`receipTemplateId`) REFERENCES `ReceiptTemplate`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `UserPointOfSale` (`userId` TEXT NOT NULL, `pointOfSaleId` TEXT NOT NULL, PRIMARY KEY(`userId`, `pointOfSaleId`), FOREIGN KEY(`userId`) REFERENCES `User`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`pointOfSaleId`) REFERENCES `PointOfSale`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PaymentMethod` (`id` INTEGER NOT NULL, `resourceKey` TEXT, `order` INTEGER, `countryCode` TEXT, `inPointOfSale` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Order is a SQL keyword, so the name only works quoted; every statement here quotes names
        // with backticks the same way.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Order` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `pointOfSaleId` TEXT, `status` TEXT, `discount` REAL, `sessionNumber` INTEGER NOT NULL, `comment` TEXT, `isDeleted` INTEGER NOT NULL, `cashierId` TEXT, `amountBeforeTax` REAL, `amountAfterTax` REAL, `referenceNumber` INTEGER NOT NULL, `isTest` INTEGER NOT NULL, `signature` TEXT, `merchantId` TEXT, `orderTypeId` INTEGER, `posSessionNumber` INTEGER NOT NULL, `sessionReferenceNumber` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `createdDate` INTEGER, `createdBy` TEXT, `modifiedDate` INTEGER, `modifiedBy` TEXT, FOREIGN KEY(`pointOfSaleId`) REFERENCES `PointOfSale`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Each foreign-key column gets an index so that cascading deletes and joins can find child
        // rows without scanning the whole table.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_Order_pointOfSaleId` ON `Order` (`pointOfSaleId`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Payment` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `orderId` INTEGER, `reference` TEXT, `bankReference` TEXT, `paymentMethodId` INTEGER NOT NULL, `amount` REAL NOT NULL, `merchantId` TEXT, `pointOfSaleId` TEXT, `paymentStatusId` INTEGER NOT NULL, `isDeleted` INTEGER NOT NULL, `posSessionNumber` INTEGER, `signature` TEXT, `createdDate` INTEGER, `createdBy` TEXT, `modifiedDate` INTEGER, `modifiedBy` TEXT, FOREIGN KEY(`orderId`) REFERENCES `Order`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_Payment_orderId` ON `Payment` (`orderId`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `OrderLine` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `orderId` INTEGER NOT NULL, `productId` TEXT, `status` TEXT, `quantity` INTEGER NOT NULL, `comment` TEXT, `startVersion` INTEGER NOT NULL, `endVersion` INTEGER, `taxId` TEXT, `amountAfterTax` REAL, `discount` REAL, `amountBeforeTax` REAL, `taxPercentage` REAL, `productVersion` INTEGER NOT NULL, `taxName` TEXT, `createdDate` INTEGER, `createdBy` TEXT, `modifiedDate` INTEGER, `modifiedBy` TEXT, FOREIGN KEY(`orderId`) REFERENCES `Order`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`productId`) REFERENCES `Product`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_OrderLine_orderId` ON `OrderLine` (`orderId`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `OrderReceipt` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `orderId` INTEGER NOT NULL, `paymentId` INTEGER, `signature` TEXT, `templateId` TEXT, `receiptTypeId` INTEGER NOT NULL, `pointOfSaleId` TEXT, `isTest` INTEGER NOT NULL, `createdDate` INTEGER, `createdBy` TEXT, FOREIGN KEY(`orderId`) REFERENCES `Order`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_OrderReceipt_orderId` ON `OrderReceipt` (`orderId`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Category` (`id` TEXT NOT NULL, `name` TEXT, `pictureFileId` TEXT, `color` TEXT, `merchantId` TEXT, `createdDate` INTEGER, `createdBy` TEXT, `modifiedDate` INTEGER, `modifiedBy` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ReceiptTemplate` (`id` TEXT NOT NULL, `template` TEXT, `receiptTypeId` INTEGER NOT NULL, `isDeleted` INTEGER NOT NULL, `createdDate` INTEGER, `createdBy` TEXT, PRIMARY KEY(`id`))");
        // SET NULL: deleting a Category keeps its products and clears their categoryId.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Product` (`id` TEXT NOT NULL, `merchantId` TEXT, `name` TEXT, `description` TEXT, `unitPrice` REAL NOT NULL, `priceTaxIncluded` REAL, `color` TEXT, `categoryId` TEXT, `supplyPrice` REAL, `pictureFileId` TEXT, `createdBy` TEXT, `isDeleted` INTEGER NOT NULL, `createdDate` INTEGER, `isCombo` INTEGER NOT NULL, `manageStock` INTEGER NOT NULL, `isAvailable` INTEGER NOT NULL, `supplyPriceTaxIncluded` REAL, `reference` TEXT, `taxId` TEXT, `supplyTaxId` TEXT, `productType` TEXT, `modifiedDate` INTEGER, `modifiedBy` TEXT, `hasVariants` INTEGER NOT NULL, `replenishmentThreshold` REAL, `replenishmentCount` REAL, `currentStock` REAL, PRIMARY KEY(`id`), FOREIGN KEY(`categoryId`) REFERENCES `Category`(`id`) ON UPDATE NO ACTION ON DELETE SET NULL )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_Product_categoryId` ON `Product` (`categoryId`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Tax` (`id` TEXT NOT NULL, `merchantId` TEXT, `name` TEXT, `percentage` REAL, `createdDate` INTEGER, `createdBy` TEXT, `modifiedDate` INTEGER, `modifiedBy` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `OrderReceiptCounter` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `orderReceiptId` INTEGER NOT NULL, `createdDate` INTEGER, `createdBy` TEXT, FOREIGN KEY(`orderReceiptId`) REFERENCES `OrderReceipt`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_OrderReceiptCounter_orderReceiptId` ON `OrderReceiptCounter` (`orderReceiptId`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ProductVariant` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `productId` TEXT, `comboStepProductId` TEXT, FOREIGN KEY(`productId`) REFERENCES `Product`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`comboStepProductId`) REFERENCES `ComboStepProduct`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_ProductVariant_productId` ON `ProductVariant` (`productId`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_ProductVariant_comboStepProductId` ON `ProductVariant` (`comboStepProductId`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ProductVariantValue` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `productVariantId` INTEGER NOT NULL, `isDeleted` INTEGER NOT NULL, `impactAmountBeforeTax` REAL NOT NULL, `impactAmountAfterTax` REAL NOT NULL, `createdDate` INTEGER, `createdBy` TEXT, `modifiedDate` INTEGER, `modifiedBy` TEXT, FOREIGN KEY(`productVariantId`) REFERENCES `ProductVariant`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_ProductVariantValue_productVariantId` ON `ProductVariantValue` (`productVariantId`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Variant` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `posDisplayName` TEXT, `isMultiselect` INTEGER NOT NULL, `merchantId` TEXT, `isDeleted` INTEGER NOT NULL, `createdDate` INTEGER, `createdBy` TEXT, `modifiedDate` INTEGER, `modifiedBy` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `VariantValue` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `variantId` INTEGER NOT NULL, `value` TEXT, `isDeleted` INTEGER NOT NULL, `createdDate` INTEGER, `createdBy` TEXT, `modifiedDate` INTEGER, `modifiedBy` TEXT, FOREIGN KEY(`variantId`) REFERENCES `Variant`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_VariantValue_variantId` ON `VariantValue` (`variantId`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ComboStep` (`id` TEXT NOT NULL, `step` INTEGER NOT NULL, `isMultiselect` INTEGER NOT NULL, `name` TEXT, `comboId` TEXT, `isDeleted` INTEGER NOT NULL, `merchantId` TEXT, `createdDate` INTEGER, `createdBy` TEXT, `modifiedDate` INTEGER, `modifiedBy` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ComboStepProduct` (`id` TEXT NOT NULL, `productId` TEXT, `categoryId` TEXT, `isDeleted` INTEGER NOT NULL, `createdDate` INTEGER, `createdBy` TEXT, `modifiedDate` INTEGER, `modifiedBy` TEXT, `comboStepId` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PosPrinter` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ipAddress` TEXT, `name` TEXT, `typeId` INTEGER NOT NULL, `pointOfSaleId` TEXT, `isDeleted` INTEGER NOT NULL, `createdDate` INTEGER, `createdBy` TEXT, `modifiedDate` INTEGER, `modifiedBy` TEXT, FOREIGN KEY(`pointOfSaleId`) REFERENCES `PointOfSale`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ProductOrderVariant` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `orderLineId` INTEGER NOT NULL, `productVariantValueId` INTEGER NOT NULL, `variantLabel` TEXT, `impactAmountBeforeTax` REAL NOT NULL, `impactAmountAfterTax` REAL NOT NULL, FOREIGN KEY(`orderLineId`) REFERENCES `OrderLine`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_ProductOrderVariant_orderLineId` ON `ProductOrderVariant` (`orderLineId`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PosSession` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sessionNumber` INTEGER NOT NULL, `isClosed` INTEGER NOT NULL, `isDeleted` INTEGER NOT NULL, `isOpened` INTEGER NOT NULL, `closureTypeId` INTEGER, `signature` TEXT, `pointOfSaleId` TEXT, `merchantId` TEXT, `sessionTotal` REAL, `discount` REAL, `perpetualTotal` REAL, `createdDate` INTEGER, `createdBy` TEXT, `modifiedDate` INTEGER, `modifiedBy` TEXT, FOREIGN KEY(`pointOfSaleId`) REFERENCES `PointOfSale`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // The DEFAULT clauses here have to match the defaults checked in onValidateSchema, or
        // opening after a migration fails.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CreditNote` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `barcode` TEXT, `used` INTEGER NOT NULL DEFAULT 0, `amount` REAL DEFAULT 0, `orderId` INTEGER NOT NULL DEFAULT 0, `validityDate` INTEGER)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PosCashControl` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `signature` TEXT, `pointOfSaleId` TEXT, `posSessionId` INTEGER NOT NULL, `cashFund` REAL NOT NULL, `calculatedAmount` REAL NOT NULL, `verifiedAmount` REAL NOT NULL, `cashControlTypeId` INTEGER NOT NULL, `comment` TEXT, `createdDate` INTEGER, `createdBy` TEXT)");
        // Room keeps a single row here holding the schema's identity hash and compares it on open
        // with the first hash passed to RoomOpenHelper below.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The hash here must equal that first argument, or opening the file fails the identity
        // check.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7c504e24b8feaf5ad571694252ffc8b8')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Used for a destructive migration: every table is dropped, then each registered callback
        // is told. createAllTables then rebuilds them empty.
        _db.execSQL("DROP TABLE IF EXISTS `User`");
        _db.execSQL("DROP TABLE IF EXISTS `Merchant`");
        _db.execSQL("DROP TABLE IF EXISTS `PointOfSale`");
        _db.execSQL("DROP TABLE IF EXISTS `PointOfSaleProduct`");
        _db.execSQL("DROP TABLE IF EXISTS `PointOfSalePaymentMethod`");
        _db.execSQL("DROP TABLE IF EXISTS `PointOfSaleReceiptTemplate`");
        _db.execSQL("DROP TABLE IF EXISTS `UserPointOfSale`");
        _db.execSQL("DROP TABLE IF EXISTS `PaymentMethod`");
        _db.execSQL("DROP TABLE IF EXISTS `Order`");
        _db.execSQL("DROP TABLE IF EXISTS `Payment`");
        _db.execSQL("DROP TABLE IF EXISTS `OrderLine`");
        _db.execSQL("DROP TABLE IF EXISTS `OrderReceipt`");
        _db.execSQL("DROP TABLE IF EXISTS `Category`");
        _db.execSQL("DROP TABLE IF EXISTS `ReceiptTemplate`");
        _db.execSQL("DROP TABLE IF EXISTS `Product`");
        _db.execSQL("DROP TABLE IF EXISTS `Tax`");
        _db.execSQL("DROP TABLE IF EXISTS `OrderReceiptCounter`");
        _db.execSQL("DROP TABLE IF EXISTS `ProductVariant`");
        _db.execSQL("DROP TABLE IF EXISTS `ProductVariantValue`");
        _db.execSQL("DROP TABLE IF EXISTS `Variant`");
        _db.execSQL("DROP TABLE IF EXISTS `VariantValue`");
        _db.execSQL("DROP TABLE IF EXISTS `ComboStep`");
        _db.execSQL("DROP TABLE IF EXISTS `ComboStepProduct`");
        _db.execSQL("DROP TABLE IF EXISTS `PosPrinter`");
        _db.execSQL("DROP TABLE IF EXISTS `ProductOrderVariant`");
        _db.execSQL("DROP TABLE IF EXISTS `PosSession`");
        _db.execSQL("DROP TABLE IF EXISTS `CreditNote`");
        _db.execSQL("DROP TABLE IF EXISTS `PosCashControl`");
        // mCallbacks is null when no callbacks were registered, hence the check.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // Only notifies callbacks; the tables themselves are built in createAllTables.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Set first so the invalidation tracker and the callbacks below see the database that is
        // being opened.
        mDatabase = _db;
        // SQLite turns foreign key enforcement off by default on each connection, so without this
        // at every open the CASCADE and SET NULL rules above never act.
        _db.execSQL("PRAGMA foreign_keys = ON");
        // Prepares the change tracking that createInvalidationTracker set up, on this open
        // connection.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Drops FTS sync triggers before a migration; none of the tables created above are FTS
        // tables.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Only CreditNote is checked: MIGRATION_5_6 creates it by hand, so its columns must match
        // what the entity gives.
        final HashMap<String, TableInfo.Column> _columnsCreditNote = new HashMap<String, TableInfo.Column>(6);
        // The arguments are name, type, not-null, primary-key position (1 for id, 0 otherwise),
        // default value and origin; used, for example, must be INTEGER NOT NULL with default '0',
        // as in createAllTables.
        _columnsCreditNote.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCreditNote.put("barcode", new TableInfo.Column("barcode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCreditNote.put("used", new TableInfo.Column("used", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsCreditNote.put("amount", new TableInfo.Column("amount", "REAL", false, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsCreditNote.put("orderId", new TableInfo.Column("orderId", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsCreditNote.put("validityDate", new TableInfo.Column("validityDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty sets: a CreditNote table that has any foreign key or index fails the comparison.
        final HashSet<TableInfo.ForeignKey> _foreignKeysCreditNote = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCreditNote = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCreditNote = new TableInfo("CreditNote", _columnsCreditNote, _foreignKeysCreditNote, _indicesCreditNote);
        // Reads the live table's shape from SQLite, so a wrong type, nullability, default or a
        // missing column makes the two differ.
        final TableInfo _existingCreditNote = TableInfo.read(_db, "CreditNote");
        if (! _infoCreditNote.equals(_existingCreditNote)) {
          // A false result stops the open with this text, showing the expected and the found table
          // side by side.
          return new RoomOpenHelper.ValidationResult(false, "CreditNote(com.bellevio.pointofsale.model.CreditNote).\n"
                  + " Expected:\n" + _infoCreditNote + "\n"
                  + " Found:\n" + _existingCreditNote);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "7c504e24b8feaf5ad571694252ffc8b8", "eaa37cd307fd25cffabf515a5f3248c8");
    // Binds the configured file name to the callback built above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the configuration, so whichever SQLite open-helper implementation the
    // builder chose is the one used.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because the schema has no FTS shadow tables and no views.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only the tables listed here report changes to observers, so a new entity table has to be
    // added here as well as in createAllTables.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "User","Merchant","PointOfSale","PointOfSaleProduct","PointOfSalePaymentMethod","PointOfSaleReceiptTemplate","UserPointOfSale","PaymentMethod","Order","Payment","OrderLine","OrderReceipt","Category","ReceiptTemplate","Product","Tax","OrderReceiptCounter","ProductVariant","ProductVariantValue","Variant","VariantValue","ComboStep","ComboStepProduct","PosPrinter","ProductOrderVariant","PosSession","CreditNote","PosCashControl");
  }

  @Override
  public void clearAllTables() {
    // Refuses to run on the main thread; the deletes, the checkpoint and VACUUM can all take a
    // long time.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // SQLite ignores a foreign_keys change inside a transaction. On Lollipop and later the checks
    // are deferred to commit instead; older versions switch them off before the transaction and
    // back on after it.
    boolean _supportsDeferForeignKeys = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP;
    try {
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = FALSE");
      }
      super.beginTransaction();
      if (_supportsDeferForeignKeys) {
        // Deferring the checks until commit lets the tables be emptied in any order, for example
        // Product before OrderLine; at commit every table is empty, so no reference is left
        // pointing at a missing row.
        _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      }
      _db.execSQL("DELETE FROM `User`");
      _db.execSQL("DELETE FROM `Merchant`");
      _db.execSQL("DELETE FROM `PointOfSale`");
      _db.execSQL("DELETE FROM `PointOfSaleProduct`");
      _db.execSQL("DELETE FROM `PointOfSalePaymentMethod`");
      _db.execSQL("DELETE FROM `PointOfSaleReceiptTemplate`");
      _db.execSQL("DELETE FROM `UserPointOfSale`");
      _db.execSQL("DELETE FROM `PaymentMethod`");
      _db.execSQL("DELETE FROM `Order`");
      _db.execSQL("DELETE FROM `Payment`");
      _db.execSQL("DELETE FROM `OrderLine`");
      _db.execSQL("DELETE FROM `OrderReceipt`");
      _db.execSQL("DELETE FROM `Category`");
      _db.execSQL("DELETE FROM `ReceiptTemplate`");
      _db.execSQL("DELETE FROM `Product`");
      _db.execSQL("DELETE FROM `Tax`");
      _db.execSQL("DELETE FROM `OrderReceiptCounter`");
      _db.execSQL("DELETE FROM `ProductVariant`");
      _db.execSQL("DELETE FROM `ProductVariantValue`");
      _db.execSQL("DELETE FROM `Variant`");
      _db.execSQL("DELETE FROM `VariantValue`");
      _db.execSQL("DELETE FROM `ComboStep`");
      _db.execSQL("DELETE FROM `ComboStepProduct`");
      _db.execSQL("DELETE FROM `PosPrinter`");
      _db.execSQL("DELETE FROM `ProductOrderVariant`");
      _db.execSQL("DELETE FROM `PosSession`");
      _db.execSQL("DELETE FROM `CreditNote`");
      _db.execSQL("DELETE FROM `PosCashControl`");
      // Reached only after all 28 deletes; any exception skips it, and endTransaction then rolls
      // everything back.
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = TRUE");
      }
      // A full WAL checkpoint copies the changes into the main database file before VACUUM
      // rebuilds it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when an outer transaction is
      // still open on this connection.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public MerchantDao merchantDao() {
    // Double-checked locking: the fast path reads the volatile field with no lock, and the second
    // null check inside synchronized stops two threads from each building a DAO. The three
    // accessors below work the same way.
    if (_merchantDao != null) {
      return _merchantDao;
    } else {
      synchronized(this) {
        if(_merchantDao == null) {
          _merchantDao = new MerchantDao_Impl(this);
        }
        return _merchantDao;
      }
    }
  }

  @Override
  public PointOfSaleDao pointOfSaleDao() {
    if (_pointOfSaleDao != null) {
      return _pointOfSaleDao;
    } else {
      synchronized(this) {
        if(_pointOfSaleDao == null) {
          _pointOfSaleDao = new PointOfSaleDao_Impl(this);
        }
        return _pointOfSaleDao;
      }
    }
  }

  @Override
  public ProductDao productDao() {
    if (_productDao != null) {
      return _productDao;
    } else {
      synchronized(this) {
        if(_productDao == null) {
          // Builds the Product and Category statement adapters once for this database; every later
          // call gets the same instance.
          _productDao = new ProductDao_Impl(this);
        }
        return _productDao;
      }
    }
  }

  @Override
  public CreditNoteDao creditNoteDao() {
    if (_creditNoteDao != null) {
      return _creditNoteDao;
    } else {
      synchronized(this) {
        if(_creditNoteDao == null) {
          _creditNoteDao = new CreditNoteDao_Impl(this);
        }
        return _creditNoteDao;
      }
    }
  }
}
