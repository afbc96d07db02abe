/*
 * Relation holder: a product with each ProductVariant whose productId equals the product's id.
 */
package com.bellevio.pointofsale.model;

import androidx.room.Embedded;
import androidx.room.Relation;

import java.util.List;

public class ProductWithVariants {
    @Embedded
    public Product product;
    @Relation(
            parentColumn = "id",
            entityColumn = "productId",
            entity = ProductVariant.class
    )
    public List<ProductVariant> variants;
}
