/*
 * Join table linking points of sale to receipt templates, with a composite key and cascades from
 * both sides. The receipTemplateId spelling is repeated verbatim in
 * PointOfSaleWithReceiptTemplates, so both must change together.
 */
package com.bellevio.pointofsale.model;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.ForeignKey;

import lombok.NoArgsConstructor;

@NoArgsConstructor
@Entity(primaryKeys = {"pointOfSaleId", "receipTemplateId"}, foreignKeys = {
        @ForeignKey(entity = PointOfSale.class, parentColumns = "id", childColumns = "pointOfSaleId", onDelete = ForeignKey.CASCADE),
        @ForeignKey(entity = ReceiptTemplate.class, parentColumns = "id", childColumns = "receipTemplateId", onDelete = ForeignKey.CASCADE)
})
public class PointOfSaleReceiptTemplate {
    @NonNull
    public String pointOfSaleId;
    @NonNull
    public String receipTemplateId;
}
