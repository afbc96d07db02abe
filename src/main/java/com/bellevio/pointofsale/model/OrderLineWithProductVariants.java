/*
 * Relation holder: an order line with every ProductOrderVariant whose orderLineId equals the
 * line's id, loaded by Room in a second query.
 */
package com.bellevio.pointofsale.model;

import androidx.room.Embedded;
import androidx.room.Relation;

import java.util.List;

public class OrderLineWithProductVariants {
    @Embedded
    public OrderLine orderLine;
    @Relation(
            parentColumn = "id",
            entityColumn = "orderLineId",
            entity = ProductOrderVariant.class
    )
    public List<ProductOrderVariant> productVariants;
}
