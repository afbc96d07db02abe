/*
 * Room entity for one value of a Variant, deleted together with its parent through the cascade;
 * VariantWithValues collects these rows by variantId.
 */
package com.bellevio.pointofsale.model;

import static androidx.room.ForeignKey.CASCADE;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.ForeignKey;
import androidx.room.PrimaryKey;

import java.io.Serializable;
import java.util.Date;

@Entity(foreignKeys = {@ForeignKey(entity = Variant.class, parentColumns = "id", childColumns = "variantId", onDelete = CASCADE)})
public class VariantValue implements Serializable {
    @PrimaryKey(autoGenerate = true)
    public long id;
    @ColumnInfo(index = true)
    public long variantId;
    // Stored as text. isDeleted below is only a flag, so values marked deleted still appear in
    // VariantWithValues.
    public String value;
    public boolean isDeleted;
    public Date createdDate;
    public String createdBy;
    public Date modifiedDate;
    public String modifiedBy;
}
