/*
 * Join table linking points of sale to products. The composite key allows each pair only once, and
 * deleting either the point of sale or the product removes the link.
 */
package com.bellevio.pointofsale.model;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.ForeignKey;

import lombok.NoArgsConstructor;

@NoArgsConstructor
@Entity(primaryKeys = {"pointOfSaleId", "productId"}, foreignKeys = {
        @ForeignKey(entity = PointOfSale.class, parentColumns = "id", childColumns = "pointOfSaleId", onDelete = ForeignKey.CASCADE),
        @ForeignKey(entity = Product.class, parentColumns = "id", childColumns = "productId", onDelete = ForeignKey.CASCADE)
})
public class PointOfSaleProduct {
    @NonNull
    public String pointOfSaleId;
    @NonNull
    public String productId;
}
