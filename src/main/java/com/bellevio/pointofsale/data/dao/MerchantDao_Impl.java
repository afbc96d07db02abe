/*
 * Stores Merchant rows in a Room-managed SQLite table and reads them back, implementing
 * MerchantDao. The constructor builds three statement adapters over one shared RoomDatabase: an
 * insert of every column, a delete keyed on id, and a full-row update keyed on id. The write
 * methods insert, delete and update each wrap one adapter call in its own transaction. The read
 * methods count, get and getFirst run queries through DBUtil and copy cursor columns into Merchant
 * fields by column name. Dates are converted to and from Long values by DateConverter, booleans
 * are stored as 1 or 0, and null String and Integer fields become SQL NULL.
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
import com.bellevio.pointofsale.model.Merchant;

/**
 * Unchecked warnings are silenced because the adapter fields below are declared with raw types
 * while their instances are parameterized with Merchant, so calls such as insert(item) would
 * otherwise warn.
 */
@SuppressWarnings("unchecked")
public final class MerchantDao_Impl implements MerchantDao {
  /**
   * Every adapter and query here runs against this one database, which owns the connection and the
   * transaction state that the write methods begin and end.
   */
  private final RoomDatabase __db;

  /**
   * The insert statement uses OR ABORT, so any constraint conflict makes the statement fail with
   * an exception instead of replacing or skipping the existing row.
   */
  private final EntityInsertionAdapter __insertionAdapterOfMerchant;

