/*
 * Room entity for an order placed at a point of sale. OrderLine, Payment and OrderReceipt rows
 * reference its generated id and are deleted along with it.
 */
package com.bellevio.pointofsale.model;

import static androidx.room.ForeignKey.CASCADE;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.ForeignKey;
import androidx.room.PrimaryKey;

import java.io.Serializable;
import java.util.Date;

import lombok.NoArgsConstructor;

/**
 * Deleting the PointOfSale row deletes its orders, and the child cascades then delete their lines,
 * payments and receipts.
 */
@Entity(foreignKeys = {@ForeignKey(entity = PointOfSale.class, parentColumns = "id", childColumns = "pointOfSaleId", onDelete = CASCADE)})
@NoArgsConstructor
public class Order implements Serializable {
    // Insert with id 0 to let SQLite assign the next rowid.
    @PrimaryKey(autoGenerate = true)
    public long id;
    // Indexed because Room expects an index on foreign-key child columns.
    @ColumnInfo(index = true)
    public String pointOfSaleId;
    public String status;
    public Double discount;
    public long sessionNumber;
    public String comment;
    public boolean isDeleted;
    public String cashierId;
    public Double amountBeforeTax;
    public Double amountAfterTax;
    public long referenceNumber;
    public boolean isTest;
    public String signature;
    public String merchantId;
    public Integer orderTypeId;
    public long posSessionNumber;
    public long sessionReferenceNumber;
    public long duration;
    public Date createdDate;
    public String createdBy;
    public Date modifiedDate;
    public String modifiedBy;
}
