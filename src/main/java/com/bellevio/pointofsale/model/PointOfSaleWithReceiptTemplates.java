/*
 * Relation holder: receipt templates reached through PointOfSaleReceiptTemplate rows whose
 * pointOfSaleId equals this id, matched on receipTemplateId against each template's id. Templates
 * flagged isDeleted are not filtered out.
 */
package com.bellevio.pointofsale.model;

import androidx.room.Embedded;
import androidx.room.Junction;
import androidx.room.Relation;

import java.util.List;

public class PointOfSaleWithReceiptTemplates {
    @Embedded
    public PointOfSale pointOfSale;
    @Relation(
            parentColumn = "id",
            entityColumn = "id",
            associateBy = @Junction(
                    value = PointOfSaleReceiptTemplate.class,
                    parentColumn = "pointOfSaleId",
                    entityColumn = "receipTemplateId"
            )

    )
    public List<ReceiptTemplate> receiptTemplates;
}