  /**
   * Deletes by id alone; every other field of the Merchant passed in is ignored.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfMerchant;

  /**
   * Rewrites every column, id included, of the row whose id equals the id of the Merchant passed
   * in.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfMerchant;

  /**
   * Only the SQL text and the binding logic are set up here; no statement touches the database
   * until one of the DAO methods is called.
   */
  public MerchantDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMerchant = new EntityInsertionAdapter<Merchant>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes placeholder positions 1 to 31, and bind below must use the
        // same positions; a new column needs a matching change here, in bind, in the update
        // adapter and in both readers.
        return "INSERT OR ABORT INTO `Merchant` (`id`,`name`,`email`,`mobileNumber`,`officePhoneNumber`,`createdDate`,`groupId`,`smsQuota`,`websiteUrl`,`facebook`,`twitter`,`linkedIn`,`instagram`,`whatsApp`,`currency`,`displayName`,`anonymousReviews`,`bellevioPackage`,`senderId`,`modifiedDate`,`modifiedBy`,`locale`,`firstName`,`middleName`,`lastName`,`pushQuota`,`snapchat`,`bellevioCurrency`,`isRestaurant`,`bellevioApplicationUrl`,`bellevioBackOfficeUrl`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Merchant value) {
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
        if (value.email == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.email);
        }
        if (value.mobileNumber == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.mobileNumber);
        }
        if (value.officePhoneNumber == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.officePhoneNumber);
        }
        // createdDate is turned into a Long by DateConverter.toTimestamp before binding; a null
        // result is stored as SQL NULL at position 6, and the readers turn the stored value back
        // with DateConverter.toDate.
        final Long _tmp;
        _tmp = DateConverter.toTimestamp(value.createdDate);
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp);
        }
        if (value.groupId == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.groupId);
        }
        // smsQuota is a nullable Integer widened to long by bindLong; null is kept as NULL rather
        // than being written as 0.
        if (value.smsQuota == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.smsQuota);
        }
        if (value.websiteUrl == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.websiteUrl);
        }
        if (value.facebook == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.facebook);
        }
        if (value.twitter == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.twitter);
        }
        if (value.linkedIn == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.linkedIn);
        }
        if (value.instagram == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.instagram);
        }
        if (value.whatsApp == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.whatsApp);
        }
        if (value.currency == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.currency);
        }
        if (value.displayName == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.displayName);
        }
        // anonymousReviews is a primitive boolean, so it is never NULL: true binds 1 and false
        // binds 0 at position 17, and the readers map any non-zero value back to true.
        final int _tmp_1;
        _tmp_1 = value.anonymousReviews ? 1 : 0;
        stmt.bindLong(17, _tmp_1);
        // bellevioPackage is a primitive, so it is always bound and never stored as NULL from
        // here.
        stmt.bindLong(18, value.bellevioPackage);
        if (value.senderId == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.senderId);
        }
        // modifiedDate follows the same DateConverter path as createdDate, at position 20.
        final Long _tmp_2;
        _tmp_2 = DateConverter.toTimestamp(value.modifiedDate);
        if (_tmp_2 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, _tmp_2);
        }
        if (value.modifiedBy == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.modifiedBy);
        }
        if (value.locale == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.locale);
        }
        if (value.firstName == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.firstName);
        }
        if (value.middleName == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.middleName);
        }
        if (value.lastName == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.lastName);
        }
        // pushQuota is handled like smsQuota, with null kept as NULL at position 26.
        if (value.pushQuota == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindLong(26, value.pushQuota);
        }
        if (value.snapchat == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.snapchat);
        }
        if (value.bellevioCurrency == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.bellevioCurrency);
        }
        // isRestaurant is stored as 1 or 0 at position 29, in the same way as anonymousReviews.
        final int _tmp_3;
        _tmp_3 = value.isRestaurant ? 1 : 0;
        stmt.bindLong(29, _tmp_3);
        if (value.bellevioApplicationUrl == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.bellevioApplicationUrl);
        }
        if (value.bellevioBackOfficeUrl == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.bellevioBackOfficeUrl);
        }
      }
    };
    // The delete statement binds just one value, the id of the Merchant passed in.
    this.__deletionAdapterOfMerchant = new EntityDeletionOrUpdateAdapter<Merchant>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `Merchant` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Merchant value) {
        // A null id binds NULL, and since id = NULL is never true in SQL, such a call deletes no
        // row.
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id);
        }
      }
    };
    this.__updateAdapterOfMerchant = new EntityDeletionOrUpdateAdapter<Merchant>(__db) {
      @Override
      public String createQuery() {
        // 32 placeholders: positions 1 to 31 are the SET values in the same order as the insert,
        // and position 32 is the WHERE key. Because both the new id and the WHERE id come from the
        // same field, this statement cannot move a row to a different id.
        return "UPDATE OR ABORT `Merchant` SET `id` = ?,`name` = ?,`email` = ?,`mobileNumber` = ?,`officePhoneNumber` = ?,`createdDate` = ?,`groupId` = ?,`smsQuota` = ?,`websiteUrl` = ?,`facebook` = ?,`twitter` = ?,`linkedIn` = ?,`instagram` = ?,`whatsApp` = ?,`currency` = ?,`displayName` = ?,`anonymousReviews` = ?,`bellevioPackage` = ?,`senderId` = ?,`modifiedDate` = ?,`modifiedBy` = ?,`locale` = ?,`firstName` = ?,`middleName` = ?,`lastName` = ?,`pushQuota` = ?,`snapchat` = ?,`bellevioCurrency` = ?,`isRestaurant` = ?,`bellevioApplicationUrl` = ?,`bellevioBackOfficeUrl` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Merchant value) {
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
        if (value.email == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.email);
        }
        if (value.mobileNumber == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.mobileNumber);
        }
        if (value.officePhoneNumber == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.officePhoneNumber);
        }
        final Long _tmp;
        _tmp = DateConverter.toTimestamp(value.createdDate);
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp);
        }
        if (value.groupId == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.groupId);
        }
        if (value.smsQuota == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.smsQuota);
        }
        if (value.websiteUrl == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.websiteUrl);
        }
        if (value.facebook == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.facebook);
        }
        if (value.twitter == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.twitter);
        }
        if (value.linkedIn == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.linkedIn);
        }
        if (value.instagram == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.instagram);
        }
        if (value.whatsApp == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.whatsApp);
        }
        if (value.currency == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.currency);
        }
        if (value.displayName == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.displayName);
        }
        final int _tmp_1;
        _tmp_1 = value.anonymousReviews ? 1 : 0;
        stmt.bindLong(17, _tmp_1);
        // As in the insert, this primitive is always bound and never written as NULL.
        stmt.bindLong(18, value.bellevioPackage);
        if (value.senderId == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.senderId);
        }
        final Long _tmp_2;
        _tmp_2 = DateConverter.toTimestamp(value.modifiedDate);
        if (_tmp_2 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, _tmp_2);
        }
        if (value.modifiedBy == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.modifiedBy);
        }
        if (value.locale == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.locale);
        }
        if (value.firstName == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.firstName);
        }
        if (value.middleName == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.middleName);
        }
        if (value.lastName == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.lastName);
        }
        if (value.pushQuota == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindLong(26, value.pushQuota);
        }
        if (value.snapchat == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.snapchat);
        }
        if (value.bellevioCurrency == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.bellevioCurrency);
        }
        final int _tmp_3;
        _tmp_3 = value.isRestaurant ? 1 : 0;
        stmt.bindLong(29, _tmp_3);
        if (value.bellevioApplicationUrl == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.bellevioApplicationUrl);
        }
        if (value.bellevioBackOfficeUrl == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.bellevioBackOfficeUrl);
        }
        // Position 32 is the WHERE key; a null id binds NULL, which matches no row, so nothing is
        // updated.
        if (value.id == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.id);
        }
      }
    };
  }

  /**
   * Inserts one Merchant in its own transaction; a constraint conflict throws out of this method
   * and the insert is rolled back.
   */
  @Override
  public void insert(final Merchant item) {
    // Throws if called inside a suspending Room transaction, because this blocking write would
    // otherwise run outside that transaction's control.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMerchant.insert(item);
      // Marking success before endTransaction is what commits the write; if the adapter throws,
      // this line is skipped and endTransaction rolls back.
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction sits in finally so the transaction is always closed, whether the adapter
      // call succeeded or threw.
      __db.endTransaction();
    }
  }

  /**
   * Deletes the row whose id matches the item's id. The number of affected rows from handle is
   * discarded, so deleting a Merchant that has no stored row silently does nothing.
   */
  @Override
  public void delete(final Merchant item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfMerchant.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Rewrites the stored row that has the item's id. When no row has that id, nothing changes and
   * no error is raised, and the affected-row count from handle is discarded here too.
   */
  @Override
  public void update(final Merchant item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds this item into the update statement and runs it, all inside the transaction
      // opened above.
      __updateAdapterOfMerchant.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns the number of Merchant rows. COUNT(*) always yields exactly one row, so the zero
   * fallback only matters if the cursor comes back empty.
   */
  @Override
  public int count() {
    final String _sql = "SELECT COUNT(*) from Merchant";
    // The statement comes from a shared RoomSQLiteQuery pool with zero arguments; it must be
    // released after use, and it must not be touched after release.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false asks for the live cursor rather than a copied one, and null passes no cancellation
    // signal.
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
      // The cursor is closed before the pooled statement is released, in finally, so both are
      // freed even if reading throws.
      _statement.release();
    }
  }

  /**
   * Returns the Merchant whose id equals merchantId, or null when no row matches. A null
   * merchantId binds NULL, and because id = NULL matches nothing, that case also returns null.
   */
  @Override
  public Merchant get(final String merchantId) {
    final String _sql = "SELECT * FROM Merchant WHERE id =?";
    // One argument slot is reserved for the single placeholder in the query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (merchantId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, merchantId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once before any row is read; getColumnIndexOrThrow
      // throws if the table lacks any of these columns, and the finally block still frees the
      // cursor and statement.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfMobileNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileNumber");
      final int _cursorIndexOfOfficePhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "officePhoneNumber");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfSmsQuota = CursorUtil.getColumnIndexOrThrow(_cursor, "smsQuota");
      final int _cursorIndexOfWebsiteUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "websiteUrl");
      final int _cursorIndexOfFacebook = CursorUtil.getColumnIndexOrThrow(_cursor, "facebook");
      final int _cursorIndexOfTwitter = CursorUtil.getColumnIndexOrThrow(_cursor, "twitter");
      final int _cursorIndexOfLinkedIn = CursorUtil.getColumnIndexOrThrow(_cursor, "linkedIn");
      final int _cursorIndexOfInstagram = CursorUtil.getColumnIndexOrThrow(_cursor, "instagram");
      final int _cursorIndexOfWhatsApp = CursorUtil.getColumnIndexOrThrow(_cursor, "whatsApp");
      final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
      final int _cursorIndexOfAnonymousReviews = CursorUtil.getColumnIndexOrThrow(_cursor, "anonymousReviews");
      final int _cursorIndexOfBellevioPackage = CursorUtil.getColumnIndexOrThrow(_cursor, "bellevioPackage");
      final int _cursorIndexOfSenderId = CursorUtil.getColumnIndexOrThrow(_cursor, "senderId");
      final int _cursorIndexOfModifiedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedDate");
      final int _cursorIndexOfModifiedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedBy");
      final int _cursorIndexOfLocale = CursorUtil.getColumnIndexOrThrow(_cursor, "locale");
      final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
      final int _cursorIndexOfMiddleName = CursorUtil.getColumnIndexOrThrow(_cursor, "middleName");
      final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
      final int _cursorIndexOfPushQuota = CursorUtil.getColumnIndexOrThrow(_cursor, "pushQuota");
      final int _cursorIndexOfSnapchat = CursorUtil.getColumnIndexOrThrow(_cursor, "snapchat");
      final int _cursorIndexOfBellevioCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "bellevioCurrency");
      final int _cursorIndexOfIsRestaurant = CursorUtil.getColumnIndexOrThrow(_cursor, "isRestaurant");
      final int _cursorIndexOfBellevioApplicationUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "bellevioApplicationUrl");
      final int _cursorIndexOfBellevioBackOfficeUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "bellevioBackOfficeUrl");
      final Merchant _result;
      // Only the first row is read; a cursor with no rows leads to a null result.
      if (_cursor.moveToFirst()) {
        _result = new Merchant();
        _result.id = _cursor.getString(_cursorIndexOfId);
        _result.name = _cursor.getString(_cursorIndexOfName);
        _result.email = _cursor.getString(_cursorIndexOfEmail);
        _result.mobileNumber = _cursor.getString(_cursorIndexOfMobileNumber);
        _result.officePhoneNumber = _cursor.getString(_cursorIndexOfOfficePhoneNumber);
        final Long _tmp;
        // createdDate is checked with isNull first so a NULL column reaches toDate as a null Long
        // and not as a number.
        if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfCreatedDate);
        }
        _result.createdDate = DateConverter.toDate(_tmp);
        _result.groupId = _cursor.getString(_cursorIndexOfGroupId);
        // smsQuota is checked with isNull so that NULL stays null and is not read back as 0.
        if (_cursor.isNull(_cursorIndexOfSmsQuota)) {
          _result.smsQuota = null;
        } else {
          _result.smsQuota = _cursor.getInt(_cursorIndexOfSmsQuota);
        }
        _result.websiteUrl = _cursor.getString(_cursorIndexOfWebsiteUrl);
        _result.facebook = _cursor.getString(_cursorIndexOfFacebook);
        _result.twitter = _cursor.getString(_cursorIndexOfTwitter);
        _result.linkedIn = _cursor.getString(_cursorIndexOfLinkedIn);
        _result.instagram = _cursor.getString(_cursorIndexOfInstagram);
        _result.whatsApp = _cursor.getString(_cursorIndexOfWhatsApp);
        _result.currency = _cursor.getString(_cursorIndexOfCurrency);
        _result.displayName = _cursor.getString(_cursorIndexOfDisplayName);
        // anonymousReviews is rebuilt from its integer: a stored 1 gives true and a stored 0 gives
        // false, so an insert followed by get returns the same flag.
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfAnonymousReviews);
        _result.anonymousReviews = _tmp_1 != 0;
        // bellevioPackage is read with getInt and no null check, because the field is a primitive.
        _result.bellevioPackage = _cursor.getInt(_cursorIndexOfBellevioPackage);
        _result.senderId = _cursor.getString(_cursorIndexOfSenderId);
        final Long _tmp_2;
        // modifiedDate is read in the same null-aware way as createdDate before
        // DateConverter.toDate turns it back into a date.
        if (_cursor.isNull(_cursorIndexOfModifiedDate)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfModifiedDate);
        }
        _result.modifiedDate = DateConverter.toDate(_tmp_2);
        _result.modifiedBy = _cursor.getString(_cursorIndexOfModifiedBy);
        _result.locale = _cursor.getString(_cursorIndexOfLocale);
        _result.firstName = _cursor.getString(_cursorIndexOfFirstName);
        _result.middleName = _cursor.getString(_cursorIndexOfMiddleName);
        _result.lastName = _cursor.getString(_cursorIndexOfLastName);
        // pushQuota is checked with isNull, like smsQuota, so NULL stays null.
        if (_cursor.isNull(_cursorIndexOfPushQuota)) {
          _result.pushQuota = null;
        } else {
          _result.pushQuota = _cursor.getInt(_cursorIndexOfPushQuota);
        }
        _result.snapchat = _cursor.getString(_cursorIndexOfSnapchat);
        _result.bellevioCurrency = _cursor.getString(_cursorIndexOfBellevioCurrency);
        // isRestaurant is rebuilt from 1 or 0 in the same way as anonymousReviews.
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsRestaurant);
        _result.isRestaurant = _tmp_3 != 0;
        _result.bellevioApplicationUrl = _cursor.getString(_cursorIndexOfBellevioApplicationUrl);
        _result.bellevioBackOfficeUrl = _cursor.getString(_cursorIndexOfBellevioBackOfficeUrl);
      } else {
        // No matching row gives null, so callers must check the result before using it.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns one Merchant row, or null when the table is empty. LIMIT 1 has no ORDER BY, so when
   * several rows exist the query does not say which of them is returned. The mapping from columns
   * to fields is the same as in get.
   */
  @Override
  public Merchant getFirst() {
    final String _sql = "SELECT * FROM Merchant LIMIT 1";
    // No arguments are bound, since the query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // This column lookup repeats the one in get; a renamed or added column has to be changed in
      // both methods and in both adapters.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfMobileNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileNumber");
      final int _cursorIndexOfOfficePhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "officePhoneNumber");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfSmsQuota = CursorUtil.getColumnIndexOrThrow(_cursor, "smsQuota");
      final int _cursorIndexOfWebsiteUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "websiteUrl");
      final int _cursorIndexOfFacebook = CursorUtil.getColumnIndexOrThrow(_cursor, "facebook");
      final int _cursorIndexOfTwitter = CursorUtil.getColumnIndexOrThrow(_cursor, "twitter");
      final int _cursorIndexOfLinkedIn = CursorUtil.getColumnIndexOrThrow(_cursor, "linkedIn");
      final int _cursorIndexOfInstagram = CursorUtil.getColumnIndexOrThrow(_cursor, "instagram");
      final int _cursorIndexOfWhatsApp = CursorUtil.getColumnIndexOrThrow(_cursor, "whatsApp");
      final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
      final int _cursorIndexOfAnonymousReviews = CursorUtil.getColumnIndexOrThrow(_cursor, "anonymousReviews");
      final int _cursorIndexOfBellevioPackage = CursorUtil.getColumnIndexOrThrow(_cursor, "bellevioPackage");
      final int _cursorIndexOfSenderId = CursorUtil.getColumnIndexOrThrow(_cursor, "senderId");
      final int _cursorIndexOfModifiedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedDate");
      final int _cursorIndexOfModifiedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedBy");
      final int _cursorIndexOfLocale = CursorUtil.getColumnIndexOrThrow(_cursor, "locale");
      final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
      final int _cursorIndexOfMiddleName = CursorUtil.getColumnIndexOrThrow(_cursor, "middleName");
      final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
      final int _cursorIndexOfPushQuota = CursorUtil.getColumnIndexOrThrow(_cursor, "pushQuota");
      final int _cursorIndexOfSnapchat = CursorUtil.getColumnIndexOrThrow(_cursor, "snapchat");
      final int _cursorIndexOfBellevioCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "bellevioCurrency");
      final int _cursorIndexOfIsRestaurant = CursorUtil.getColumnIndexOrThrow(_cursor, "isRestaurant");
      final int _cursorIndexOfBellevioApplicationUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "bellevioApplicationUrl");
      final int _cursorIndexOfBellevioBackOfficeUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "bellevioBackOfficeUrl");
      final Merchant _result;
      // An empty table leaves the cursor with no first row, which leads to the null result below.
      if (_cursor.moveToFirst()) {
        _result = new Merchant();
        _result.id = _cursor.getString(_cursorIndexOfId);
        _result.name = _cursor.getString(_cursorIndexOfName);
        _result.email = _cursor.getString(_cursorIndexOfEmail);
        _result.mobileNumber = _cursor.getString(_cursorIndexOfMobileNumber);
        _result.officePhoneNumber = _cursor.getString(_cursorIndexOfOfficePhoneNumber);
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfCreatedDate);
        }
        _result.createdDate = DateConverter.toDate(_tmp);
        _result.groupId = _cursor.getString(_cursorIndexOfGroupId);
        if (_cursor.isNull(_cursorIndexOfSmsQuota)) {
          _result.smsQuota = null;
        } else {
          _result.smsQuota = _cursor.getInt(_cursorIndexOfSmsQuota);
        }
        _result.websiteUrl = _cursor.getString(_cursorIndexOfWebsiteUrl);
        _result.facebook = _cursor.getString(_cursorIndexOfFacebook);
        _result.twitter = _cursor.getString(_cursorIndexOfTwitter);
        _result.linkedIn = _cursor.getString(_cursorIndexOfLinkedIn);
        _result.instagram = _cursor.getString(_cursorIndexOfInstagram);
        _result.whatsApp = _cursor.getString(_cursorIndexOfWhatsApp);
        _result.currency = _cursor.getString(_cursorIndexOfCurrency);
        _result.displayName = _cursor.getString(_cursorIndexOfDisplayName);
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfAnonymousReviews);
        _result.anonymousReviews = _tmp_1 != 0;
        _result.bellevioPackage = _cursor.getInt(_cursorIndexOfBellevioPackage);
        _result.senderId = _cursor.getString(_cursorIndexOfSenderId);
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfModifiedDate)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfModifiedDate);
        }
        _result.modifiedDate = DateConverter.toDate(_tmp_2);
        _result.modifiedBy = _cursor.getString(_cursorIndexOfModifiedBy);
        _result.locale = _cursor.getString(_cursorIndexOfLocale);
        _result.firstName = _cursor.getString(_cursorIndexOfFirstName);
        _result.middleName = _cursor.getString(_cursorIndexOfMiddleName);
        _result.lastName = _cursor.getString(_cursorIndexOfLastName);
        if (_cursor.isNull(_cursorIndexOfPushQuota)) {
          _result.pushQuota = null;
        } else {
          _result.pushQuota = _cursor.getInt(_cursorIndexOfPushQuota);
        }
        _result.snapchat = _cursor.getString(_cursorIndexOfSnapchat);
        _result.bellevioCurrency = _cursor.getString(_cursorIndexOfBellevioCurrency);
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsRestaurant);
        _result.isRestaurant = _tmp_3 != 0;
        _result.bellevioApplicationUrl = _cursor.getString(_cursorIndexOfBellevioApplicationUrl);
        _result.bellevioBackOfficeUrl = _cursor.getString(_cursorIndexOfBellevioBackOfficeUrl);
      } else {
        // Reached only when the table has no rows.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled statement released in finally, whether mapping
      // finished or threw.
      _cursor.close();
      _statement.release();
    }
  }
}
