/*
 * Room DAO for the merchant table: an insert that replaces a conflicting row, lookups by id or
 * first in id order, update, delete and a row count.
 */
package com.bellevio.pointofsale.data.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.bellevio.pointofsale.model.Merchant;

@Dao
public interface MerchantDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(Merchant merchant);

    /**
     * Returns a single Merchant, so only the first row in id order is used, and an empty table
     * gives null.
     */
    @Query("SELECT * FROM merchant ORDER BY id")
    Merchant getFirst();

    @Query("SELECT * FROM merchant WHERE id =?")
    Merchant get(String merchantId);

    /**
     * Updates the row with this merchant's id; no row changes when none has it.
     */
    @Update
    void update (Merchant merchant);

    @Delete
    void delete(Merchant merchant);

    @Query("SELECT Count(*) FROM merchant")
    int count();
}
