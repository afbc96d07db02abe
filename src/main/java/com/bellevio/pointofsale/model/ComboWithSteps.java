/*
 * Relation holder: a Product used as a combo, with each ComboStep whose comboId equals the product
 * id.
 */
package com.bellevio.pointofsale.model;

import androidx.room.Embedded;
import androidx.room.Relation;

import java.util.List;

public class ComboWithSteps {
    @Embedded
    public Product combo;
    @Relation(
            parentColumn = "id",
            entityColumn = "comboId",
            entity = ComboStep.class
    )
    public List<ComboStep> steps;
}
