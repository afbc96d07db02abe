/*
 * Declares Room queries for credit notes, implemented by CreditNoteDao_Impl: an insert that aborts
 * on conflict, marking notes used by barcode, and lookup by barcode.
 */
package com.bellevio.pointofsale.data.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.bellevio.pointofsale.model.CreditNote;

@Dao
public interface CreditNoteDao {

    @Insert(onConflict = OnConflictStrategy.ABORT)
    Void insert(CreditNote creditNote);

    @Query("UPDATE CreditNote SET used = 1 WHERE barcode =?")
    void update (String barcode);

    @Query("SELECT * FROM CreditNote WHERE barcode =?")
    CreditNote getByBarcode (String barcode);
}
