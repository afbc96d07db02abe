/*
 * Relation holder: Room reads the UserPointOfSale rows for this user id, then loads each
 * PointOfSale whose id matches a linked pointOfSaleId.
 */
package com.bellevio.pointofsale.model;

import androidx.room.Embedded;
import androidx.room.Junction;
import androidx.room.Relation;

import java.util.List;

public class UserWithPointOfSale {
    @Embedded
    public User user;
    @Relation(
            parentColumn = "id",
            entityColumn = "id",
            associateBy = @Junction(
                    value = UserPointOfSale.class,
                    parentColumn = "userId",
                    entityColumn = "pointOfSaleId"
            )

    )
    public List<PointOfSale> pointsOfSale;
}
