/*
 * Relation holder that matches variants on productId, not on the combo-step product's own id, so
 * it returns every ProductVariant of the referenced product.
 */
package com.bellevio.pointofsale.model;

import androidx.room.Embedded;
import androidx.room.Relation;

import java.util.List;

public class ComboStepProductWithVariants {
    @Embedded
    public ComboStepProduct comboStepProduct;
    @Relation(
            parentColumn = "productId",
            entityColumn = "productId",
            entity = ProductVariant.class
    )
    public List<ProductVariant> variants;
}
