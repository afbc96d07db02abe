/*
 * Join table pairing users with points of sale. The composite key stores each pair only once, and
 * deleting either the user or the point of sale removes the pair.
 */
package com.bellevio.pointofsale.model;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.ForeignKey;

import lombok.NoArgsConstructor;

@NoArgsConstructor
@Entity(primaryKeys = {"userId", "pointOfSaleId"}, foreignKeys = {
        @ForeignKey(entity = User.class, parentColumns = "id", childColumns = "userId", onDelete = ForeignKey.CASCADE),
        @ForeignKey(entity = PointOfSale.class, parentColumns = "id", childColumns = "pointOfSaleId", onDelete = ForeignKey.CASCADE)
})
public class UserPointOfSale {
    @NonNull
    public String userId;
    @NonNull
    public String pointOfSaleId;
}
