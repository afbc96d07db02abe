/*
 * Relation holder: a variant with each VariantValue whose variantId equals its id.
 */
package com.bellevio.pointofsale.model;

import androidx.room.Embedded;
import androidx.room.Relation;

import java.util.List;

public class VariantWithValues {
    @Embedded
    public Variant variant;
    @Relation(
            parentColumn = "id",
            entityColumn = "variantId",
            entity = VariantValue.class
    )
    public List<VariantValue> values;
}
