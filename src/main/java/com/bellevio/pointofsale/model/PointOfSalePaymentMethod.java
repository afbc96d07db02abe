/*
 * Join table linking points of sale to payment methods. The composite primary key rejects a
 * duplicate pair, and deleting either side deletes the link. PointOfSaleWithPaymentMethods reads
 * through this table.
 */
package com.bellevio.pointofsale.model;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.ForeignKey;

import lombok.NoArgsConstructor;

@NoArgsConstructor
@Entity(primaryKeys = {"pointOfSaleId", "paymentMethodId"}, foreignKeys = {
        @ForeignKey(entity = PointOfSale.class, parentColumns = "id", childColumns = "pointOfSaleId", onDelete = ForeignKey.CASCADE),
        @ForeignKey(entity = PaymentMethod.class, parentColumns = "id", childColumns = "paymentMethodId", onDelete = ForeignKey.CASCADE)
})
public class PointOfSalePaymentMethod {
    @NonNull
    public String pointOfSaleId;
    public int paymentMethodId;
}
