/*
 * Relation holder: a product variant with each ProductVariantValue whose productVariantId equals
 * its id, including rows flagged isDeleted.
 */
package com.bellevio.pointofsale.model;

import androidx.room.Embedded;
import androidx.room.Relation;

import java.util.List;

public class ProductVariantWithValues {
    @Embedded
    public ProductVariant variant;
    @Relation(
            parentColumn = "id",
            entityColumn = "productVariantId",
            entity = ProductVariantValue.class
    )
    public List<ProductVariantValue> values;
}
