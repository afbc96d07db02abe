/*
 * Relation holder: products are found through PointOfSaleProduct rows for this point of sale, so a
 * product appears only when a link row exists, whatever its isDeleted flag.
 */
package com.bellevio.pointofsale.model;

import androidx.room.Embedded;
import androidx.room.Junction;
import androidx.room.Relation;

import java.util.List;

public class PointOfSaleWithProducts {
    @Embedded
    public PointOfSale pointOfSale;
    @Relation(
            parentColumn = "id",
            entityColumn = "id",
            associateBy = @Junction(
                    value = PointOfSaleProduct.class,
                    parentColumn = "pointOfSaleId",
                    entityColumn = "productId"
            )

    )
    public List<Product> products;
}
