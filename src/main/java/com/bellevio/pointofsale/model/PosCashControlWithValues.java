/*
 * Relation holder: a cash control with each PosCashControlValue whose posCashControlId equals its
 * id.
 */
package com.bellevio.pointofsale.model;

import androidx.room.Embedded;
import androidx.room.Relation;

import java.util.List;

public class PosCashControlWithValues {
    @Embedded
    public PosCashControl cashControl;
    @Relation(
            parentColumn = "id",
            entityColumn = "posCashControlId",
            entity = PosCashControlValue.class
    )
    public List<PosCashControlValue> cashControlValues;
}
