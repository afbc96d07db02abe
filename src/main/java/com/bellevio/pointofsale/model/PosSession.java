/*
 * Room entity for a cash-register session at a point of sale, holding open and closed flags,
 * totals and a signature. Cascade delete removes it together with its point of sale.
 */
package com.bellevio.pointofsale.model;

import static androidx.room.ForeignKey.CASCADE;

import androidx.room.Entity;
import androidx.room.ForeignKey;
import androidx.room.PrimaryKey;

import java.io.Serializable;
import java.util.Date;

@Entity(foreignKeys = {@ForeignKey(entity = PointOfSale.class, parentColumns = "id", childColumns = "pointOfSaleId", onDelete = CASCADE)})
public class PosSession implements Serializable {
    @PrimaryKey(autoGenerate = true)
    public long id;
    public long sessionNumber;
    public boolean isClosed;
    public boolean isDeleted;
    public boolean isOpened;
    // Boxed, so the column stays null until a closure type is set, unlike the primitive flags,
    // which default to false.
    public Integer closureTypeId;
    public String signature;
    public String pointOfSaleId;
    public String merchantId;
    public Double sessionTotal;
    public Double discount;
    public Double perpetualTotal;
    public Date createdDate;
    public String createdBy;
    public Date modifiedDate;
    public String modifiedBy;
}
