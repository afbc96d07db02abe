/*
 * Implements CreditNoteDao against a RoomDatabase. A reusable insertion adapter binds a CreditNote
 * to an INSERT OR ABORT statement, a shared prepared UPDATE flags notes as used, and getByBarcode
 * maps the first matching row back into an object. Each write runs in its own transaction after
 * assertNotSuspendingTransaction. Pooled statements are released in finally blocks. Dates pass
 * through DateConverter as epoch-millisecond Long values.
 */
package com.bellevio.pointofsale.data.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.bellevio.pointofsale.data.DateConverter;
import com.bellevio.pointofsale.model.CreditNote;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CreditNoteDao_Impl implements CreditNoteDao {
    private final RoomDatabase __db;

    // Built once in the constructor and reused for every insert call.
    private final EntityInsertionAdapter<CreditNote> __insertionAdapterOfCreditNote;

    // Hands out one compiled UPDATE statement that is reused across calls, so each acquire must be
    // paired with a release.
    private final SharedSQLiteStatement __preparedStmtOfUpdate;

    public CreditNoteDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfCreditNote = new EntityInsertionAdapter<CreditNote>(__db) {
            @Override
            public String createQuery() {
                // nullif turns an id of 0 into NULL, which SQLite replaces with a fresh rowid for
                // an integer primary key; on a constraint conflict the statement aborts and
                // Android throws SQLiteConstraintException.
                return "INSERT OR ABORT INTO `CreditNote` (`id`,`barcode`,`used`,`amount`,`orderId`,`validityDate`) VALUES (nullif(?, 0),?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, CreditNote value) {
                // Bind indexes 1 to 6 follow the column order in the INSERT above, so adding a
                // column means shifting these indexes.
                stmt.bindLong(1, value.id);
                if (value.barcode == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.barcode);
                }
                final int _tmp;
                // The boolean is stored as 1 or 0; getByBarcode reads any non-zero value back as
                // true.
                _tmp = value.used ? 1 : 0;
                stmt.bindLong(3, _tmp);
                // amount is boxed, so a null amount is stored as SQL NULL instead of 0.
                if (value.amount == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindDouble(4, value.amount);
                }
                stmt.bindLong(5, value.orderId);
                // A null validityDate is stored as NULL; otherwise the epoch milliseconds are
                // stored.
                final Long _tmp_1 = DateConverter.toTimestamp(value.validityDate);
                if (_tmp_1 == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindLong(6, _tmp_1);
                }
            }
        };
        this.__preparedStmtOfUpdate = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                String _query = "UPDATE CreditNote SET used = 1 WHERE barcode =?";
                return _query;
            }
        };
    }

    @Override
    public Void insert(CreditNote creditNote) {
        // Checks that the call is not inside a suspending transaction before this blocking write.
        __db.assertNotSuspendingTransaction();
        // setTransactionSuccessful runs only if the insert returns normally, so a conflict or
        // other failure makes endTransaction roll back.
        __db.beginTransaction();
        try {
            __insertionAdapterOfCreditNote.insert(creditNote);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
        // The Void return type carries no value, so insert always returns null.
        return null;
    }

    @Override
    public void update(String barcode) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdate.acquire();
        int _argIndex = 1;
        // A null barcode binds NULL, and barcode = NULL matches no row in SQL, so nothing is
        // updated.
        if (barcode == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, barcode);
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // Released after the transaction ends, even on failure, so the shared statement
            // becomes available to the next update.
            __preparedStmtOfUpdate.release(_stmt);
        }
    }

    @Override
    public CreditNote getByBarcode(String barcode) {
        final String _sql = "SELECT * FROM CreditNote WHERE barcode =?";
        // Takes a pooled query with one argument slot; it is released in the finally block below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (barcode == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, barcode);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column indexes are looked up by name once; a missing column throws before any row is
            // read.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfBarcode = CursorUtil.getColumnIndexOrThrow(_cursor, "barcode");
            final int _cursorIndexOfUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "used");
            final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
            final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
            final int _cursorIndexOfValidityDate = CursorUtil.getColumnIndexOrThrow(_cursor, "validityDate");
            final CreditNote _result;
            // Only the first row is mapped, so when two notes share a barcode the cursor's first
            // one is returned; no match gives null.
            if (_cursor.moveToFirst()) {
                _result = new CreditNote();
                _result.id = _cursor.getInt(_cursorIndexOfId);
                _result.barcode = _cursor.getString(_cursorIndexOfBarcode);
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfUsed);
                // Any non-zero stored value reads as used.
                _result.used = _tmp != 0;
                if (_cursor.isNull(_cursorIndexOfAmount)) {
                    _result.amount = null;
                } else {
                    _result.amount = _cursor.getDouble(_cursorIndexOfAmount);
                }
                _result.orderId = _cursor.getInt(_cursorIndexOfOrderId);
                final Long _tmp_1;
                if (_cursor.isNull(_cursorIndexOfValidityDate)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getLong(_cursorIndexOfValidityDate);
                }
                _result.validityDate = DateConverter.toDate(_tmp_1);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // Closes the cursor and returns the query to the pool even if the mapping throws.
            _cursor.close();
            _statement.release();
        }
    }
}
