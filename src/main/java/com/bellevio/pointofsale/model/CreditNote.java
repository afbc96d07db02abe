package com.bellevio.pointofsale.model;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;
import java.util.Date;

/**
 * These column defaults must match the MIGRATION_5_6 SQL, or schema validation fails on upgraded
 * databases.
 */
@Entity
public class CreditNote implements Serializable {
    @PrimaryKey(autoGenerate = true)
    public int id;
    public String barcode;
    @ColumnInfo(defaultValue = "0")
    public boolean used;
    @ColumnInfo(defaultValue = "0")
    public Double amount;
    @ColumnInfo(defaultValue = "0")
    public int orderId;
    public Date validityDate;
}
