/*
 * Room entity for one value under a ProductVariant, with price impacts before and after tax; it is
 * removed when its variant is deleted.
 */
package com.bellevio.pointofsale.model;

import static androidx.room.ForeignKey.CASCADE;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.ForeignKey;
import androidx.room.PrimaryKey;

import java.io.Serializable;
import java.util.Date;

@Entity(foreignKeys = {@ForeignKey(entity = ProductVariant.class, parentColumns = "id", childColumns = "productVariantId", onDelete = CASCADE)})
public class ProductVariantValue implements Serializable {
    @PrimaryKey(autoGenerate = true)
    public long id;
    @ColumnInfo(index = true)
    public long productVariantId;
    public boolean isDeleted;
    // Primitive doubles, so an unset impact reads as 0.0.
    public double impactAmountBeforeTax;
    public double impactAmountAfterTax;
    public Date createdDate;
    public String createdBy;
    public Date modifiedDate;
    public String modifiedBy;
}
