/*
 * Relation holder: a combo step with each ComboStepProduct whose comboStepId equals the step's id.
 */
package com.bellevio.pointofsale.model;

import androidx.room.Embedded;
import androidx.room.Relation;

import java.util.List;

public class ComboStepWithProducts {
    @Embedded
    public ComboStep comboStep;
    @Relation(
        parentColumn = "id",
        entityColumn = "comboStepId",
        entity = ComboStepProduct.class
    )
    public List<ComboStepProduct> products;
}
