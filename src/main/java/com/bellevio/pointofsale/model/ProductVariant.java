/*
 * Room entity linking a variant group to a product or to a combo-step product. Deleting either
 * parent cascades to this row and then to its ProductVariantValue rows.
 */
package com.bellevio.pointofsale.model;

import static androidx.room.ForeignKey.CASCADE;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.ForeignKey;
import androidx.room.PrimaryKey;

import java.io.Serializable;

@Entity(foreignKeys = {@ForeignKey(entity = Product.class, parentColumns = "id", childColumns = "productId", onDelete = CASCADE),@ForeignKey(entity = ComboStepProduct.class, parentColumns = "id", childColumns = "comboStepProductId", onDelete = CASCADE)})
public class ProductVariant implements Serializable {
    @PrimaryKey(autoGenerate = true)
    public long id;
    // Nullable String; SQLite skips the foreign-key check when the value is null, and the same
    // holds for comboStepProductId.
    @ColumnInfo(index = true)
    public String productId;
    @ColumnInfo(index = true)
    public String comboStepProductId;
}
