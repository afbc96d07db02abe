/*
 * Relation holder: a point of sale with each PosPrinter whose pointOfSaleId equals its id,
 * including rows flagged isDeleted.
 */
package com.bellevio.pointofsale.model;

import androidx.room.Embedded;
import androidx.room.Relation;

import java.util.List;

public class PointOfSaleWithPrinters {
    @Embedded
    public PointOfSale pointOfSale;
    @Relation(
            parentColumn = "id",
            entityColumn = "pointOfSaleId",
            entity = PosPrinter.class
    )
    public List<PosPrinter> printers;
}
