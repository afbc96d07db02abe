/*
 * Relation holder: Room reads the PointOfSalePaymentMethod rows whose pointOfSaleId equals this
 * id, then loads each PaymentMethod whose id equals a linked paymentMethodId.
 */
package com.bellevio.pointofsale.model;

import androidx.room.Embedded;
import androidx.room.Junction;
import androidx.room.Relation;

import java.util.List;

public class PointOfSaleWithPaymentMethods {
    @Embedded
    public PointOfSale pointOfSale;
    @Relation(
            parentColumn = "id",
            entityColumn = "id",
            associateBy = @Junction(
                    value = PointOfSalePaymentMethod.class,
                    parentColumn = "pointOfSaleId",
                    entityColumn = "paymentMethodId"
            )

    )
    public List<PaymentMethod> paymentMethods;
}
