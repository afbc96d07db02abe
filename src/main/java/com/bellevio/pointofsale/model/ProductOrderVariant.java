/*
 * Room entity storing a variant label and its price impacts against one order line; it is deleted
 * when that line is deleted.
 */
package com.bellevio.pointofsale.model;

import static androidx.room.ForeignKey.CASCADE;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.ForeignKey;
import androidx.room.PrimaryKey;

import java.io.Serializable;

import lombok.NoArgsConstructor;

@Entity(foreignKeys = {@ForeignKey(entity = OrderLine.class, parentColumns = "id", childColumns = "orderLineId", onDelete = CASCADE)})
@NoArgsConstructor
public class ProductOrderVariant implements Serializable {
    @PrimaryKey(autoGenerate = true)
    public long id;
    @ColumnInfo(index = true)
    public long orderLineId;
    // No foreign key is declared, so this id is not checked against ProductVariantValue.
    public long productVariantValueId;
    public String variantLabel;
    public double impactAmountBeforeTax;
    public double impactAmountAfterTax;
}
